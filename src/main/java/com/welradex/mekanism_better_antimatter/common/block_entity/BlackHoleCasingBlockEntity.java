/*
 * Block entity for the outer casing of the black hole generator multiblock. createMultiblock
 * builds a new BlackHoleMultiblockData owned by this casing, and getManager returns the registered
 * manager that tracks formed generators. The protected constructor lets the port reuse this
 * behaviour under its own block.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.BlackHoleMultiblockData;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.common.lib.multiblock.MultiblockManager;
import mekanism.common.tile.prefab.TileEntityMultiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlackHoleCasingBlockEntity extends TileEntityMultiblock<BlackHoleMultiblockData> {

    public BlackHoleCasingBlockEntity(BlockPos pos, BlockState state) {
        this(BlockRegistry.BLACKHOLE_CASING, pos, state);
    }

    protected BlackHoleCasingBlockEntity(Holder<Block> block, BlockPos pos, BlockState state) {
        super(block, pos, state);
    }

    @Override
    public BlackHoleMultiblockData createMultiblock() {
        return new BlackHoleMultiblockData(this);
    }

    @Override
    public MultiblockManager<BlackHoleMultiblockData> getManager() {
        return Mekanism_better_antimatter.BLACK_HOLE_GENERATOR;
    }
}
