/*
 * Casing block entity of the decoder multiblock. Each casing builds a new DecoderMultiblockData
 * when asked and registers with the shared MATTER_DECODER manager, which joins casings into one
 * structure. Subclasses reuse this wiring through the protected constructor.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.DecoderMultiblockData;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.common.lib.multiblock.MultiblockManager;
import mekanism.common.tile.prefab.TileEntityMultiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DecoderCasingBlockEntity extends TileEntityMultiblock<DecoderMultiblockData> {

    public DecoderCasingBlockEntity(BlockPos pos, BlockState state) {
        this(BlockRegistry.DECODER_CASING, pos, state);
    }

    /**
     * Lets subclasses such as the decoder port bind to their own registered block while keeping
     * the decoder multiblock type and manager.
     */
    protected DecoderCasingBlockEntity(Holder<Block> blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
    }

    @Override
    public DecoderMultiblockData createMultiblock() {
        return new DecoderMultiblockData(this);
    }

    @Override
    public MultiblockManager<DecoderMultiblockData> getManager() {
        return Mekanism_better_antimatter.MATTER_DECODER;
    }
}
