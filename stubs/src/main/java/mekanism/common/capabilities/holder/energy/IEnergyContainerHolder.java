// Stand-in for Mekanism: gives a tile's energy containers for a side (null: all).
package mekanism.common.capabilities.holder.energy;

import java.util.List;

import mekanism.api.energy.IEnergyContainer;

import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface IEnergyContainerHolder {
    List<IEnergyContainer> getEnergyContainers(@Nullable Direction side);
}
