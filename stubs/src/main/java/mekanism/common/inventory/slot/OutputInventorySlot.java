// Stand-in for Mekanism: a machine output slot (only the machine inserts; anyone extracts).
package mekanism.common.inventory.slot;

import mekanism.api.IContentsListener;

import org.jetbrains.annotations.Nullable;

public class OutputInventorySlot extends BasicInventorySlot {
    protected OutputInventorySlot(@Nullable IContentsListener listener, int x, int y) {
        super(DEFAULT_LIMIT, ALWAYS, INTERNAL_ONLY, s -> true, listener, x, y);
    }

    public static OutputInventorySlot at(@Nullable IContentsListener listener, int x, int y) {
        return new OutputInventorySlot(listener, x, y);
    }
}
