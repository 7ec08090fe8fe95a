/*
 * Block entity for event horizon blocks, placed inside a multiblock; it only ties the base
 * internal-block behaviour to its registered block.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.common.tile.prefab.TileEntityInternalMultiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class EventHorizonBlockEntity extends TileEntityInternalMultiblock {
    public EventHorizonBlockEntity(BlockPos pos, BlockState state) {
        super(BlockRegistry.EVENT_HORIZON, pos, state);
    }

}
