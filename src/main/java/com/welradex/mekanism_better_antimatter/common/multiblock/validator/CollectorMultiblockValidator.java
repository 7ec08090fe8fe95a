/*
 * Checks a scanned stellar collector. During the interior scan, lenses are counted but a captured
 * star only sets a flag, so two stars count the same as one. Postcheck then needs at least one
 * lens and writes both results into the structure.
 */
package com.welradex.mekanism_better_antimatter.common.multiblock.validator;

import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.CollectorMultiblockData;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.common.lib.multiblock.FormationResult;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Stellar collector: stellar casing with stellar ports, at least one collector lens inside. A captured
 * star inside switches the collector to star mode.
 */
public class CollectorMultiblockValidator extends CasingMultiblockValidator<CollectorMultiblockData> {

    private int lenses;
    private boolean capturedStar;

    public CollectorMultiblockValidator() {
        super(BlockRegistry.STELLAR_CASING, BlockRegistry.STELLAR_PORT);
    }

    @Override
    public boolean validateInner(BlockState state, BlockPos pos) {
        // Lenses and captured stars are the two accepted inner blocks; any other block returns
        // false.
        if (is(state, BlockRegistry.COLLECTOR_LENS)) {
            lenses++;
            return true;
        } else if (is(state, BlockRegistry.CAPTURED_STAR)) {
            capturedStar = true;
            return true;
        }
        return false;
    }

    @Override
    public FormationResult postcheck(CollectorMultiblockData structure) {
        // A captured star is not enough on its own: with zero lenses, formation fails even when
        // the flag is set.
        if (lenses == 0) {
            return FormationResult.fail(MBALang.COLLECTOR_NEEDS_LENS);
        }
        structure.lenses = lenses;
        structure.hasCapturedStar = capturedStar;
        return FormationResult.SUCCESS;
    }
}
