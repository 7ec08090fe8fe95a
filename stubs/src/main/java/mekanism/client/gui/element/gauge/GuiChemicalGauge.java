// Stand-in for Mekanism: a gauge bound to a chemical tank.
package mekanism.client.gui.element.gauge;

import java.util.List;
import java.util.function.Supplier;

import mekanism.api.chemical.IChemicalTank;
import mekanism.client.gui.IGuiWrapper;

public class GuiChemicalGauge extends GuiGauge {
    private final Supplier<? extends IChemicalTank> tankSupplier;
    private final Supplier<? extends List<? extends IChemicalTank>> tanksSupplier;

    public GuiChemicalGauge(Supplier<? extends IChemicalTank> tankSupplier, Supplier<? extends List<? extends IChemicalTank>> tanksSupplier,
          GaugeType type, IGuiWrapper gui, int x, int y) {
        super(type, gui, x, y);
        this.tankSupplier = tankSupplier;
        this.tanksSupplier = tanksSupplier;
    }

    public IChemicalTank getTank() {
        return tankSupplier.get();
    }

    @Override
    public double getLevel() {
        IChemicalTank tank = getTank();
        return tank == null ? 0 : ratio(tank.getStored(), tank.getCapacity());
    }

    @Override
    protected int getColor() {
        IChemicalTank tank = getTank();
        // The chemical's tint is used as a flat fill, whereas Mekanism draws the chemical's
        // texture with that tint.
        return tank == null || tank.isEmpty() ? 0xFFFFFFFF : 0xFF000000 | tank.getStack().getChemical().getTint();
    }
}
