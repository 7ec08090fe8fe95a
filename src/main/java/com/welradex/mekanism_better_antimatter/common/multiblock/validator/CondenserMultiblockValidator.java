/*
 * Checks a scanned exotic condenser. The casing base class handles frame and ports, validateInner
 * accepts and counts the singularity cores inside, and postcheck, which needs that scan done
 * first, fails with no core or stores the count.
 */
package com.welradex.mekanism_better_antimatter.common.multiblock.validator;

import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.CondenserMultiblockData;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.common.lib.multiblock.FormationResult;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Exotic condenser: exotic casing with exotic ports, at least one singularity core inside.
 */
public class CondenserMultiblockValidator extends CasingMultiblockValidator<CondenserMultiblockData> {

    private int cores;

    public CondenserMultiblockValidator() {
        super(BlockRegistry.EXOTIC_CASING, BlockRegistry.EXOTIC_PORT);
    }

    @Override
    public boolean validateInner(BlockState state, BlockPos pos) {
        if (is(state, BlockRegistry.SINGULARITY_CORE)) {
            cores++;
            return true;
        }
        return false;
    }

    @Override
    public FormationResult postcheck(CondenserMultiblockData structure) {
        // With an empty interior the count stays 0, and formation fails here with the condenser's
        // own message.
        if (cores == 0) {
            return FormationResult.fail(MBALang.CONDENSER_NEEDS_CORE);
        }
        structure.cores = cores;
        return FormationResult.SUCCESS;
    }
}
