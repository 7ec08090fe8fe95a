// Stand-in for Minecraft: chunk section coordinates (16-block cubes).
package net.minecraft.core;

public final class SectionPos {
    private SectionPos() {
    }

    public static int blockToSectionCoord(int blockCoord) {
        return blockCoord >> 4;
    }

    public static int blockToSectionCoord(double blockCoord) {
        return (int) Math.floor(blockCoord) >> 4;
    }

    public static int sectionToBlockCoord(int sectionCoord) {
        return sectionCoord << 4;
    }

    public static int sectionRelative(int blockCoord) {
        return blockCoord & 15;
    }
}
