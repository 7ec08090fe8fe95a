// Stand-in for Mekanism: deferred register for menu types of Mekanism tiles.
package mekanism.common.registration.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mekanism.common.inventory.container.tile.MekanismTileContainer;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ContainerTypeDeferredRegister {
    private final DeferredRegister<MenuType<?>> internal;
    private final List<ContainerTypeRegistryObject<?>> entries = new ArrayList<>();

    public ContainerTypeDeferredRegister(String modid) {
        internal = DeferredRegister.create(Registries.MENU, modid);
    }

    public <TILE extends TileEntityMekanism> ContainerBuilder<TILE> custom(String name, Class<TILE> tileClass) {
        return new ContainerBuilder<>(name, tileClass);
    }

    public <TILE extends TileEntityMekanism> ContainerTypeRegistryObject<MekanismTileContainer<TILE>> register(String name, Class<TILE> tileClass) {
        return custom(name, tileClass).build();
    }

    public void register(IEventBus bus) {
        internal.register(bus);
    }

    public class ContainerBuilder<TILE extends TileEntityMekanism> {
        private final String name;
        private final Class<TILE> tileClass;

        private ContainerBuilder(String name, Class<TILE> tileClass) {
            this.name = name;
            this.tileClass = tileClass;
        }

        public ContainerTypeRegistryObject<MekanismTileContainer<TILE>> build() {
            // In this stub the registered menu type's own factory always throws, so any code that
            // builds a menu from the type alone fails. Menus come only from
            // ContainerTypeRegistryObject.create with the tile already in hand. Mekanism's menu
            // types instead rebuild the menu from tile data sent with the menu.
            internal.register(name, () -> new MenuType<MekanismTileContainer<TILE>>((id, inv) -> {
                throw new UnsupportedOperationException("Menu " + name + " needs its tile; use ContainerTypeRegistryObject.create");
            }));
            ContainerTypeRegistryObject<MekanismTileContainer<TILE>> holder = new ContainerTypeRegistryObject<>(
                  ResourceKey.create(Registries.MENU, ResourceLocation.fromNamespaceAndPath(internal.getNamespace(), name)),
                  new ContainerTypeRegistryObject.TileMenuFactory<>() {
                      @Override
                      public MekanismTileContainer<TILE> create(MenuType<MekanismTileContainer<TILE>> type, int containerId, Inventory inv, BlockEntity tile) {
                          return new MekanismTileContainer<>(type, containerId, inv, tileClass.cast(tile));
                      }

                      @Override
                      public boolean accepts(BlockEntity tile) {
                          return tileClass.isInstance(tile);
                      }
                  });
            entries.add(holder);
            return holder;
        }
    }
}
