/*
 * Mekanism tile-backed block for ExoticCrystallizerBlockEntity; the BlockTypeTile argument
 * supplies its type data to the parent.
 */
package com.welradex.mekanism_better_antimatter.common.block;

import com.welradex.mekanism_better_antimatter.common.block_entity.ExoticCrystallizerBlockEntity;

import mekanism.common.block.prefab.BlockTile;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.resource.BlockResourceInfo;

public class ExoticCrystallizer extends BlockTile.BlockTileModel<ExoticCrystallizerBlockEntity, BlockTypeTile<ExoticCrystallizerBlockEntity>> {

    public ExoticCrystallizer(BlockTypeTile<ExoticCrystallizerBlockEntity> type) {
        // Destroy time 3.5 and explosion resistance 16.0 make this quicker to mine and easier to
        // blast than the blocks set to 5.0 and 24.0.
        super(type, properties -> properties
                .mapColor(BlockResourceInfo.STEEL.getMapColor())
                .strength(3.5f, 16.0f));
    }

}
