// Stand-in for Mekanism: a plain item slot with validity, automation rules and a GUI position.
package mekanism.common.inventory.slot;

import java.util.function.BiPredicate;
import java.util.function.Predicate;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.inventory.IInventorySlot;
import mekanism.common.inventory.container.slot.SlotOverlay;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class BasicInventorySlot implements IInventorySlot {
    public static final BiPredicate<ItemStack, AutomationType> ALWAYS = (stack, type) -> true;
    public static final BiPredicate<ItemStack, AutomationType> NOT_EXTERNAL = (stack, type) -> type != AutomationType.EXTERNAL;
    public static final BiPredicate<ItemStack, AutomationType> INTERNAL_ONLY = (stack, type) -> type == AutomationType.INTERNAL;
    public static final int DEFAULT_LIMIT = 64;

    private final BiPredicate<ItemStack, AutomationType> canExtract;
    private final BiPredicate<ItemStack, AutomationType> canInsert;
    private final Predicate<ItemStack> validator;
    private final int limit;
    @Nullable
    private final IContentsListener listener;
    private final int x;
    private final int y;
    @Nullable
    private SlotOverlay slotOverlay;
    protected ItemStack current = ItemStack.EMPTY;

    protected BasicInventorySlot(int limit, BiPredicate<ItemStack, AutomationType> canExtract, BiPredicate<ItemStack, AutomationType> canInsert,
          Predicate<ItemStack> validator, @Nullable IContentsListener listener, int x, int y) {
        this.limit = limit;
        this.canExtract = canExtract;
        this.canInsert = canInsert;
        this.validator = validator;
        this.listener = listener;
        this.x = x;
        this.y = y;
    }

    @Override
    public ItemStack getStack() {
        return current;
    }

    @Override
    public void setStack(ItemStack stack) {
        current = stack.isEmpty() ? ItemStack.EMPTY : stack.copy();
        onContentsChanged();
    }

    @Override
    public ItemStack insertItem(ItemStack stack, Action action, AutomationType automationType) {
        if (stack.isEmpty() || !isItemValid(stack) || !canInsert.test(stack, automationType)) {
            return stack;
        }
        if (!current.isEmpty() && !ItemStack.isSameItemSameComponents(current, stack)) {
            return stack;
        }
        int room = getLimit(stack) - current.getCount();
        if (room <= 0) {
            return stack;
        }
        int toAdd = Math.min(room, stack.getCount());
        if (action.execute()) {
            if (current.isEmpty()) {
                current = stack.copyWithCount(toAdd);
            } else {
                current.grow(toAdd);
            }
            onContentsChanged();
        }
        return toAdd == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - toAdd);
    }

    @Override
    public ItemStack extractItem(int amount, Action action, AutomationType automationType) {
        if (current.isEmpty() || amount <= 0 || !canExtract.test(current, automationType)) {
            return ItemStack.EMPTY;
        }
        int taken = Math.min(amount, current.getCount());
        ItemStack result = current.copyWithCount(taken);
        if (action.execute()) {
            current.shrink(taken);
            if (current.getCount() <= 0) {
                current = ItemStack.EMPTY;
            }
            onContentsChanged();
        }
        return result;
    }

    @Override
    public int getLimit(ItemStack stack) {
        return stack.isEmpty() ? limit : Math.min(limit, stack.getMaxStackSize());
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        return validator.test(stack);
    }

    @Override
    public int setStackSize(int amount, Action action) {
        if (current.isEmpty()) {
            return 0;
        }
        int newSize = Math.max(0, Math.min(amount, getLimit(current)));
        if (action.execute() && newSize != current.getCount()) {
            if (newSize == 0) {
                current = ItemStack.EMPTY;
            } else {
                current.setCount(newSize);
            }
            onContentsChanged();
        }
        return newSize;
    }

    @Override
    public void onContentsChanged() {
        if (listener != null) {
            listener.onContentsChanged();
        }
    }

    public void setSlotOverlay(@Nullable SlotOverlay overlay) {
        this.slotOverlay = overlay;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + current + "]";
    }
}
