// Stand-in for Minecraft: a biome, reduced to its climate.
package net.minecraft.world.level.biome;

import net.minecraft.core.BlockPos;

public class Biome {
    public static final Biome PLAINS = new Biome(0.8F, 0.4F);

    private final float baseTemperature;
    private final float downfall;

    public Biome(float baseTemperature, float downfall) {
        this.baseTemperature = baseTemperature;
        this.downfall = downfall;
    }

    /**
     * Ignores pos; Minecraft lowers temperature with height.
     */
    public float getTemperature(BlockPos pos) {
        return baseTemperature;
    }
}
