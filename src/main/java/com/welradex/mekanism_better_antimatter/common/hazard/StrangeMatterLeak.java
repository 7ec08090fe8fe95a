package com.welradex.mekanism_better_antimatter.common.hazard;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.block.StrangeMatterBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;

/**
 * Active strange matter that escapes converts the surrounding blocks. The conversion depth is
 * derived from the leaked amount on a saturating curve: small spills reach a depth of 1, large
 * ones approach {@link Config#STRANGE_MAX_DEPTH}.
 */
public final class StrangeMatterLeak {

    private StrangeMatterLeak() {
    }

    /** The conversion depth for a spill of the given amount, at least 1. */
    public static int depth(double amount) {
        int max = Config.STRANGE_MAX_DEPTH.get();
        double reference = Config.STRANGE_REFERENCE_AMOUNT.get();
        // The curve gives half of max when amount equals reference. For example, with max 8 and
        // reference 1000, amount 1000 gives 4 and amount 3000 gives 6. Tiny spills still get 1.
        return Math.max(1, (int) Math.round(max * (amount / (amount + reference))));
    }

    public static void leak(ServerLevel level, BlockPos pos, long amount) {
        if (!Config.STRANGE_ENABLED.get() || amount <= 0L) {
            return;
        }
        int depth = depth(amount);
        boolean infected = StrangeMatterBlock.convert(level, pos, depth); // the spill voxel itself
        for (Direction direction : Direction.values()) { // every face of it spreads what is left
            // Neighbours get one less depth than the spill voxel. The |= means every face is
            // converted even after an earlier one succeeds.
            infected |= StrangeMatterBlock.convert(level, pos.relative(direction), depth - 1);
        }
        if (infected) { // only play a sound when something was converted
            level.playSound(null, pos, SoundEvents.END_PORTAL_FRAME_FILL, SoundSource.BLOCKS, 1F, 0.5F);
        }
    }
}
