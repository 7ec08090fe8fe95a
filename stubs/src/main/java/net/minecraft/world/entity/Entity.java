// Stand-in for Minecraft: something that moves in a level; carries NeoForge data attachments.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import org.jetbrains.annotations.Nullable;

public abstract class Entity extends AttachmentHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid;
    protected final RandomSource random;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    public boolean hasImpulse;
    public int tickCount;
    public int invulnerableTime;
    private boolean onGround;
    private boolean invulnerable;
    private boolean shiftKeyDown;
    @Nullable
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random, so a seeded level repeats entity randoms and UUIDs;
        // Minecraft gives each entity an independent random.
        this.random = RandomSource.create(level.getRandom().nextLong());
        this.uuid = new UUID(random.nextLong(), random.nextLong());
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public Component getName() {
        return type.getDescription();
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public void setPos(Vec3 pos) {
        this.position = pos;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position);
    }

    public BlockPos getOnPos() {
        return BlockPos.containing(position.x, position.y - 0.2, position.z);
    }

    public float getBbWidth() {
        return type.getWidth();
    }

    public float getBbHeight() {
        return type.getHeight();
    }

    public AABB getBoundingBox() {
        double half = getBbWidth() / 2.0;
        return new AABB(position.x - half, position.y, position.z - half, position.x + half, position.y + getBbHeight(), position.z + half);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public double distanceToSqr(double x, double y, double z) {
        return position.distanceToSqr(x, y, z);
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isInvulnerableTo(DamageSource source) {
        // Omits the creative-player, fire-immunity and fall-immunity cases Minecraft also checks.
        return isRemoved() || invulnerable && !source.is(DamageTypes.BYPASSES_INVULNERABILITY);
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public void remove(RemovalReason reason) {
        // Only records the first reason; Minecraft also detaches riders and notifies the level's
        // entity callback.
        if (removalReason == null) {
            removalReason = reason;
        }
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public void sendSystemMessage(Component message) {
    }

    public void tick() {
        // Minecraft's Entity.tick only calls baseTick; here the base class also moves the entity
        // and runs block contact.
        baseTick();
        if (isRemoved()) {
            return;
        }
        applySimpleMotion();
        if (!isRemoved()) {
            touchBlocks();
        }
    }

    public void baseTick() {
        // Only counts ticks and invulnerability here; Minecraft's baseTick also handles fire,
        // fluids and falling out of the world.
        tickCount++;
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
    }

    protected void touchBlocks() {
        if (level.isClientSide || isRemoved()) {
            return;
        }
        AABB box = getBoundingBox().deflate(1.0E-5);
        BlockPos min = BlockPos.containing(box.minX, box.minY, box.minZ);
        BlockPos max = BlockPos.containing(box.maxX, box.maxY, box.maxZ);
        for (BlockPos pos : BlockPos.betweenClosed(min, max)) {
            BlockState state = level.getBlockState(pos);
            if (!state.isAir()) {
                state.entityInside(level, pos, this);
                if (isRemoved()) {
                    return;
                }
            }
        }
        updateOnGround();
        if (onGround) {
            BlockPos below = getOnPos();
            BlockState state = level.getBlockState(below);
            if (!state.isAir()) {
                state.getBlock().stepOn(level, below, state, this);
            }
        }
    }

    private void updateOnGround() {
        BlockPos below = BlockPos.containing(position.x, position.y - 0.01, position.z);
        onGround = level.getBlockState(below).isSolid() && position.y - (below.getY() + 1) < 0.01;
    }

    protected double getDefaultGravity() {
        return 0.0;
    }

    protected void applySimpleMotion() {
        double gravity = getDefaultGravity();
        if (gravity <= 0.0 && deltaMovement.lengthSqr() == 0.0) {
            return;
        }
        Vec3 motion = deltaMovement.add(0, -gravity, 0);
        double nx = position.x + motion.x;
        double ny = position.y + motion.y;
        double nz = position.z + motion.z;
        onGround = false;
        // Only downward motion is stopped, and only by the block at the target point; unlike
        // Minecraft's move, there is no horizontal or upward collision.
        if (motion.y < 0) {
            BlockPos landing = BlockPos.containing(nx, ny, nz);
            if (level.getBlockState(landing).isSolid() && position.y >= landing.getY() + 1 - 1.0E-7) {
                ny = landing.getY() + 1;
                motion = new Vec3(motion.x, 0, motion.z);
                onGround = true;
            }
        }
        if (ny < level.getMinBuildHeight() - 64) {
            setPos(nx, ny, nz);
            remove(RemovalReason.DISCARDED);
            return;
        }
        setPos(nx, ny, nz);
        double drag = onGround ? 0.6 * 0.98 : 0.98;
        deltaMovement = new Vec3(motion.x * drag, motion.y * 0.98, motion.z * drag);
        if (deltaMovement.lengthSqr() < 1.0E-10) {
            deltaMovement = Vec3.ZERO;
        }
    }

    /**
     * Empty here, whereas Minecraft declares both save-data hooks abstract.
     */
    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + " at " + position + (isRemoved() ? ", removed " + removalReason : "") + "]";
    }

    public enum RemovalReason {
        KILLED(true),
        DISCARDED(true),
        UNLOADED_TO_CHUNK(false),
        UNLOADED_WITH_PLAYER(false),
        CHANGED_DIMENSION(false);

        private final boolean destroy;

        RemovalReason(boolean destroy) {
            this.destroy = destroy;
        }
    }
}
