// Stand-in for Minecraft: read and write access to a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    RandomSource getRandom();

    long getGameTime();

    boolean setBlock(BlockPos pos, BlockState state, int flags);

    boolean removeBlock(BlockPos pos, boolean isMoving);

    void scheduleTick(BlockPos pos, Block block, int delay);
}
