// Stand-in for Minecraft: vanilla items (registered in BuiltInRegistries.ITEM when first used).
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Registers a handful of vanilla items in BuiltInRegistries.ITEM, with default properties and
 * block items for blocks.
 */
public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item STONE = block("stone", Blocks.STONE);
    public static final Item COBBLESTONE = block("cobblestone", Blocks.COBBLESTONE);
    public static final Item GRASS_BLOCK = block("grass_block", Blocks.GRASS_BLOCK);
    public static final Item DIRT = block("dirt", Blocks.DIRT);
    public static final Item COARSE_DIRT = block("coarse_dirt", Blocks.COARSE_DIRT);
    public static final Item SAND = block("sand", Blocks.SAND);
    public static final Item GRAVEL = block("gravel", Blocks.GRAVEL);
    public static final Item BEDROCK = block("bedrock", Blocks.BEDROCK);
    public static final Item OBSIDIAN = block("obsidian", Blocks.OBSIDIAN);
    public static final Item OAK_LOG = block("oak_log", Blocks.OAK_LOG);
    public static final Item OAK_PLANKS = block("oak_planks", Blocks.OAK_PLANKS);
    public static final Item OAK_LEAVES = block("oak_leaves", Blocks.OAK_LEAVES);
    public static final Item SHORT_GRASS = block("short_grass", Blocks.SHORT_GRASS);
    public static final Item GLASS = block("glass", Blocks.GLASS);
    public static final Item IRON_BLOCK = block("iron_block", Blocks.IRON_BLOCK);
    public static final Item REDSTONE_BLOCK = block("redstone_block", Blocks.REDSTONE_BLOCK);
    public static final Item CHEST = block("chest", Blocks.CHEST);
    /**
     * Both buckets are plain items here, unlike Minecraft's bucket items, which hold a fluid and
     * stack to 16 and 1.
     */
    public static final Item BUCKET = register("bucket", new Item(new Item.Properties()));
    public static final Item WATER_BUCKET = register("water_bucket", new Item(new Item.Properties()));

    private Items() {
    }

    private static Item block(String name, Block block) {
        return register(name, new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
    }
}
