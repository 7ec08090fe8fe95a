/*
 * Mekanism model block paired with ExoticScrubberBlockEntity, its type data coming from the
 * BlockTypeTile given to the constructor.
 */
package com.welradex.mekanism_better_antimatter.common.block;

import com.welradex.mekanism_better_antimatter.common.block_entity.ExoticScrubberBlockEntity;

import mekanism.common.block.prefab.BlockTile;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.resource.BlockResourceInfo;

public class ExoticScrubber extends BlockTile.BlockTileModel<ExoticScrubberBlockEntity, BlockTypeTile<ExoticScrubberBlockEntity>> {

    public ExoticScrubber(BlockTypeTile<ExoticScrubberBlockEntity> type) {
        // Strength 3.5/16.0 matches the crystallizer and radiation scrubber, softer than the
        // 5.0/24.0 blocks in this package.
        super(type, properties -> properties
                .mapColor(BlockResourceInfo.STEEL.getMapColor())
                .strength(3.5f, 16.0f));
    }

}
