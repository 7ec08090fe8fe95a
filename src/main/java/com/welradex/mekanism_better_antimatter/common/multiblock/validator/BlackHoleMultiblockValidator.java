/*
 * Checks a scanned black hole generator. Frame and ports are sorted by the casing base class, and
 * every event horizon inside adds to a count during validateInner. Postcheck then refuses the
 * structure when none was found, and otherwise stores the count.
 */
package com.welradex.mekanism_better_antimatter.common.multiblock.validator;

import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.BlackHoleMultiblockData;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.common.lib.multiblock.FormationResult;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Black hole generator: black hole casing with black hole ports, at least one event horizon inside.
 */
public class BlackHoleMultiblockValidator extends CasingMultiblockValidator<BlackHoleMultiblockData> {

    private int cores;

    public BlackHoleMultiblockValidator() {
        super(BlockRegistry.BLACKHOLE_CASING, BlockRegistry.BLACKHOLE_PORT);
    }

    @Override
    public boolean validateInner(BlockState state, BlockPos pos) {
        // Event horizons are the only accepted inner block; any other block returns false.
        if (is(state, BlockRegistry.EVENT_HORIZON)) {
            cores++;
            return true;
        }
        return false;
    }

    @Override
    public FormationResult postcheck(BlackHoleMultiblockData structure) {
        if (cores == 0) {
            return FormationResult.fail(MBALang.BLACKHOLE_NEEDS_CORE);
        }
        structure.cores = cores;
        return FormationResult.SUCCESS;
    }
}
