/*
 * Block entity for the singularity core; as an internal multiblock component it binds to its
 * registered block and takes all behavior from TileEntityInternalMultiblock.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.common.tile.prefab.TileEntityInternalMultiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SingularityCoreBlockEntity extends TileEntityInternalMultiblock {
    public SingularityCoreBlockEntity(BlockPos pos, BlockState state) {
        super(BlockRegistry.SINGULARITY_CORE, pos, state);
    }
}
