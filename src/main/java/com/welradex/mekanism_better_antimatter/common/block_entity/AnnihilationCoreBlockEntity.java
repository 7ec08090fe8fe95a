/*
 * Block entity for a block inside the annihilation reactor, bound to the core block; all of its
 * behaviour comes from Mekanism's internal multiblock base class.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.common.tile.prefab.TileEntityInternalMultiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class AnnihilationCoreBlockEntity extends TileEntityInternalMultiblock {

    public AnnihilationCoreBlockEntity(BlockPos pos, BlockState state) {
        super(BlockRegistry.ANNIHILATION_CORE, pos, state);
    }
}
