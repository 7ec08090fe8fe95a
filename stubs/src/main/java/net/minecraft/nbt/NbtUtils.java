// Stand-in for Minecraft: NBT helpers.
package net.minecraft.nbt;

import java.util.Optional;
import net.minecraft.core.BlockPos;

public final class NbtUtils {
    private NbtUtils() {
    }

    /** A block position as an int array [x, y, z]. */
    public static Tag writeBlockPos(BlockPos pos) {
        return new IntArrayTag(new int[]{pos.getX(), pos.getY(), pos.getZ()});
    }

    /** The position stored under the key by writeBlockPos, or empty when absent or malformed. */
    public static Optional<BlockPos> readBlockPos(CompoundTag tag, String key) {
        int[] a = tag.getIntArray(key);
        return a.length == 3 ? Optional.of(new BlockPos(a[0], a[1], a[2])) : Optional.empty();
    }
}
