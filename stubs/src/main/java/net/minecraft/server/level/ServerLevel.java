// Stand-in for Minecraft: the server-side level that the launcher and tests create and tick.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

public class ServerLevel extends Level {
    private final long seed;
    private final List<SentParticles> sentParticles = new ArrayList<>();
    private int clearWeatherTime;
    private int rainTime;

    public ServerLevel() {
        this(0L);
    }

    public ServerLevel(long seed) {
        this(Level.OVERWORLD, DimensionType.DEFAULT_OVERWORLD, seed);
    }

    public ServerLevel(ResourceKey<Level> dimension, DimensionType dimensionType, long seed) {
        super(dimension, dimensionType, false, seed);
        this.seed = seed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayer> players() {
        return (List<ServerPlayer>) (List<?>) super.players();
    }

    public boolean isPositionEntityTicking(BlockPos pos) {
        return isLoaded(pos);
    }

    public void tick() {
        tick(() -> true);
    }

    /**
     * hasTimeLeft is ignored here; Minecraft's tick passes it on to chunk ticking and also ticks
     * chunks and raids, which this stub does not.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick(BooleanSupplier hasTimeLeft) {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(this));
        advanceWeather();
        gameTime++;
        // Day time advances on every tick without a fixed time; Minecraft also requires the
        // daylight-cycle game rule to be on.
        if (!dimensionType().hasFixedTime()) {
            dayTime++;
        }
        runBlockTicks();
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved() && isPositionEntityTicking(entity.blockPosition())) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
        for (BlockEntity blockEntity : getBlockEntities()) {
            BlockPos pos = blockEntity.getBlockPos();
            if (blockEntity.isRemoved() || blockEntity.getLevel() != this || !isPositionEntityTicking(pos)) {
                continue;
            }
            BlockState state = getBlockState(pos);
            if (!blockEntity.getType().isValid(state)) {
                continue;
            }
            BlockEntityTicker ticker = state.getTicker(this, blockEntity.getType());
            if (ticker != null) {
                ticker.tick(this, pos, state, blockEntity);
            }
        }
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(this));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
        }
    }

    /**
     * Weather only counts down: when rainTime reaches zero, rain and thunder stop, and no new
     * weather ever starts, unlike Minecraft's random weather cycle.
     */
    private void advanceWeather() {
        if (clearWeatherTime > 0) {
            clearWeatherTime--;
        }
        if (rainTime > 0 && --rainTime == 0) {
            setRaining(false);
            setThundering(false);
        }
    }

    /**
     * No packet is sent; the call is only recorded, and the return value counts players within 32
     * blocks of the point.
     */
    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        sentParticles.add(new SentParticles(particle, x, y, z, count, dx, dy, dz, speed));
        int sent = 0;
        for (ServerPlayer player : players()) {
            if (player.distanceToSqr(x, y, z) < 32 * 32) {
                sent++;
            }
        }
        return sent;
    }

    public record SentParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
    }
}
