// Stand-in for Mekanism: base for validators of hollow cuboid multiblocks.
package mekanism.common.lib.multiblock;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public abstract class CuboidStructureValidator<T extends MultiblockData> implements IStructureValidator<T> {
    @Override
    public boolean validateInner(BlockState state, BlockPos pos) {
        return false;
    }

    @Override
    public FormationResult postcheck(T structure) {
        return FormationResult.SUCCESS;
    }

    protected static boolean is(BlockState state, Supplier<? extends Block> block) {
        return state.getBlock() == block.get();
    }
}
