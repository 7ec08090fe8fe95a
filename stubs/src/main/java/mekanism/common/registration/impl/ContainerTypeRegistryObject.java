// Stand-in for Mekanism: a registry holder for a menu type, able to build the menu for a tile.
package mekanism.common.registration.impl;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ContainerTypeRegistryObject<CONTAINER extends AbstractContainerMenu> extends DeferredHolder<MenuType<?>, MenuType<CONTAINER>> {
    private final TileMenuFactory<CONTAINER> factory;

    public ContainerTypeRegistryObject(ResourceKey<MenuType<?>> key, TileMenuFactory<CONTAINER> factory) {
        super(key);
        this.factory = factory;
    }

    public CONTAINER create(int containerId, Inventory inv, BlockEntity tile) {
        return factory.create(get(), containerId, inv, tile);
    }

    public boolean accepts(BlockEntity tile) {
        return factory.accepts(tile);
    }

    public interface TileMenuFactory<CONTAINER extends AbstractContainerMenu> {
        CONTAINER create(MenuType<CONTAINER> type, int containerId, Inventory inv, BlockEntity tile);

        boolean accepts(BlockEntity tile);
    }
}
