// Stand-in for Minecraft: a player's inventory: 36 main slots (0-8 the hotbar), 4 armour slots and the offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    private static final int SELECTION_SIZE = 9;

    public final List<ItemStack> items = emptyList(INVENTORY_SIZE);
    public final List<ItemStack> armor = emptyList(4);
    public final List<ItemStack> offhand = emptyList(1);
    private final List<List<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;
    private int timesChanged;

    public Inventory(Player player) {
        this.player = player;
    }

    private static List<ItemStack> emptyList(int size) {
        ItemStack[] stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
        return Arrays.asList(stacks);
    }

    public static boolean isHotbarSlot(int slot) {
        return slot >= 0 && slot < SELECTION_SIZE;
    }

    public ItemStack getSelected() {
        return isHotbarSlot(selected) ? items.get(selected) : ItemStack.EMPTY;
    }

    /**
     * When items are left over, this returns false for a creative player too, unlike Minecraft,
     * where a player with infinite materials absorbs the rest and add returns true.
     */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        int before = stack.getCount();
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            List<Integer> order = new ArrayList<>();
            if (pass == 0) {
                order.add(selected);
                order.add(INVENTORY_SIZE + 4);
            }
            for (int i = 0; i < items.size(); i++) {
                order.add(i);
            }
            for (int slot : order) {
                if (stack.isEmpty()) {
                    break;
                }
                ItemStack existing = getItem(slot);
                if (pass == 0 && !existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack)) {
                    int room = Math.min(existing.getMaxStackSize(), getMaxStackSize()) - existing.getCount();
                    int moved = Math.min(room, stack.getCount());
                    if (moved > 0) {
                        existing.grow(moved);
                        stack.shrink(moved);
                    }
                } else if (pass == 1 && existing.isEmpty() && slot < INVENTORY_SIZE) {
                    int moved = Math.min(stack.getMaxStackSize(), stack.getCount());
                    setItem(slot, stack.split(moved));
                }
            }
        }
        if (stack.getCount() != before) {
            setChanged();
            return true;
        }
        return false;
    }

    /**
     * The stub fails on any occupied slot and moves the whole stack without a stack-size limit,
     * unlike Minecraft, which merges into a matching stack in that slot.
     */
    public boolean add(int slot, ItemStack stack) {
        if (slot == -1) {
            return add(stack);
        }
        if (!getItem(slot).isEmpty()) {
            return false;
        }
        setItem(slot, stack.copyAndClear());
        return true;
    }

    public void tick() {
        for (List<ItemStack> compartment : compartments) {
            for (int i = 0; i < compartment.size(); i++) {
                ItemStack stack = compartment.get(i);
                if (!stack.isEmpty()) {
                    stack.getItem().inventoryTick(stack, player.level(), player, i, compartment == items && selected == i);
                }
            }
        }
    }

    private List<ItemStack> compartmentOf(int slot) {
        if (slot < INVENTORY_SIZE) {
            return items;
        }
        return slot < INVENTORY_SIZE + 4 ? armor : offhand;
    }

    private int indexIn(int slot) {
        if (slot < INVENTORY_SIZE) {
            return slot;
        }
        return slot < INVENTORY_SIZE + 4 ? slot - INVENTORY_SIZE : slot - INVENTORY_SIZE - 4;
    }

    @Override
    public int getContainerSize() {
        return INVENTORY_SIZE + 4 + 1;
    }

    @Override
    public boolean isEmpty() {
        for (List<ItemStack> compartment : compartments) {
            for (ItemStack stack : compartment) {
                if (!stack.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        if (slot < 0 || slot >= getContainerSize()) {
            return ItemStack.EMPTY;
        }
        return compartmentOf(slot).get(indexIn(slot));
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        ItemStack stack = getItem(slot);
        if (stack.isEmpty() || count <= 0) {
            return ItemStack.EMPTY;
        }
        ItemStack removed = stack.split(count);
        if (stack.isEmpty()) {
            setItem(slot, ItemStack.EMPTY);
        }
        setChanged();
        return removed;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return stack;
    }

    /**
     * A slot past 40 lands in the one-element offhand list and throws here, while Minecraft's
     * setItem ignores it.
     */
    @Override
    public void setItem(int slot, ItemStack stack) {
        compartmentOf(slot).set(indexIn(slot), stack);
    }

    public static int slotOf(EquipmentSlot slot) {
        return switch (slot.getType()) {
            case HUMANOID_ARMOR -> INVENTORY_SIZE + slot.getIndex();
            case HAND -> slot == EquipmentSlot.OFFHAND ? INVENTORY_SIZE + 4 : -1;
            default -> -1;
        };
    }

    @Override
    public void setChanged() {
        timesChanged++;
    }

    /**
     * The stub checks identity and life; Minecraft instead checks that the owner is not removed
     * and is within 8 blocks of the player asking.
     */
    @Override
    public boolean stillValid(Player player) {
        return player == this.player && player.isAlive();
    }

    @Override
    public void clearContent() {
        for (List<ItemStack> compartment : compartments) {
            for (int i = 0; i < compartment.size(); i++) {
                compartment.set(i, ItemStack.EMPTY);
            }
        }
    }
}
