// Stand-in for Mekanism: gives a tile's heat capacitors for a side (null: all).
package mekanism.common.capabilities.holder.heat;

import java.util.List;

import mekanism.api.heat.IHeatCapacitor;

import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface IHeatCapacitorHolder {
    List<IHeatCapacitor> getHeatCapacitors(@Nullable Direction side);
}
