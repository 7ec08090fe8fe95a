// Stand-in for Mekanism: gives a tile's fluid tanks for a side (null: all).
package mekanism.common.capabilities.holder.fluid;

import java.util.List;

import mekanism.api.fluid.IExtendedFluidTank;

import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface IFluidTankHolder {
    List<IExtendedFluidTank> getTanks(@Nullable Direction side);
}
