// Stand-in for Minecraft: a biome, reduced to its climate.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public class Biome {
    /** The plains climate, the level's biome unless the host sets another. */
    public static final Biome PLAINS = new Biome(0.8F, 0.4F);

    private final float baseTemperature;
    private final float downfall;

    public Biome(float baseTemperature, float downfall) {
        this.baseTemperature = baseTemperature;
        this.downfall = downfall;
    }

    /** The temperature at a position; plainly the base temperature everywhere (no height or noise variation). */
    public float getTemperature(BlockPos pos) {
        return baseTemperature;
    }
}
