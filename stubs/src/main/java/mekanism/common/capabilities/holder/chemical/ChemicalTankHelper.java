// Stand-in for Mekanism: builds a tile's chemical tank holder.
package mekanism.common.capabilities.holder.chemical;

import java.util.function.Supplier;

import mekanism.api.RelativeSide;
import mekanism.api.chemical.IChemicalTank;
import mekanism.common.capabilities.holder.SidedContainers;

import net.minecraft.core.Direction;

public final class ChemicalTankHelper {
    private final SidedContainers<IChemicalTank> tanks;
    private boolean built;

    private ChemicalTankHelper(Supplier<Direction> facingSupplier) {
        this.tanks = new SidedContainers<>(facingSupplier);
    }

    public static ChemicalTankHelper forSide(Supplier<Direction> facingSupplier) {
        return new ChemicalTankHelper(facingSupplier);
    }

    public <TANK extends IChemicalTank> TANK addTank(TANK tank, RelativeSide... sides) {
        if (built) {
            throw new IllegalStateException("Builder has already built");
        }
        tanks.add(tank, sides);
        return tank;
    }

    public IChemicalTankHolder build() {
        built = true;
        return tanks::get;
    }
}
