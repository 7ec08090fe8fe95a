/*
 * Captured star block: a Mekanism tile-model block tied to its block-entity type and configured
 * only through material properties.
 */
package com.welradex.mekanism_better_antimatter.common.block;

import com.welradex.mekanism_better_antimatter.common.block_entity.CapturedStarBlockEntity;

import mekanism.common.block.prefab.BlockTile;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.resource.BlockResourceInfo;

public class CapturedStar extends BlockTile.BlockTileModel<CapturedStarBlockEntity, BlockTypeTile<CapturedStarBlockEntity>> {

    public CapturedStar(BlockTypeTile<CapturedStarBlockEntity> type) {
        // Destroy time 5.0 and explosion resistance 24, with steel map colour.
        super(type, p -> p.mapColor(BlockResourceInfo.STEEL.getMapColor()).strength(5.0f, 24));
    }
}
