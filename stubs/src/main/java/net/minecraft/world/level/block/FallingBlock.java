// Stand-in for Minecraft: a block that falls when nothing holds it up (sand, gravel).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlock extends Block {
    public FallingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    protected int getDelayAfterPlace() {
        return 2;
    }

    /**
     * Unlike Minecraft, fire does not count as free.
     */
    public static boolean isFree(BlockState state) {
        return state.isAir() || state.liquid() || state.canBeReplaced();
    }

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        level.scheduleTick(pos, this, getDelayAfterPlace());
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        level.scheduleTick(pos, this, getDelayAfterPlace());
    }

    /**
     * Moves the block at once to the lowest free spot; Minecraft spawns a falling block entity
     * instead.
     */
    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos landing = pos;
        while (landing.getY() > level.getMinBuildHeight() && isFree(level.getBlockState(landing.below()))) {
            landing = landing.below();
        }
        if (!landing.equals(pos)) {
            level.removeBlock(pos, false);
            level.setBlockAndUpdate(landing, state);
        }
    }
}
