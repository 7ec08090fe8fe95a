// Stand-in for Mekanism: what a multiblock's validator tells the formation pass.
package mekanism.common.lib.multiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface IStructureValidator<T extends MultiblockData> {

    /** How the block counts on the shell: a frame casing, a valve (port) or not part of the shell. */
    CasingType getCasingType(BlockState state);

    /** Whether a non-air block may sit inside the shell; accepted blocks become internal locations. */
    boolean validateInner(BlockState state, BlockPos pos);

    /** Runs after the shell and inside passed; sets what the inner blocks count for on the structure, or fails. */
    FormationResult postcheck(T structure);

    default int minSize() {
        return 3;
    }

    default int maxSize() {
        return 18;
    }

    enum CasingType {
        FRAME,
        VALVE,
        INVALID;

        public boolean isShell() {
            return this != INVALID;
        }
    }
}
