// Stand-in for Mekanism: a machine input slot (anyone inserts; only the machine or a player extracts).
package mekanism.common.inventory.slot;

import java.util.function.Predicate;

import mekanism.api.IContentsListener;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class InputInventorySlot extends BasicInventorySlot {
    protected InputInventorySlot(Predicate<ItemStack> validator, @Nullable IContentsListener listener, int x, int y) {
        super(DEFAULT_LIMIT, NOT_EXTERNAL, ALWAYS, validator, listener, x, y);
    }

    public static InputInventorySlot at(@Nullable IContentsListener listener, int x, int y) {
        return new InputInventorySlot(s -> true, listener, x, y);
    }
}
