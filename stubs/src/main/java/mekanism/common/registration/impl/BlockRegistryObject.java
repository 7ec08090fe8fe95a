// Stand-in for Mekanism: a registry holder for a block together with its item.
package mekanism.common.registration.impl;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;

public class BlockRegistryObject<BLOCK extends Block, ITEM extends Item> extends DeferredHolder<Block, BLOCK> implements ItemLike {
    private final DeferredHolder<Item, ITEM> itemHolder;

    public BlockRegistryObject(ResourceKey<Block> key, DeferredHolder<Item, ITEM> itemHolder) {
        super(key);
        this.itemHolder = itemHolder;
    }

    public DeferredHolder<Item, ITEM> getItemHolder() {
        return itemHolder;
    }

    @Override
    public ITEM asItem() {
        return itemHolder.get();
    }
}
