/*
 * Runs the contamination simulation on each server level after its tick. Every 20th game tick the
 * level's sources decay first; then, only when the hazard is enabled, sources at entity-ticking
 * positions dose and damage living entities once a second, strip blocks every tick and emit
 * particles every 10th tick. Each source's magnitude sets its strength and radius through
 * ExoticHazard, so all effects scale with how much leaked. Decay runs before the enabled check, so
 * contamination keeps fading while the hazard is switched off.
 */
package com.welradex.mekanism_better_antimatter.common.hazard;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

import org.joml.Vector3f;

/**
 * Drives the per-level simulation: decay, then the dissolution of entities and
 * blocks inside exotic contamination. All of it is scaled by each source's
 * strength, so a spill dissolves in proportion to how much actually leaked.
 */
@EventBusSubscriber(modid = "mekanism_better_antimatter")
public final class ExoticHazardTicker {

    /**
     * Built once and reused by every shimmer call.
     */
    private static final DustParticleOptions PARTICLE =
          new DustParticleOptions(new Vector3f(0.20784314f, 0.9411765f, 0.8156863f), 1.2f);

    private ExoticHazardTicker() {
    }

    @SubscribeEvent
    public static void onLevelTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        // Checking hasData first keeps a level that never leaked from gaining an empty attachment
        // through getData.
        if (!level.hasData(AttachmentTypeRegistry.EXOTIC_CONTAMINATION)) {
            return;
        }
        ExoticContaminationData data = level.getData(AttachmentTypeRegistry.EXOTIC_CONTAMINATION);
        if (data.isEmpty()) {
            return;
        }

        long time = level.getGameTime();
        // True on game times divisible by 20, such as 40 or 60, so once-a-second work shares one
        // tick.
        boolean second = time % 20 == 0;
        if (second) {
            // Decay steps here must stay once per second, because secondsUntilClear in
            // ExoticHazard assumes one step per second.
            data.decay();
        }
        if (!Config.HAZARD_ENABLED.get()) {
            return;
        }

        // Only sources in entity-ticking positions act this tick. The rest keep
        // decaying above but do nothing else.
        List<ContaminationSource> active = new ArrayList<>();
        // The filtered copy is taken after decay, so sources dropped by decay this tick never act.
        for (ContaminationSource source : data.getSources()) {
            if (level.isPositionEntityTicking(source.pos())) {
                active.add(source);
            }
        }
        if (second && !active.isEmpty()) {
            // Damage runs only on second ticks, so the per-second damage setting is applied once
            // per pass, not every tick.
            dissolveEntities(level, active);
        }
        for (ContaminationSource source : active) {
            double strength = ExoticHazard.strength(source.magnitude());
            double radius = ExoticHazard.radius(source.magnitude());
            dissolveBlocks(level, source.pos(), strength, radius);
            if (time % 10 == 0) {
                shimmer(level, source.pos(), strength, radius);
            }
        }
    }


    private static void dissolveEntities(ServerLevel level, List<ContaminationSource> sources) {
        // A linked set removes entities caught by overlapping boxes, so each is dosed and hurt at
        // most once per pass.
        Set<LivingEntity> nearby = new LinkedHashSet<>();
        for (ContaminationSource source : sources) {
            // The box is a cube; contribution later returns zero at or beyond the radius, so
            // corner entities take nothing.
            AABB area = new AABB(source.pos()).inflate(ExoticHazard.radius(source.magnitude()));
            nearby.addAll(level.getEntitiesOfClass(LivingEntity.class, area, LivingEntity::isAlive));
        }
        if (nearby.isEmpty()) {
            return;
        }

        double dps = Config.HAZARD_DAMAGE_PER_SECOND.get();
        var registry = level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE);
        DamageSource cause = new DamageSource(registry.getHolderOrThrow(ExoticHazard.DISSOLUTION));
        long now = level.getGameTime();

        for (LivingEntity entity : nearby) {
            double strength = 0;
            for (ContaminationSource source : sources) {
                strength += ExoticHazard.contribution(source, entity.position());
            }
            // Strength 0.6 with protection 0.5 gives 0.3; full protection of 1.0 gives 0 and the
            // entity is skipped.
            double effective = strength * (1.0 - ExoticShielding.protection(entity));
            if (effective <= 0.001) {
                continue;
            }
            ExoticDose dose = entity.getData(AttachmentTypeRegistry.EXOTIC_DOSE);
            // absorb settles the old dose's decay to now before adding, and stores now as the new
            // moment.
            entity.setData(AttachmentTypeRegistry.EXOTIC_DOSE, dose.absorb(effective, now));
            // With 4 damage per second and effective 0.3 this is 1.2; amounts of 0.05 or less hurt
            // nothing, though the dose above is still absorbed.
            float amount = (float) (dps * effective);
            if (amount > 0.05f) {
                entity.hurt(cause, amount);
            }
        }
    }


    /**
     * Strips blocks from inside the field at a rate that builds up with strength.
     */
    private static void dissolveBlocks(ServerLevel level, BlockPos origin, double strength, double radius) {
        // Expected removals per tick; 10 blocks per second at strength 0.5 gives 0.25.
        double rate = Config.HAZARD_BLOCKS_PER_SECOND.get() * strength / 20.0;
        RandomSource random = level.getRandom();
        // Rounds stochastically: a rate of 2.3 gives 2 attempts, plus a third 30% of the time,
        // averaging 2.3.
        int attempts = (int) rate + (random.nextDouble() < rate - (int) rate ? 1 : 0);

        BlockPos.MutableBlockPos target = new BlockPos.MutableBlockPos();
        for (int i = 0; i < attempts; i++) {
            // Rejection-sampled, with a few tries, so blocks are mostly taken
            // from a sphere rather than a cube.
            double dx, dy, dz;
            int tries = 0;
            // After four misses the last point is kept even outside the sphere, so cube corners
            // can still be hit occasionally.
            do {
                dx = (random.nextDouble() * 2 - 1) * radius;
                dy = (random.nextDouble() * 2 - 1) * radius;
                dz = (random.nextDouble() * 2 - 1) * radius;
            } while (dx * dx + dy * dy + dz * dz > radius * radius && ++tries < 4);

            target.set(origin.getX() + Math.round(dx), origin.getY() + Math.round(dy), origin.getZ() + Math.round(dz));
            // Unloaded targets are skipped so dissolution never reaches into chunks that are not
            // loaded.
            if (!level.isLoaded(target)) {
                continue;
            }
            BlockState state = level.getBlockState(target);
            if (state.is(ExoticHazard.DECAYS)) {
                level.removeBlock(target, false);
            } else if (state.is(ExoticHazard.BARREN)) {
                // Barren blocks are not removed but degrade to coarse dirt.
                level.setBlockAndUpdate(target, Blocks.COARSE_DIRT.defaultBlockState());
            }
        }
    }


    private static void shimmer(ServerLevel level, BlockPos origin, double strength, double radius) {
        // Strength 0.5 gives 8 particles; strength below 1 keeps the count under 14.
        int count = 2 + (int) (strength * 12);
        // Particles spread over half the radius horizontally and a quarter vertically.
        double spread = radius * 0.5;
        level.sendParticles(
              PARTICLE,
              origin.getX() + 0.5,
              origin.getY() + 0.5,
              origin.getZ() + 0.5,
              count,
              spread,
              spread * 0.5,
              spread,
              0
        );
    }
}
