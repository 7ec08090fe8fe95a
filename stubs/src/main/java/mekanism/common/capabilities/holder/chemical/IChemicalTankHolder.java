// Stand-in for Mekanism: gives a tile's chemical tanks for a side (null: all).
package mekanism.common.capabilities.holder.chemical;

import java.util.List;

import mekanism.api.chemical.IChemicalTank;

import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface IChemicalTankHolder {
    List<IChemicalTank> getTanks(@Nullable Direction side);
}
