// Stand-in for Mekanism: builds a tile's inventory slot holder.
package mekanism.common.capabilities.holder.slot;

import java.util.function.Supplier;

import mekanism.api.RelativeSide;
import mekanism.api.inventory.IInventorySlot;
import mekanism.common.capabilities.holder.SidedContainers;

import net.minecraft.core.Direction;

public final class InventorySlotHelper {
    private final SidedContainers<IInventorySlot> slots;
    private boolean built;

    private InventorySlotHelper(Supplier<Direction> facingSupplier) {
        this.slots = new SidedContainers<>(facingSupplier);
    }

    public static InventorySlotHelper forSide(Supplier<Direction> facingSupplier) {
        return new InventorySlotHelper(facingSupplier);
    }

    public <SLOT extends IInventorySlot> SLOT addSlot(SLOT slot, RelativeSide... sides) {
        if (built) {
            throw new IllegalStateException("Builder has already built");
        }
        slots.add(slot, sides);
        return slot;
    }

    public IInventorySlotHolder build() {
        built = true;
        return slots::get;
    }
}
