/*
 * Implements a redstone-triggered antimatter charge. A redstone signal at placement or on a
 * neighbour change primes the block, which sets PRIMED and schedules a tick. When that tick fires
 * the charge detonates: it can delete blocks in a sphere, damages living entities with distance
 * falloff, deletes dropped items and releases radiation. Charges caught in the sphere are primed
 * on a short fuse instead of removed, so blasts chain. Radius, damage, fuse length, fallout and
 * whether blocks are destroyed all come from Config.
 */
package com.welradex.mekanism_better_antimatter.common.block;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;

import mekanism.api.radiation.IRadiationManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;

import org.jetbrains.annotations.NotNull;

public class AntimatterChargeBlock extends Block {

    /**
     * Block-state flag for a charge whose fuse is running; it gates re-priming, the detonation
     * tick and the client particles.
     */
    public static final BooleanProperty PRIMED = BooleanProperty.create("primed");
    /**
     * Blocks in this tag survive the blast sphere.
     */
    public static final TagKey<Block> IMMUNE = TagKey.create(Registries.BLOCK, Mekanism_better_antimatter.rl("antimatter_charge_immune"));
    /**
     * Damage type key, resolved from the registry at each detonation.
     */
    public static final ResourceKey<DamageType> ANNIHILATION = ResourceKey.create(Registries.DAMAGE_TYPE, Mekanism_better_antimatter.rl("annihilation"));
    /**
     * Fuse in ticks for charges primed by another charge's blast, used instead of the configured
     * fuse.
     */
    private static final int CHAIN_FUSE = 5;

