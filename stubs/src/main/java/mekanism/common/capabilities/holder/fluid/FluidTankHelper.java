// Stand-in for Mekanism: builds a tile's fluid tank holder.
package mekanism.common.capabilities.holder.fluid;

import java.util.function.Supplier;

import mekanism.api.RelativeSide;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.common.capabilities.holder.SidedContainers;

import net.minecraft.core.Direction;

public final class FluidTankHelper {
    private final SidedContainers<IExtendedFluidTank> tanks;
    private boolean built;

    private FluidTankHelper(Supplier<Direction> facingSupplier) {
        this.tanks = new SidedContainers<>(facingSupplier);
    }

    public static FluidTankHelper forSide(Supplier<Direction> facingSupplier) {
        return new FluidTankHelper(facingSupplier);
    }

    public <TANK extends IExtendedFluidTank> TANK addTank(TANK tank, RelativeSide... sides) {
        if (built) {
            throw new IllegalStateException("Builder has already built");
        }
        tanks.add(tank, sides);
        return tank;
    }

    public IFluidTankHolder build() {
        built = true;
        return tanks::get;
    }
}
