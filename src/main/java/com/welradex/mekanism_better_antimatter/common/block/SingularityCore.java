/*
 * Mekanism tile-backed block bound to SingularityCoreBlockEntity, taking its type data from the
 * BlockTypeTile given to the constructor.
 */
package com.welradex.mekanism_better_antimatter.common.block;

import com.welradex.mekanism_better_antimatter.common.block_entity.SingularityCoreBlockEntity;

import mekanism.common.block.prefab.BlockTile;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.resource.BlockResourceInfo;

public class SingularityCore extends BlockTile.BlockTileModel<SingularityCoreBlockEntity, BlockTypeTile<SingularityCoreBlockEntity>> {
    public SingularityCore(BlockTypeTile<SingularityCoreBlockEntity> type) {
        // The lambda keeps steel's map colour and sets destroy time 5.0 with explosion resistance
        // 24.0, as the ports use.
        super(type, properties -> properties
                .mapColor(BlockResourceInfo.STEEL.getMapColor())
                .strength(5.0f, 24.0f));
    }

}
