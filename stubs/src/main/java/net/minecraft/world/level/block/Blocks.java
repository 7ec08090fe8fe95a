// Stand-in for Minecraft: the vanilla blocks used here, registered in BuiltInRegistries.BLOCK.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public final class Blocks {
    public static final Block AIR = register("air", new Block(air()));
    public static final Block VOID_AIR = register("void_air", new Block(air()));
    public static final Block CAVE_AIR = register("cave_air", new Block(air()));
    public static final Block STONE = register("stone", new Block(Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block COBBLESTONE = register("cobblestone", new Block(Properties.of().mapColor(MapColor.STONE).requiresCorrectToolForDrops().strength(2.0F, 6.0F)));
    /**
     * A plain block with no random ticks, unlike Minecraft's grass block, which ticks randomly to
     * spread or turn to dirt.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().mapColor(MapColor.GRASS).strength(0.6F).sound(SoundType.GRASS)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.5F).sound(SoundType.GRAVEL)));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.5F).sound(SoundType.GRAVEL)));
    public static final Block SAND = register("sand", new FallingBlock(Properties.of().mapColor(MapColor.SAND).strength(0.5F).sound(SoundType.SAND)));
    public static final Block GRAVEL = register("gravel", new FallingBlock(Properties.of().mapColor(MapColor.STONE).strength(0.6F).sound(SoundType.GRAVEL)));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().mapColor(MapColor.STONE).strength(-1.0F, 3600000.0F).noLootTable()));
    public static final Block OBSIDIAN = register("obsidian", new Block(Properties.of().mapColor(MapColor.COLOR_BLACK).requiresCorrectToolForDrops().strength(50.0F, 1200.0F)));
    /**
     * A plain block with no axis state, unlike Minecraft's log, which is a rotated pillar.
     */
    public static final Block OAK_LOG = register("oak_log", new Block(Properties.of().mapColor(MapColor.WOOD).strength(2.0F).sound(SoundType.WOOD).ignitedByLava()));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().mapColor(MapColor.WOOD).strength(2.0F, 3.0F).sound(SoundType.WOOD).ignitedByLava()));
    /**
     * A plain block with no distance or persistent state, unlike Minecraft's leaves block.
     */
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(Properties.of().mapColor(MapColor.PLANT).strength(0.2F).sound(SoundType.GRASS).noOcclusion().randomTicks().ignitedByLava().pushReaction(PushReaction.DESTROY)));
    /**
     * A plain block, unlike Minecraft's short grass, which needs a grass or dirt type block
     * beneath it.
     */
    public static final Block SHORT_GRASS = register("short_grass", new Block(Properties.of().mapColor(MapColor.PLANT).replaceable().noCollission().instabreak().sound(SoundType.GRASS).ignitedByLava().pushReaction(PushReaction.DESTROY)));
    public static final Block GLASS = register("glass", new Block(Properties.of().strength(0.3F).sound(SoundType.GLASS).noOcclusion()));
    public static final Block IRON_BLOCK = register("iron_block", new Block(Properties.of().mapColor(MapColor.METAL).requiresCorrectToolForDrops().strength(5.0F, 6.0F).sound(SoundType.METAL)));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new PoweredBlock(Properties.of().mapColor(MapColor.FIRE).requiresCorrectToolForDrops().strength(5.0F, 6.0F).sound(SoundType.METAL)));
    public static final Block CHEST = register("chest", new ChestBlock(Properties.of().mapColor(MapColor.WOOD).strength(2.5F).sound(SoundType.WOOD).ignitedByLava()));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, liquid(MapColor.WATER)));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, liquid(MapColor.FIRE).lightLevel(state -> 15)));

    private Blocks() {
    }

    private static Properties air() {
        return Properties.of().replaceable().noCollission().noLootTable().air();
    }

    private static Properties liquid(MapColor color) {
        return Properties.of().mapColor(color).replaceable().noCollission().strength(100.0F).pushReaction(PushReaction.DESTROY).noLootTable().liquid();
    }

    private static Block register(String name, Block block) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
    }
}
