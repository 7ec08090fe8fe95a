// Stand-in for Mekanism: one item slot with automation-aware insert and extract.
package mekanism.api.inventory;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;

import net.minecraft.world.item.ItemStack;

public interface IInventorySlot extends IContentsListener {
    ItemStack getStack();

    void setStack(ItemStack stack);

    ItemStack insertItem(ItemStack stack, Action action, AutomationType automationType);

    ItemStack extractItem(int amount, Action action, AutomationType automationType);

    int getLimit(ItemStack stack);

    boolean isItemValid(ItemStack stack);

    default boolean isEmpty() {
        return getStack().isEmpty();
    }

    default int getCount() {
        return getStack().getCount();
    }

    int setStackSize(int amount, Action action);

    default int growStack(int amount, Action action) {
        int current = getCount();
        // Adds the amount unchecked; Mekanism first caps a positive amount at getLimit so the sum
        // cannot overflow.
        return setStackSize(current + amount, action) - current;
    }

    default int shrinkStack(int amount, Action action) {
        return -growStack(-amount, action);
    }
}
