// Stand-in for Mekanism: a heat capacitor whose capacity the owner may change (e.g. with structure size).
package mekanism.common.capabilities.heat;

import java.util.function.DoubleSupplier;

import mekanism.api.IContentsListener;

import org.jetbrains.annotations.Nullable;

public class VariableHeatCapacitor extends BasicHeatCapacitor {
    protected VariableHeatCapacitor(double heatCapacity, @Nullable DoubleSupplier ambientTemperature, @Nullable IContentsListener listener) {
        super(heatCapacity, ambientTemperature, listener);
    }

    public static VariableHeatCapacitor create(double heatCapacity, @Nullable DoubleSupplier ambientTemperature, @Nullable IContentsListener listener) {
        return new VariableHeatCapacitor(heatCapacity, ambientTemperature, listener);
    }
}
