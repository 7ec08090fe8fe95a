// Stand-in for Mekanism: what a multiblock's validator tells the formation pass.
package mekanism.common.lib.multiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface IStructureValidator<T extends MultiblockData> {
    CasingType getCasingType(BlockState state);

    boolean validateInner(BlockState state, BlockPos pos);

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
