/*
 * Casing block entity of the stellar collector multiblock. A structure formed from it gets its
 * state in a new CollectorMultiblockData. Formation is coordinated through the shared
 * STELLAR_COLLECTOR manager. The protected constructor lets subtypes such as the port reuse the
 * same multiblock wiring with their own block.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.CollectorMultiblockData;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.common.lib.multiblock.MultiblockManager;
import mekanism.common.tile.prefab.TileEntityMultiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StellarCasingBlockEntity extends TileEntityMultiblock<CollectorMultiblockData> {

    public StellarCasingBlockEntity(BlockPos pos, BlockState state) {
        this(BlockRegistry.STELLAR_CASING, pos, state);
    }

    protected StellarCasingBlockEntity(Holder<Block> blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
    }

    @Override
    public CollectorMultiblockData createMultiblock() {
        return new CollectorMultiblockData(this);
    }

    @Override
    public MultiblockManager<CollectorMultiblockData> getManager() {
        // Casings and ports both return this same manager instance, so they are grouped into one
        // structure type.
        return Mekanism_better_antimatter.STELLAR_COLLECTOR;
    }
}
