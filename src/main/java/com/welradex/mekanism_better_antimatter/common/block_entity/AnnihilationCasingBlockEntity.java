/*
 * Block entity for the outer casing of the annihilation reactor multiblock, linking each casing
 * block to that structure's shared data. Mekanism's multiblock system calls createMultiblock to
 * build a fresh AnnihilationMultiblockData owned by this casing, and getManager to find the
 * registered manager that tracks formed structures.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.AnnihilationMultiblockData;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.common.lib.multiblock.MultiblockManager;
import mekanism.common.tile.prefab.TileEntityMultiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class AnnihilationCasingBlockEntity extends TileEntityMultiblock<AnnihilationMultiblockData> {

    public AnnihilationCasingBlockEntity(BlockPos pos, BlockState state) {
        // The public constructor binds the entity to the plain casing block.
        this(BlockRegistry.ANNIHILATION_CASING, pos, state);
    }

    /**
     * Lets subclasses such as the port register under their own block while keeping the casing's
     * multiblock behaviour.
     */
    protected AnnihilationCasingBlockEntity(Holder<Block> block, BlockPos pos, BlockState state) {
        super(block, pos, state);
    }

    @Override
    public AnnihilationMultiblockData createMultiblock() {
        return new AnnihilationMultiblockData(this);
    }

    @Override
    public MultiblockManager<AnnihilationMultiblockData> getManager() {
        return Mekanism_better_antimatter.ANNIHILATION_REACTOR;
    }
}
