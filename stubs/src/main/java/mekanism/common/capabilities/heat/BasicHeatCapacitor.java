// Stand-in for Mekanism: holds heat; temperature is heat divided by heat capacity.
package mekanism.common.capabilities.heat;

import java.util.function.DoubleSupplier;

import mekanism.api.IContentsListener;
import mekanism.api.heat.IHeatCapacitor;

import org.jetbrains.annotations.Nullable;

public class BasicHeatCapacitor implements IHeatCapacitor {
    public static final double AMBIENT_TEMP = 300;

    private double heatCapacity;
    private final DoubleSupplier ambientTemperature;
    @Nullable
    private final IContentsListener listener;
    private double heat;

    protected BasicHeatCapacitor(double heatCapacity, @Nullable DoubleSupplier ambientTemperature, @Nullable IContentsListener listener) {
        this.heatCapacity = heatCapacity;
        this.ambientTemperature = ambientTemperature == null ? () -> AMBIENT_TEMP : ambientTemperature;
        this.listener = listener;
        this.heat = heatCapacity * this.ambientTemperature.getAsDouble();
    }

    /**
     * This stub's capacitor keeps only a heat capacity and an ambient temperature supplier.
     * Mekanism's own factory also takes inverse conduction and inverse insulation coefficients,
     * which shape how heat moves between capacitors.
     */
    public static BasicHeatCapacitor create(double heatCapacity, @Nullable DoubleSupplier ambientTemperature, @Nullable IContentsListener listener) {
        return new BasicHeatCapacitor(heatCapacity, ambientTemperature, listener);
    }

    public double getAmbientTemperature() {
        return ambientTemperature.getAsDouble();
    }

    @Override
    public double getTemperature() {
        return heatCapacity <= 0 ? 0 : heat / heatCapacity;
    }

    @Override
    public double getHeatCapacity() {
        return heatCapacity;
    }

    public void setHeatCapacity(double newCapacity, boolean updateHeat) {
        if (updateHeat) {
            heat = Math.max(0, heat + (newCapacity - heatCapacity) * getAmbientTemperature());
        }
        heatCapacity = newCapacity;
        onContentsChanged();
    }

    @Override
    public double getHeat() {
        return heat;
    }

    @Override
    public void setHeat(double heat) {
        if (this.heat != heat) {
            this.heat = Math.max(0, heat);
            onContentsChanged();
        }
    }

    @Override
    public void handleHeat(double transfer) {
        if (transfer != 0) {
            setHeat(heat + transfer);
        }
    }

    @Override
    public void onContentsChanged() {
        if (listener != null) {
            listener.onContentsChanged();
        }
    }

    @Override
    public String toString() {
        return "HeatCapacitor[" + getTemperature() + " K, capacity " + heatCapacity + "]";
    }
}
