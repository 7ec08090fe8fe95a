// Stand-in for Mekanism: deferred register for blocks that also registers each block's item.
package mekanism.common.registration.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class BlockDeferredRegister {
    private final DeferredRegister<Block> blocks;
    private final DeferredRegister<Item> items;
    private final List<BlockRegistryObject<?, ?>> entries = new ArrayList<>();

    public BlockDeferredRegister(String modid) {
        blocks = DeferredRegister.create(Registries.BLOCK, modid);
        items = DeferredRegister.create(Registries.ITEM, modid);
    }

    public <BLOCK extends Block, ITEM extends BlockItem> BlockRegistryObject<BLOCK, ITEM> register(String name, Supplier<? extends BLOCK> blockSupplier,
          BiFunction<? super BLOCK, Item.Properties, ITEM> itemCreator) {
        blocks.register(name, blockSupplier);
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(blocks.getNamespace(), name);
        BlockRegistryObject<BLOCK, ITEM>[] self = new BlockRegistryObject[1];
        DeferredHolder<Item, ITEM> itemHolder = items.register(name, () -> itemCreator.apply(self[0].get(), new Item.Properties()));
        BlockRegistryObject<BLOCK, ITEM> holder = new BlockRegistryObject<>(ResourceKey.create(Registries.BLOCK, id), itemHolder);
        self[0] = holder;
        entries.add(holder);
        return holder;
    }

    public List<BlockRegistryObject<?, ?>> getPrimaryEntries() {
        return Collections.unmodifiableList(entries);
    }

    public void register(IEventBus bus) {
        blocks.register(bus);
        items.register(bus);
    }
}
