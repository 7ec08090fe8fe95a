// Stand-in for Mekanism: safe block entity lookups.
package mekanism.common.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public final class WorldUtils {
    private WorldUtils() {
    }

    @Nullable
    public static BlockEntity getTileEntity(@Nullable BlockGetter level, BlockPos pos) {
        // Mekanism's helper first checks that the position's chunk is loaded and gives null if it
        // is not; this stub does not check.
        return level == null ? null : level.getBlockEntity(pos);
    }

    @Nullable
    public static <T extends BlockEntity> T getTileEntity(Class<T> clazz, @Nullable BlockGetter level, BlockPos pos) {
        BlockEntity tile = getTileEntity(level, pos);
        return clazz.isInstance(tile) ? clazz.cast(tile) : null;
    }
}
