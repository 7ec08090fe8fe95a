/*
 * Annihilation core block: binds the core block-entity type into a Mekanism tile-model block.
 */
package com.welradex.mekanism_better_antimatter.common.block;

import com.welradex.mekanism_better_antimatter.common.block_entity.AnnihilationCoreBlockEntity;

import mekanism.common.block.prefab.BlockTile;
import mekanism.common.content.blocktype.BlockTypeTile;
import mekanism.common.resource.BlockResourceInfo;

public class AnnihilationCore extends BlockTile.BlockTileModel<AnnihilationCoreBlockEntity, BlockTypeTile<AnnihilationCoreBlockEntity>> {

    public AnnihilationCore(BlockTypeTile<AnnihilationCoreBlockEntity> type) {
        // Same steel colour and 3.5 / 16 strength as the annihilation casing, chamber and port.
        super(type, p -> p.mapColor(BlockResourceInfo.STEEL.getMapColor()).strength(3.5f, 16));
    }
}
