// Stand-in for Mekanism: base for validators of hollow cuboid multiblocks.
package mekanism.common.lib.multiblock;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A subclass names its casing and valve blocks in {@link #getCasingType}, accepts (and counts) inner
 * blocks in {@link #validateInner}, and copies the counts onto the structure in {@link #postcheck}.
 * A validator instance is made fresh for each formation attempt, so counters can live in fields.
 */
public abstract class CuboidStructureValidator<T extends MultiblockData> implements IStructureValidator<T> {

    @Override
    public boolean validateInner(BlockState state, BlockPos pos) {
        return false;
    }

    @Override
    public FormationResult postcheck(T structure) {
        return FormationResult.SUCCESS;
    }

    /** Whether the state's block is the one the supplier (e.g. a registry object) resolves to. */
    protected static boolean is(BlockState state, Supplier<? extends Block> block) {
        return state.getBlock() == block.get();
    }
}
