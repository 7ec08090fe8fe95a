// Stand-in for Minecraft: a menu of slots a player has open (server and client side alike here).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    private final @Nullable MenuType<?> menuType;
    public final int containerId;
    public final List<Slot> slots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public abstract boolean stillValid(Player player);

    public abstract ItemStack quickMoveStack(Player player, int index);

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    /** No network: nothing to send. */
    public void broadcastChanges() {
    }

    public void removed(Player player) {
    }

    /** Moves as much of the stack as fits into slots [start, end), merging first, then into empty slots. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
                Slot slot = slots.get(reverse ? end - 1 - k : start + k);
                ItemStack there = slot.getItem();
                if (pass == 0 && !there.isEmpty() && ItemStack.isSameItemSameComponents(stack, there)) {
                    int room = slot.getMaxStackSize(there) - there.getCount();
                    if (room > 0) {
                        int n = Math.min(room, stack.getCount());
                        there.grow(n);
                        stack.shrink(n);
                        slot.setChanged();
                        moved = true;
                    }
                } else if (pass == 1 && there.isEmpty() && slot.mayPlace(stack)) {
                    slot.set(stack.split(slot.getMaxStackSize(stack)));
                    moved = true;
                }
            }
        }
        return moved;
    }
}
