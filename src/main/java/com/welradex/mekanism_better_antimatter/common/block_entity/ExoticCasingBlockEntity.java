/*
 * Casing block entity of the exotic condenser multiblock. Each casing creates a
 * CondenserMultiblockData when asked and registers with the shared EXOTIC_CONDENSER manager, which
 * joins casings into one structure. The protected constructor lets subclasses such as the exotic
 * port keep this wiring under their own block.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.CondenserMultiblockData;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.common.lib.multiblock.MultiblockManager;
import mekanism.common.tile.prefab.TileEntityMultiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ExoticCasingBlockEntity extends TileEntityMultiblock<CondenserMultiblockData> {

    /**
     * Public constructor for the plain casing block, bound to EXOTIC_CASING.
     */
    public ExoticCasingBlockEntity(BlockPos pos, BlockState state) {
        this(BlockRegistry.EXOTIC_CASING, pos, state);
    }

    protected ExoticCasingBlockEntity(Holder<Block> blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
    }

    @Override
    public CondenserMultiblockData createMultiblock() {
        return new CondenserMultiblockData(this);
    }

    @Override
    public MultiblockManager<CondenserMultiblockData> getManager() {
        return Mekanism_better_antimatter.EXOTIC_CONDENSER;
    }
}
