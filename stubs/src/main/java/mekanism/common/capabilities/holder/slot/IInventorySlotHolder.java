// Stand-in for Mekanism: gives a tile's inventory slots for a side (null: all).
package mekanism.common.capabilities.holder.slot;

import java.util.List;

import mekanism.api.inventory.IInventorySlot;

import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface IInventorySlotHolder {
    List<IInventorySlot> getInventorySlots(@Nullable Direction side);
}
