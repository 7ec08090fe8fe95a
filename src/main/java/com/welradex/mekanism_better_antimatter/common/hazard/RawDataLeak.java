package com.welradex.mekanism_better_antimatter.common.hazard;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Raw data that escapes into the world places random blocks: {@code amount / rawDataPerBlock}
 * (fractional excess settled by chance) blocks appear scattered within the scatter radius around
 * the spill. The blocks are drawn from the entire block registry, clamped to
 * {@link Config#RAW_DATA_MAX_BLOCKS}; anything unsuitable (block entities, air, liquids, ...) is
 * skipped. Only active when {@link Config#RAW_DATA_ENABLED} is set.
 */
public final class RawDataLeak {

    /** Blocks that are never placed by a raw data leak. */
    public static final TagKey<Block> NEVER = TagKey.create(Registries.BLOCK, Mekanism_better_antimatter.rl("raw_data_never"));
    /**
     * This is the number of positions tried for one block. Each occupied spot or unsuitable random
     * block uses up one attempt.
     */
    private static final int ATTEMPTS = 64;

    private RawDataLeak() {
    }

    public static void leak(ServerLevel level, BlockPos center, long amount) {
        if (!Config.RAW_DATA_ENABLED.get() || amount <= 0L) {
            return;
        }
        RandomSource random = level.getRandom();
        double exact = (double) amount / (double) Config.RAW_DATA_PER_BLOCK.get();
        // The fractional part is used as a chance. For example, 230 with 100 per block gives 2
        // blocks, plus a third with 30% probability.
        int blocks = (int) exact + (random.nextDouble() < exact - (int) exact ? 1 : 0);
        // The cap applies after the chance rounding.
        blocks = Math.min(blocks, Config.RAW_DATA_MAX_BLOCKS.get());
        if (blocks <= 0) {
            return;
        }
        int radius = Config.RAW_DATA_SCATTER_RADIUS.get();
        int placed = 0;
        for (int i = 0; i < blocks; i++) {
            if (place(level, center, i == 0, random)) { // the first block tries the spill position first
                placed++;
            }
        }
        if (placed > 0) {
            level.playSound(null, center, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 1F, 1.4F);
            // The particle count grows with the blocks placed, spread over half the scatter
            // radius.
            level.sendParticles(ParticleTypes.END_ROD, center.getX() + 0.5, center.getY() + 0.5, center.getZ() + 0.5,
                    4 * placed, radius * 0.5, radius * 0.5, radius * 0.5, 0.01);
        }
    }

    private static BlockPos scatter(BlockPos center, int radius, RandomSource random) {
        if (radius <= 0) {
            return center;
        }
        // Each axis gets a uniform offset in [-radius, radius]. Radius 2 gives offsets from -2 to
        // 2, a 5x5x5 cube.
        return center.offset(random.nextInt(radius * 2 + 1) - radius,
                random.nextInt(radius * 2 + 1) - radius,
                random.nextInt(radius * 2 + 1) - radius);
    }

    private static boolean place(ServerLevel level, BlockPos center, boolean centerFirst, RandomSource random) {
        int radius = Config.RAW_DATA_SCATTER_RADIUS.get();
        for (int i = 0; i < ATTEMPTS; i++) {
            // Only the first block's first attempt uses the spill position exactly.
            BlockPos pos = centerFirst && i == 0 ? center : scatter(center, radius, random);
            // Existing blocks are never replaced. Unloaded positions are skipped rather than
            // loaded.
            if (!level.isLoaded(pos) || !level.getBlockState(pos).isAir()) {
                continue;
            }
            // A new random block is drawn for every free position. An empty registry ends the
            // attempt for this block.
            Optional<Holder.Reference<Block>> candidate = BuiltInRegistries.BLOCK.getRandom(random);
            if (candidate.isEmpty()) {
                return false;
            }
            BlockState state = candidate.get().value().defaultBlockState();
            if (isSuitable(level, state, pos)) {
                level.setBlockAndUpdate(pos, state);
                return true;
            }
        }
        return false; // no free spot with a suitable block found
    }

    /** Block entities, liquids, air, falling, unbreakable and item-less blocks are left out. */
    private static boolean isSuitable(ServerLevel level, BlockState state, BlockPos pos) {
        Block block = state.getBlock();
        if (block instanceof EntityBlock || block instanceof LiquidBlock || state.isAir() || state.is(NEVER)) {
            return false;
        }
        if (block instanceof FallingBlock) {
            return false;
        }
        Item asItem = block.asItem(); // blocks without an item form are skipped
        // A negative destroy speed marks an unbreakable block.
        if (asItem == Items.AIR || state.getDestroySpeed(level, pos) < 0.0F) {
            return false;
        }
        // This rejects blocks that need support they would not have here.
        return state.canSurvive(level, pos);
    }
}
