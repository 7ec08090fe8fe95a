/*
 * Mekanism model block linked to ExoticCasingBlockEntity, whose type settings come from the
 * BlockTypeTile handed to the constructor.
 */
package com.welradex.mekanism_better_antimatter.common.block;

import com.welradex.mekanism_better_antimatter.common.block_entity.ExoticCasingBlockEntity;

import mekanism.common.block.prefab.BlockTile;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.resource.BlockResourceInfo;

public class ExoticCasing extends BlockTile.BlockTileModel<ExoticCasingBlockEntity, BlockTypeTile<ExoticCasingBlockEntity>> {

    public ExoticCasing(BlockTypeTile<ExoticCasingBlockEntity> type) {
        // The properties lambda reuses steel's map colour and sets destroy time 5.0 with explosion
        // resistance 24.0.
        super(type, properties -> properties
                .mapColor(BlockResourceInfo.STEEL.getMapColor())
                .strength(5.0f, 24.0f));
    }

}
