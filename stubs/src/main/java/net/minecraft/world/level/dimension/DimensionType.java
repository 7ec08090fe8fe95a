// Stand-in for Minecraft: the fixed traits of a dimension (sky light, ceiling, build height, time).
package net.minecraft.world.level.dimension;

public record DimensionType(boolean hasSkyLight, boolean hasCeiling, boolean ultraWarm, boolean hasFixedTime, int minY, int height) {
    public static final DimensionType DEFAULT_OVERWORLD = new DimensionType(true, false, false, false, -64, 384);
    public static final DimensionType DEFAULT_NETHER = new DimensionType(false, true, true, true, 0, 256);
    public static final DimensionType DEFAULT_END = new DimensionType(false, false, false, true, 0, 256);
}
