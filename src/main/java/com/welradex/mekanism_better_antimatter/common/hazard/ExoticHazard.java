package com.welradex.mekanism_better_antimatter.common.hazard;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;
import com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.ChemicalRegistry;

import java.util.List;

import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalTank;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

/**
 * The exotic matter hazard model: records leaks as contamination and turns
 * contamination magnitude into normalised strengths and field geometry.
 */
public final class ExoticHazard {

    /** Blocks removed outright by exotic contamination. */
    public static final TagKey<Block> DECAYS =
          TagKey.create(Registries.BLOCK, Mekanism_better_antimatter.rl("exotic_decays"));

    /** Blocks turned to coarse dirt by exotic contamination. */
    public static final TagKey<Block> BARREN =
          TagKey.create(Registries.BLOCK, Mekanism_better_antimatter.rl("exotic_barren"));

    /** Entity types unaffected by exotic matter. */
    public static final TagKey<EntityType<?>> IMMUNE =
          TagKey.create(Registries.ENTITY_TYPE, Mekanism_better_antimatter.rl("exotic_immune"));

    /** The damage type for exotic dissolution, registered as a data-driven damage type. */
    public static final ResourceKey<DamageType> DISSOLUTION =
          ResourceKey.create(Registries.DAMAGE_TYPE, Mekanism_better_antimatter.rl("exotic_dissolution"));

    private ExoticHazard() {
    }


    /** Whether a stack is the exotic matter this hazard reacts to. */
    public static boolean isExotic(ChemicalStack stack) {
        // The empty check comes first, so an empty stack never counts as exotic.
        return !stack.isEmpty() && stack.is(ChemicalRegistry.EXOTIC_MATTER);
    }


    /**
     * Records a leak at a point. Only exotic matter contaminates.
     *
     * @param level  host level
     * @param pos    where the matter escaped
     * @param matter the matter leaked, in mB
     */
    public static void leak(Level level, BlockPos pos, ChemicalStack matter) {
        // Client-side calls and non-exotic matter record nothing.
        if (level.isClientSide || !isExotic(matter)) {
            return;
        }
        if (!Config.HAZARD_ENABLED.get()) {
            return;
        }
        // The leaked amount in mB becomes the magnitude directly, so 1 mB adds 1.
        contaminate(level, pos, matter.getAmount());
    }

    public static void contaminate(Level level, BlockPos pos, double magnitude) {
        // Non-positive magnitudes are ignored, so no source is ever created with zero or negative
        // magnitude.
        if (level.isClientSide || magnitude <= 0 || !Config.HAZARD_ENABLED.get()) {
            return;
        }
        level.getData(AttachmentTypeRegistry.EXOTIC_CONTAMINATION).contaminate(pos, magnitude);
        // A null player sends the sound to every nearby listener.
        level.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 1, 0.6f);
    }


    public static void leak(Level level, BlockPos pos, List<IChemicalTank> tanks) {
        // Each tank is leaked separately, and each may merge into an existing source.
        for (IChemicalTank tank : tanks) {
            leak(level, pos, tank.getStack());
        }
    }


    /**
     * The hazard strength an amount of matter represents, as a normalised
     * hyperbolic curve rather than a linear multiple of the danger threshold:
     * returns diminish as magnitude climbs, approaching 1, and the reference
     * point in config sets where strength reaches one half.
     */
    public static double strength(double magnitude) {
        double reference = Config.HAZARD_REFERENCE_MAGNITUDE.get();
        // A zero magnitude gives 0. With a reference of 1000, a magnitude of 1000 gives 0.5 and
        // 3000 gives 0.75.
        return magnitude / (magnitude + reference);
    }


    /**
     * The area a magnitude of matter affects, in blocks, derived from the same
     * {@link #strength} curve so the reach grows with danger rather than jumping.
     */
    public static double radius(double magnitude) {
        double min = Config.HAZARD_MIN_RADIUS.get();
        // max is raised to at least min so that a misconfigured max cannot make reach shrink as
        // magnitude grows.
        double max = Math.max(min, Config.HAZARD_MAX_RADIUS.get());
        // With min 2, max 10 and strength 0.5, the radius is 6.
        return min + (max - min) * strength(magnitude);
    }


    /**
     * Total exotic intensity at a point: the sum of every source's normalised
     * contribution.
     */
    public static double intensityAt(Level level, Vec3 point) {
        // A level that was never contaminated reads 0 without attaching an empty record.
        if (!level.hasData(AttachmentTypeRegistry.EXOTIC_CONTAMINATION)) {
            return 0;
        }
        double total = 0;
        ExoticContaminationData data = level.getData(AttachmentTypeRegistry.EXOTIC_CONTAMINATION);
        for (ContaminationSource source : data.getSources()) {
            // The sum is unbounded, so overlapping sources can push intensity above 1.
            total += contribution(source, point);
        }
        return total;
    }

    /**
     * What one source contributes at a point. Strength tapers to zero at the
     * source's radius, which is also what makes radius the real safe distance: a
     * player standing exactly at it is standing in nothing.
     */
    static double contribution(ContaminationSource source, Vec3 point) {
        double radius = radius(source.magnitude());
        // Distance is measured from the centre of the source block.
        double distance = Math.sqrt(Vec3.atCenterOf(source.pos()).distanceToSqr(point));
        // Using >= also covers a radius of 0, so the division below never divides by zero.
        if (distance >= radius) {
            return 0;
        }
        // Falloff is linear. Strength 0.5 at distance 3 of radius 6 contributes 0.25.
        double falloff = 1.0 - distance / radius;
        return strength(source.magnitude()) * falloff;
    }


    /**
     * Seconds until every source reaching the given point has decayed below the
     * floor, whichever takes longest. Returns {@link Long#MAX_VALUE} when decay
     * never converges.
     */
    public static long secondsUntilClear(Level level, Vec3 point) {
        // A level that was never contaminated is already clear.
        if (!level.hasData(AttachmentTypeRegistry.EXOTIC_CONTAMINATION)) {
            return 0;
        }
        double rate = Config.HAZARD_DECAY_PER_SECOND.get();
        double minimum = Config.HAZARD_MIN_MAGNITUDE.get();

        long longest = 0;
        ExoticContaminationData data = level.getData(AttachmentTypeRegistry.EXOTIC_CONTAMINATION);
        for (ContaminationSource source : data.getSources()) {
            // Sources that do not reach the point, or are already at or below the floor, do not
            // delay clearing.
            if (contribution(source, point) <= 0.0 || source.magnitude() <= minimum) {
                continue;
            }
            // The rate is only tested once a source actually reaches the point, so a non-shrinking
            // rate with nothing nearby still returns 0.
            if (rate >= 1d) {
                // Decay that never converges has no finite answer.
                return Long.MAX_VALUE;
            }
            // decay steps once per second:
            //   magnitude * rate^k = minimum  solved for  k
            double seconds = Math.log(source.magnitude() / minimum) / -Math.log(rate);
            // Rounded up to whole decay steps. With magnitude 100, floor 1 and rate 0.5, the
            // result is 6.64, which gives 7.
            longest = Math.max(longest, (long) Math.ceil(seconds));
        }
        return longest;
    }


    /**
     * Whether an entity's exotic shielding fully protects it from dissolution.
     */
    public static boolean isProtected(LivingEntity entity) {
        // Only complete protection counts here. Partial shielding only scales damage in the
        // ticker.
        return ExoticShielding.protection(entity) >= 1.0;
    }
}