    public AntimatterChargeBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(this.stateDefinition.any().setValue(PRIMED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        builder.add(PRIMED);
    }

    @Override
    protected void onPlace(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState oldState, boolean movedByPiston) {
        // Only a fresh placement counts, not a state change of this same block such as setting
        // PRIMED.
        if (!oldState.is(this) && level.hasNeighborSignal(pos)) {
            prime(level, pos, state, Config.CHARGE_FUSE_TICKS.get());
        }
    }

    @Override
    protected void neighborChanged(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Block neighborBlock, @NotNull BlockPos neighborPos, boolean movedByPiston) {
        // Any neighbour update while powered calls prime, and prime ignores charges already
        // primed, so repeated updates do not restart the fuse.
        if (level.hasNeighborSignal(pos)) {
            prime(level, pos, state, Config.CHARGE_FUSE_TICKS.get());
        }
    }

    private void prime(Level level, BlockPos pos, BlockState state, int fuseTicks) {
        // Priming happens on the server only, and the PRIMED check keeps a running fuse from being
        // scheduled again.
        if (level.isClientSide || state.getValue(PRIMED)) {
            return;
        }
        level.setBlock(pos, state.setValue(PRIMED, true), Block.UPDATE_ALL);
        level.scheduleTick(pos, this, fuseTicks);
        level.playSound(null, pos, SoundEvents.TNT_PRIMED, SoundSource.BLOCKS, 1.0f, 0.6f);
    }

    @Override
    protected void tick(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        // Only a primed state detonates; a scheduled tick reaching an unprimed charge does
        // nothing.
        if (state.getValue(PRIMED)) {
            detonate(level, pos);
        }
    }

    @Override
    public void animateTick(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        // This display tick runs on the client; unprimed charges show no particles.
        if (!state.getValue(PRIMED)) {
            return;
        }
        // Portal particles drift up from the top while primed.
        level.addParticle(ParticleTypes.REVERSE_PORTAL, pos.getX() + random.nextDouble(), pos.getY() + 1.0, pos.getZ() + random.nextDouble(), 0.0, 0.05, 0.0);
    }

    private void detonate(ServerLevel level, BlockPos center) {
        // The charge is removed first so the centre is already air when the sphere loop reaches
        // it.
        level.removeBlock(center, false);

        int radius = Config.CHARGE_RADIUS.get();
        // Adding half a block rounds the sphere out. With radius 3 the limit is 12.25, so offset
        // (3,1,1) at 11 is destroyed while (3,2,0) at 13 is kept.
        double radiusSq = (radius + 0.5) * (radius + 0.5);
        Vec3 centreVec = Vec3.atCenterOf(center);

        // Block destruction sphere.
        if (Config.CHARGE_DESTROYS_BLOCKS.get()) {
            BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dy = -radius; dy <= radius; dy++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        if (dx * dx + dy * dy + dz * dz > radiusSq) {
                            continue;
                        }
                        // The mutable position is reused for every offset, which is why annihilate
                        // copies it before scheduling a chain tick.
                        mutable.set(center.getX() + dx, center.getY() + dy, center.getZ() + dz);
                        annihilate(level, mutable);
                    }
                }
            }
        }

        // Entity damage: distance-falloff so entities at the rim take less.
        AABB damageBox = new AABB(center).inflate(radius);
        DamageSource damageSource = new DamageSource(level.registryAccess()
                .registryOrThrow(Registries.DAMAGE_TYPE)
                .getHolderOrThrow(ANNIHILATION));
        double baseDamage = Config.CHARGE_DAMAGE.get();
        for (var entity : level.getEntities((Entity) null, damageBox, Entity::isAlive)) {
            double dist = entity.position().distanceTo(centreVec);
            // The search box is a cube, so entities in its corners beyond radius plus half a block
            // are skipped to keep the sphere shape.
            if (dist > radius + 0.5) {
                continue;
            }
            // Dropped items inside the sphere are deleted rather than damaged.
            if (entity instanceof ItemEntity itemEntity) {
                itemEntity.discard();
                continue;
            }
            if (entity instanceof LivingEntity living) {
                // Linear falloff over radius + 1. With radius 3, an entity 2 blocks out takes half
                // the base damage, and one at the 3.5-block rim takes an eighth.
                float dmg = (float) (baseDamage * (1.0 - (dist / (radius + 1.0))));
                living.hurt(damageSource, dmg);
            }
        }

        // Radiation fallout.
        double fallout = Config.CHARGE_RADIATION.get();
        // Fallout is skipped when the configured amount is zero or negative.
        if (fallout > 0) {
            IRadiationManager.INSTANCE.radiate(level, center, fallout);
        }

        // Effects: a thunderous flash plus a beacon-style sound.
        level.sendParticles(ParticleTypes.EXPLOSION_EMITTER, centreVec.x, centreVec.y, centreVec.z, 1, 0.0, 0.0, 0.0, 0.0);
        // 200 particles spread over 0.4 of the radius on each axis; sendParticles sends them out
        // to nearby clients.
        level.sendParticles(ParticleTypes.REVERSE_PORTAL, centreVec.x, centreVec.y, centreVec.z, 200, radius * 0.4, radius * 0.4, radius * 0.4, 0.3);
        level.playSound(null, center, SoundEvents.GENERIC_EXPLODE.value(), SoundSource.BLOCKS, 4.0f, 0.5f);
        level.playSound(null, center, SoundEvents.BEACON_DEACTIVATE, SoundSource.BLOCKS, 4.0f, 0.5f);
    }

    private void annihilate(ServerLevel level, BlockPos pos) {
        // Unloaded positions are skipped so the blast does not load chunks.
        if (!level.isLoaded(pos)) {
            return;
        }
        BlockState state = level.getBlockState(pos);
        if (state.isAir()) {
            return;
        }
        if (state.getBlock() instanceof AntimatterChargeBlock chain) {
            // A charge in range is primed on the short chain fuse instead of destroyed. The
            // position is copied because the caller's mutable position keeps changing.
            chain.prime(level, pos.immutable(), state, CHAIN_FUSE);
            return;
        }
        // Tagged immune blocks and unbreakable blocks, whose destroy speed is negative, are left
        // in place.
        if (state.is(IMMUNE) || state.getDestroySpeed(level, pos) < 0) {
            return;
        }
        // Void any items held in inventories before destroying.
        BlockEntity blockEntity = state.hasBlockEntity() ? level.getBlockEntity(pos) : null;
        // Inventories are emptied first, plain containers directly and other block entities
        // through their item-handler capability, so the contents vanish with the block.
        if (blockEntity instanceof Container container) {
            container.clearContent();
        } else if (blockEntity != null) {
            var handler = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, state, blockEntity, null);
            if (handler != null) {
                for (int slot = 0; slot < handler.getSlots(); slot++) {
                    // Extracting Integer.MAX_VALUE with simulate set to false takes the whole
                    // stack from each slot.
                    handler.extractItem(slot, Integer.MAX_VALUE, false);
                }
            }
        }
        level.removeBlock(pos, false);
    }
}
