/*
 * Checks a scanned annihilation reactor. The casing base class sorts frame and port blocks,
 * validateInner counts each annihilation core found inside, and postcheck runs after that scan: it
 * refuses a structure with no core and otherwise writes the count into its data.
 */
package com.welradex.mekanism_better_antimatter.common.multiblock.validator;

import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.AnnihilationMultiblockData;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.common.lib.multiblock.FormationResult;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Annihilation reactor: annihilation casing with annihilation ports, at least one annihilation core
 * inside. The core count sets the reactor's tier.
 */
public class AnnihilationMultiblockValidator extends CasingMultiblockValidator<AnnihilationMultiblockData> {

    /**
     * Running total of cores; it grows during the interior scan and only postcheck reads it.
     */
    private int cores;

    public AnnihilationMultiblockValidator() {
        super(BlockRegistry.ANNIHILATION_CASING, BlockRegistry.ANNIHILATION_PORT);
    }

    @Override
    public boolean validateInner(BlockState state, BlockPos pos) {
        if (is(state, BlockRegistry.ANNIHILATION_CORE)) {
            cores++;
            return true;
        }
        return false;
    }

    @Override
    public FormationResult postcheck(AnnihilationMultiblockData structure) {
        if (cores == 0) {
            return FormationResult.fail(MBALang.REACTOR_NEEDS_CORE);
        }
        // The count is copied only after the zero check, so a formed reactor always holds at least
        // one core.
        structure.cores = cores;
        return FormationResult.SUCCESS;
    }
}
