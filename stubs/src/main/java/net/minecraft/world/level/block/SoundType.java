// Stand-in for Minecraft: the sound set of a block (volume and pitch; no sounds are played here).
package net.minecraft.world.level.block;

/**
 * Holds only volume and pitch, unlike Minecraft's, which also carries break, step, place, hit and
 * fall sounds.
 */
public class SoundType {
    public static final SoundType EMPTY = new SoundType("empty", 1.0F, 1.0F);
    public static final SoundType STONE = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType WOOD = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType GRAVEL = new SoundType("gravel", 1.0F, 1.0F);
    public static final SoundType GRASS = new SoundType("grass", 1.0F, 1.0F);
    public static final SoundType SAND = new SoundType("sand", 1.0F, 1.0F);
    public static final SoundType GLASS = new SoundType("glass", 1.0F, 1.0F);
    public static final SoundType METAL = new SoundType("metal", 1.0F, 1.5F);
    public static final SoundType AMETHYST = new SoundType("amethyst", 1.0F, 1.0F);

    private final String name;
    private final float volume;
    private final float pitch;

    public SoundType(String name, float volume, float pitch) {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }

    @Override
    public String toString() {
        return "SoundType[" + name + "]";
    }
}
