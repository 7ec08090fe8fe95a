/*
 * Checks a scanned matter decoder by counting two kinds of inner block during the interior scan:
 * decoder matrices and error correction matrices. Postcheck then requires at least one decoder
 * matrix and hands both counts to the structure data.
 */
package com.welradex.mekanism_better_antimatter.common.multiblock.validator;

import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.DecoderMultiblockData;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.common.lib.multiblock.FormationResult;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Matter decoder: decoder casing with decoder ports, at least one decoder matrix inside. Error
 * correction matrices may sit inside too; they count as correctors, not as matrices.
 */
public class DecoderMultiblockValidator extends CasingMultiblockValidator<DecoderMultiblockData> {

    private int matrices;
    private int correctors;

    public DecoderMultiblockValidator() {
        super(BlockRegistry.DECODER_CASING, BlockRegistry.DECODER_PORT);
    }

    @Override
    public boolean validateInner(BlockState state, BlockPos pos) {
        if (is(state, BlockRegistry.DECODER_MATRIX)) {
            matrices++;
            return true;
        } else if (is(state, BlockRegistry.ERROR_CORRECTION_MATRIX)) {
            correctors++;
            return true;
        }
        return false;
    }

    @Override
    public FormationResult postcheck(DecoderMultiblockData structure) {
        // Correctors do not satisfy this check: an interior of only error correction matrices
        // leaves matrices at 0 and fails.
        if (matrices == 0) {
            return FormationResult.fail(MBALang.DECODER_NEEDS_MATRIX);
        }
        structure.matrices = matrices;
        // Zero correctors is allowed and is stored as it is.
        structure.correctors = correctors;
        return FormationResult.SUCCESS;
    }
}
