// Stand-in for Mekanism: an inner block of a multiblock (no containers of its own).
package mekanism.common.tile.prefab;

import mekanism.common.lib.multiblock.MultiblockData;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class TileEntityInternalMultiblock extends TileEntityMekanism {
    @Nullable
    private MultiblockData multiblock;

    public TileEntityInternalMultiblock(Holder<Block> blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
    }

    @Nullable
    public MultiblockData getMultiblock() {
        return multiblock != null && multiblock.isFormed() ? multiblock : null;
    }

    public void setMultiblock(@Nullable MultiblockData multiblock) {
        this.multiblock = multiblock;
    }

    @Override
    public boolean shouldDumpRadiation() {
        return false;
    }
}
