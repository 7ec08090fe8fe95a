// Stand-in for Minecraft: an explosion in a level: which blocks it destroyed and which entities it hit.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.jetbrains.annotations.Nullable;

/**
 * Finds in explode() the non-air blocks within the radius whose random power beats their
 * resistance, then hurts and pushes living entities within twice the radius; finalizeExplosion()
 * removes those blocks and may drop them. Unlike Minecraft, it tests every block in a sphere
 * instead of casting rays, and damage ignores how much of an entity is exposed.
 */
public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    /**
     * No fire is placed in this stub, unlike Minecraft when this is true.
     */
    private final boolean fire;
    private final BlockInteraction blockInteraction;
    private final List<BlockPos> toBlow = new ArrayList<>();
    private final Map<Entity, Float> hitEntities = new LinkedHashMap<>();

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.blockInteraction = blockInteraction;
    }

    public void explode() {
        RandomSource random = level.getRandom();
        Vec3 center = center();
        if (blockInteraction != BlockInteraction.KEEP && radius > 0) {
            int r = (int) Math.ceil(radius);
            BlockPos origin = BlockPos.containing(x, y, z);
            for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-r, -r, -r), origin.offset(r, r, r))) {
                double distance = Vec3.atCenterOf(pos).distanceTo(center);
                if (distance > radius || level.isOutsideBuildHeight(pos)) {
                    continue;
                }
                BlockState state = level.getBlockState(pos);
                if (state.isAir()) {
                    continue;
                }
                double power = radius * (0.7 + random.nextFloat() * 0.6) - distance * 0.75;
                float resistance = state.getBlock().getExplosionResistance();
                if (!state.getFluidState().isEmpty() && state.liquid()) {
                    resistance = Math.max(resistance, 100.0F);
                }
                if (power - (resistance + 0.3) * 0.3 > 0) {
                    toBlow.add(pos.immutable());
                }
            }
        }
        double reach = radius * 2.0;
        if (reach > 0) {
            AABB area = new AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
            DamageSource damage = level.damageSources().explosion(source, source);
            for (Entity entity : level.getEntities(source, area, e -> e.isAlive())) {
                double distance = entity.position().distanceTo(center);
                if (distance > reach) {
                    continue;
                }
                double impact = 1.0 - distance / reach;
                float amount = (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0);
                if (entity.hurt(damage, amount)) {
                    hitEntities.put(entity, amount);
                }
                Vec3 away = entity.position().subtract(center).normalize();
                entity.setDeltaMovement(entity.getDeltaMovement().add(away.scale(impact)));
            }
        }
    }

    public void finalizeExplosion() {
        RandomSource random = level.getRandom();
        for (BlockPos pos : toBlow) {
            BlockState state = level.getBlockState(pos);
            if (state.isAir()) {
                continue;
            }
            BlockEntity blockEntity = level.getBlockEntity(pos);
            boolean drop = blockInteraction == BlockInteraction.DESTROY
                  || blockInteraction == BlockInteraction.DESTROY_WITH_DECAY && random.nextFloat() < 1.0F / radius;
            level.removeBlock(pos, false);
            if (drop) {
                Block.dropResources(state, level, pos, blockEntity);
            }
        }
    }

    public Vec3 center() {
        return new Vec3(x, y, z);
    }

    @Override
    public String toString() {
        return "Explosion[" + center() + ", radius " + radius + ", " + blockInteraction + ", " + toBlow.size() + " blocks]";
    }

    public enum BlockInteraction {
        KEEP,
        DESTROY,
        DESTROY_WITH_DECAY,
        TRIGGER_BLOCK
    }
}
