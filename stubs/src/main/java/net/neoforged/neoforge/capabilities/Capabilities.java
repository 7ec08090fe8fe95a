// Stand-in for NeoForge: the capabilities NeoForge itself defines.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.items.IItemHandler;

import org.jetbrains.annotations.Nullable;

public final class Capabilities {
    private Capabilities() {
    }

    /**
     * NeoForge also declares EnergyStorage and FluidHandler groups and an
     * ItemHandler.ENTITY_AUTOMATION capability, none of which this stub has.
     */
    public static final class ItemHandler {
        public static final BlockCapability<IItemHandler, @Nullable Direction> BLOCK =
                BlockCapability.createSided(ResourceLocation.fromNamespaceAndPath("neoforge", "item_handler"), IItemHandler.class);
        public static final EntityCapability<IItemHandler, @Nullable Void> ENTITY =
                EntityCapability.createVoid(ResourceLocation.fromNamespaceAndPath("neoforge", "item_handler"), IItemHandler.class);
        public static final ItemCapability<IItemHandler, @Nullable Void> ITEM =
                ItemCapability.createVoid(ResourceLocation.fromNamespaceAndPath("neoforge", "item_handler"), IItemHandler.class);

        private ItemHandler() {
        }
    }
}
