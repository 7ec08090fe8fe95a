// Stand-in for Mekanism: deferred register for block entity types bound to one block each.
package mekanism.common.registration.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mekanism.api.AutomationType;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.capabilities.ContainerHandlers;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.Nullable;

public class TileEntityTypeDeferredRegister {
    private final DeferredRegister<BlockEntityType<?>> internal;
    private final List<TileEntityTypeRegistryObject<?>> entries = new ArrayList<>();

    public TileEntityTypeDeferredRegister(String modid) {
        internal = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, modid);
    }

    public <BE extends BlockEntity> TileEntityTypeBuilder<BE> mekBuilder(BlockRegistryObject<?, ?> block, BlockEntityType.BlockEntitySupplier<BE> factory) {
        return new TileEntityTypeBuilder<>(block, factory);
    }

    public void register(IEventBus bus) {
        internal.register(bus);
        bus.addListener(RegisterCapabilitiesEvent.class, event -> {
            for (TileEntityTypeRegistryObject<?> entry : entries) {
                event.registerBlockEntity(Capabilities.ENERGY.block(), entry.get(), (be, side) -> be instanceof TileEntityMekanism tile
                      && !tile.getEnergyContainers(side).isEmpty() ? ContainerHandlers.energy(() -> tile.getEnergyContainers(side), AutomationType.EXTERNAL) : null);
                event.registerBlockEntity(Capabilities.CHEMICAL.block(), entry.get(), (be, side) -> be instanceof TileEntityMekanism tile
                      && !tile.getChemicalTanks(side).isEmpty() ? ContainerHandlers.chemical(() -> tile.getChemicalTanks(side), AutomationType.EXTERNAL) : null);
                event.registerBlockEntity(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.BLOCK, entry.get(), (be, side) -> be instanceof TileEntityMekanism tile
                      && !tile.getInventorySlots(side).isEmpty() ? ContainerHandlers.items(() -> tile.getInventorySlots(side), AutomationType.EXTERNAL) : null);
            }
        });
    }

    public class TileEntityTypeBuilder<BE extends BlockEntity> {
        private final BlockRegistryObject<?, ?> block;
        private final BlockEntityType.BlockEntitySupplier<BE> factory;
        @Nullable
        private BlockEntityTicker<BE> clientTicker;
        @Nullable
        private BlockEntityTicker<BE> serverTicker;

        private TileEntityTypeBuilder(BlockRegistryObject<?, ?> block, BlockEntityType.BlockEntitySupplier<BE> factory) {
            this.block = block;
            this.factory = factory;
        }

        public TileEntityTypeBuilder<BE> clientTicker(BlockEntityTicker<BE> ticker) {
            this.clientTicker = ticker;
            return this;
        }

        public TileEntityTypeBuilder<BE> serverTicker(BlockEntityTicker<BE> ticker) {
            this.serverTicker = ticker;
            return this;
        }

        public TileEntityTypeRegistryObject<BE> build() {
            String name = block.getId().getPath();
            internal.register(name, () -> BlockEntityType.Builder.of(factory, block.get()).build(null));
            TileEntityTypeRegistryObject<BE> holder = new TileEntityTypeRegistryObject<>(
                  ResourceKey.create(Registries.BLOCK_ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath(internal.getNamespace(), name)));
            holder.tickers(clientTicker, serverTicker);
            entries.add(holder);
            return holder;
        }
    }
}
