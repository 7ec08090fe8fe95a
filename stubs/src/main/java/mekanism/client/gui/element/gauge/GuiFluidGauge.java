// Stand-in for Mekanism: a gauge bound to a fluid tank.
package mekanism.client.gui.element.gauge;

import java.util.List;
import java.util.function.Supplier;

import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.client.gui.IGuiWrapper;

public class GuiFluidGauge extends GuiGauge {
    private final Supplier<? extends IExtendedFluidTank> tankSupplier;
    private final Supplier<? extends List<? extends IExtendedFluidTank>> tanksSupplier;

    public GuiFluidGauge(Supplier<? extends IExtendedFluidTank> tankSupplier, Supplier<? extends List<? extends IExtendedFluidTank>> tanksSupplier,
          GaugeType type, IGuiWrapper gui, int x, int y) {
        super(type, gui, x, y);
        this.tankSupplier = tankSupplier;
        this.tanksSupplier = tanksSupplier;
    }

    public IExtendedFluidTank getTank() {
        return tankSupplier.get();
    }

    /**
     * Fluid shows here as a plain white bar, not with the fluid's texture as in Mekanism.
     */
    @Override
    public double getLevel() {
        IExtendedFluidTank tank = getTank();
        return tank == null ? 0 : ratio(tank.getFluidAmount(), tank.getCapacity());
    }

}
