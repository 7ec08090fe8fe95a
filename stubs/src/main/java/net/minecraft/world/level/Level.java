// Stand-in for Minecraft: an in-memory world (blocks, block entities, entities, ticks, time, weather, signals, explosions).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.SectionPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.ticks.LevelTicks;
import net.minecraft.world.ticks.TickPriority;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.capabilities.BlockCapability;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps a whole world in memory: block states in a map with air left out, block entities,
 * entities, scheduled block ticks, time and weather. Unlike Minecraft there are no chunks,
 * lighting or clients; sounds and explosions are recorded in lists for inspection. setBlock drives
 * the removal, placement, block entity and neighbour callbacks that blocks see.
 */
public abstract class Level extends AttachmentHolder implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
    public static final int TICKS_PER_DAY = 24000;
    private static final int MAX_TICKS_PER_TICK = 65536;

    public final boolean isClientSide;
    public final RandomSource random;
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private final RegistryAccess registryAccess;
    private final DamageSources damageSources;

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final LevelTicks<Block> blockTicks = new LevelTicks<>();
    private final Set<Long> unloadedChunks = new HashSet<>();
    private final Map<BlockPos, List<BooleanSupplier>> capabilityListeners = new HashMap<>();

    private Holder<Biome> biome = Holder.direct(Biome.PLAINS);

    protected long gameTime;
    protected long dayTime;
    protected boolean raining;
    protected boolean thundering;

    private final List<Explosion> explosions = new ArrayList<>();
    private final List<PlayedSound> playedSounds = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, DimensionType dimensionType, boolean isClientSide, long seed) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
        this.isClientSide = isClientSide;
        this.random = RandomSource.create(seed);
        this.registryAccess = new LevelRegistryAccess();
        this.damageSources = new DamageSources(registryAccess);
        Blocks.AIR.defaultBlockState();
    }

    private static final class LevelRegistryAccess implements RegistryAccess {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
            if (registryKey == (ResourceKey) Registries.DAMAGE_TYPE) {
                return Optional.of((Registry<T>) (Registry) DamageTypes.registry());
            }
            return RegistryAccess.BUILT_IN.lookup(registryKey);
        }
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public DimensionType dimensionType() {
        return dimensionType;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    @Override
    public long getGameTime() {
        return gameTime;
    }

    /**
     * Uses a fixed window of dayTime plus thunder, whereas Minecraft derives this from sky
     * darkening.
     */
    public boolean isDay() {
        if (dimensionType.hasFixedTime()) {
            return false;
        }
        long time = Math.floorMod(dayTime, (long) TICKS_PER_DAY);
        boolean sunUp = time < 13000 || time >= 23000;
        return sunUp && !isThundering();
    }

    public boolean isNight() {
        return !dimensionType.hasFixedTime() && !isDay();
    }

    public boolean isRaining() {
        return raining;
    }

    public boolean isThundering() {
        return raining && thundering;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        // pos is ignored; every position has the same biome.
        return biome;
    }

    public int getMinBuildHeight() {
        return dimensionType.minY();
    }

    public int getMaxBuildHeight() {
        return dimensionType.minY() + dimensionType.height();
    }

    public boolean isOutsideBuildHeight(int y) {
        return y < getMinBuildHeight() || y >= getMaxBuildHeight();
    }

    public boolean isOutsideBuildHeight(BlockPos pos) {
        return isOutsideBuildHeight(pos.getY());
    }

    public boolean isInWorldBounds(BlockPos pos) {
        return !isOutsideBuildHeight(pos) && Math.abs(pos.getX()) < 30_000_000 && Math.abs(pos.getZ()) < 30_000_000;
    }

    private static long chunkKey(int chunkX, int chunkZ) {
        return (long) chunkX & 0xFFFFFFFFL | ((long) chunkZ & 0xFFFFFFFFL) << 32;
    }

    public boolean hasChunk(int chunkX, int chunkZ) {
        return !unloadedChunks.contains(chunkKey(chunkX, chunkZ));
    }

    @Override
    public boolean hasChunkAt(BlockPos pos) {
        return hasChunk(SectionPos.blockToSectionCoord(pos.getX()), SectionPos.blockToSectionCoord(pos.getZ()));
    }

    public boolean isLoaded(BlockPos pos) {
        return isInWorldBounds(pos) && hasChunkAt(pos);
    }

    /**
     * Scans the column above pos for an occluding or liquid block, unlike Minecraft, which uses
     * heightmaps.
     */
    public boolean canSeeSky(BlockPos pos) {
        if (!dimensionType.hasSkyLight()) {
            return false;
        }
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int y = Math.max(pos.getY(), getMinBuildHeight()); y < getMaxBuildHeight(); y++) {
            BlockState state = blocks.get(cursor.set(pos.getX(), y, pos.getZ()));
            if (state != null && !state.isAir() && (state.canOcclude() || state.liquid())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        if (isOutsideBuildHeight(pos)) {
            return Blocks.VOID_AIR.defaultBlockState();
        }
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    /**
     * Only UPDATE_NEIGHBORS and UPDATE_MOVE_BY_PISTON are read from flags, and recursionLeft is
     * ignored; Minecraft also runs shape updates, lighting and client sync here.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (isOutsideBuildHeight(pos)) {
            return false;
        }
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        boolean moved = (flags & Block.UPDATE_MOVE_BY_PISTON) != 0;
        if (!isClientSide) {
            old.onRemove(this, pos, state, moved);
        }
        if (state.hasBlockEntity()) {
            BlockEntity existing = blockEntities.get(pos);
            if (existing != null && existing.isValidBlockState(state)) {
                existing.setBlockState(state);
            } else {
                if (existing != null) {
                    removeBlockEntity(pos);
                }
                BlockEntity created = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
                if (created != null) {
                    setBlockEntity(created);
                }
            }
        }
        if (!isClientSide) {
            state.onPlace(this, pos, old, moved);
        }
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            updateNeighborsAt(pos, old.getBlock());
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, Block.UPDATE_ALL);
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        BlockState replacement = getFluidState(pos).createLegacyBlock();
        return setBlock(pos, replacement, Block.UPDATE_ALL | (isMoving ? Block.UPDATE_MOVE_BY_PISTON : 0));
    }

    @Override
    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        BlockEntity previous = blockEntities.get(pos);
        if (previous != null && previous != blockEntity) {
            previous.setRemoved();
        }
        blockEntity.setLevel(this);
        blockEntity.clearRemoved();
        blockEntities.put(pos, blockEntity);
        blockEntity.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) {
            removed.setRemoved();
            invalidateCapabilities(pos);
        }
    }

    /**
     * Empty in this stub, whereas Minecraft marks the chunk as needing saving.
     */
    public void blockEntityChanged(BlockPos pos) {
    }

    public List<BlockEntity> getBlockEntities() {
        return new ArrayList<>(blockEntities.values());
    }

    public void updateNeighborsAt(BlockPos pos, Block sourceBlock) {
        for (Direction direction : Direction.values()) {
            neighborChanged(pos.relative(direction), sourceBlock, pos);
        }
    }

    public void neighborChanged(BlockPos pos, Block sourceBlock, BlockPos sourcePos) {
        if (isClientSide || isOutsideBuildHeight(pos)) {
            return;
        }
        getBlockState(pos).handleNeighborChanged(this, pos, sourceBlock, sourcePos, false);
    }

    /**
     * Empty in this stub, whereas Minecraft notifies nearby comparators.
     */
    public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {
    }

    public int getSignal(BlockPos pos, Direction direction) {
        BlockState state = getBlockState(pos);
        int signal = state.getSignal(this, pos, direction);
        return state.isRedstoneConductor(this, pos) ? Math.max(signal, getDirectSignalTo(pos)) : signal;
    }

    public int getDirectSignal(BlockPos pos, Direction direction) {
        return getBlockState(pos).getDirectSignal(this, pos, direction);
    }

    public int getDirectSignalTo(BlockPos pos) {
        int best = 0;
        for (Direction direction : Direction.values()) {
            best = Math.max(best, getDirectSignal(pos.relative(direction), direction));
        }
        return best;
    }

    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (getSignal(pos.relative(direction), direction) > 0) {
                return true;
            }
        }
        return false;
    }

    public LevelTicks<Block> getBlockTicks() {
        return blockTicks;
    }

    @Override
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduleTick(pos, block, delay, TickPriority.NORMAL);
    }

    public void scheduleTick(BlockPos pos, Block block, int delay, TickPriority priority) {
        blockTicks.schedule(pos, block, gameTime + delay, priority);
    }

    protected void runBlockTicks() {
        blockTicks.tick(gameTime, MAX_TICKS_PER_TICK, (pos, block) -> {
            BlockState state = getBlockState(pos);
            if (state.is(block) && this instanceof net.minecraft.server.level.ServerLevel server) {
                state.tick(server, pos, random);
            }
        });
    }

    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity)) {
            return false;
        }
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB area, Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity != except && !entity.isRemoved() && entity.getBoundingBox().intersects(area) && predicate.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(area)) {
                T cast = type.cast(entity);
                if (predicate.test(cast)) {
                    found.add(cast);
                }
            }
        }
        return found;
    }

    public List<? extends Player> players() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player && !player.isRemoved()) {
                players.add(player);
            }
        }
        return players;
    }

    public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return explode(source, x, y, z, radius, false, interaction);
    }

    public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, fire, interaction.blockInteraction);
        if (!isClientSide) {
            explosion.explode();
            explosion.finalizeExplosion();
        }
        // Recorded on both sides, even on the client where nothing was computed.
        explosions.add(explosion);
        return explosion;
    }

    public List<Explosion> getExplosions() {
        return Collections.unmodifiableList(explosions);
    }

    public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    /**
     * Only records the sound; nothing is played or sent to players.
     */
    public void playSound(@Nullable Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(new PlayedSound(sound, source, new Vec3(x, y, z), volume, pitch));
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    @Nullable
    public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, @Nullable BlockState state, @Nullable BlockEntity blockEntity, C context) {
        return capability.getCapability(this, pos, state, blockEntity, context);
    }

    public void invalidateCapabilities(BlockPos pos) {
        List<BooleanSupplier> listeners = capabilityListeners.get(pos);
        if (listeners != null) {
            listeners.removeIf(listener -> !listener.getAsBoolean());
            if (listeners.isEmpty()) {
                capabilityListeners.remove(pos);
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + dimension.location() + "]";
    }

    public record PlayedSound(SoundEvent sound, SoundSource source, Vec3 position, float volume, float pitch) {
    }

    /**
     * Each constant maps to a fixed interaction here, whereas Minecraft picks it from game rules
     * such as mob griefing and explosion drop decay.
     */
    public enum ExplosionInteraction {
        NONE(Explosion.BlockInteraction.KEEP),
        BLOCK(Explosion.BlockInteraction.DESTROY_WITH_DECAY),
        MOB(Explosion.BlockInteraction.DESTROY),
        TNT(Explosion.BlockInteraction.DESTROY_WITH_DECAY),
        TRIGGER(Explosion.BlockInteraction.TRIGGER_BLOCK);

        final Explosion.BlockInteraction blockInteraction;

        ExplosionInteraction(Explosion.BlockInteraction blockInteraction) {
            this.blockInteraction = blockInteraction;
        }
    }
}
