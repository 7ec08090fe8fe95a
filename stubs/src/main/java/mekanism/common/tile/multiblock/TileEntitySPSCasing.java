// Stand-in for Mekanism: a casing block of the supercritical phase shifter (SPS).
package mekanism.common.tile.multiblock;

import mekanism.common.content.sps.SPSMultiblockData;
import mekanism.common.content.sps.SPSValidator;
import mekanism.common.lib.multiblock.MultiblockCache;
import mekanism.common.lib.multiblock.MultiblockManager;
import mekanism.common.tile.prefab.TileEntityMultiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntitySPSCasing extends TileEntityMultiblock<SPSMultiblockData> {
    public static final MultiblockManager<SPSMultiblockData> SPS_MANAGER = new MultiblockManager<>("sps", MultiblockCache::new, SPSValidator::new);

    public TileEntitySPSCasing(Holder<Block> blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
    }

    @Override
    public SPSMultiblockData createMultiblock() {
        return new SPSMultiblockData(this);
    }

    @Override
    public MultiblockManager<SPSMultiblockData> getManager() {
        return SPS_MANAGER;
    }
}
