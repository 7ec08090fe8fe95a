package com.welradex.mekanism_better_antimatter.common.block;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.Containers;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import org.jetbrains.annotations.NotNull;

/**
 * "Strange matter" block that converts neighbouring blocks into itself
 * ({@link com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry}).
 * <p>
 * The expansion is scheduled on the vanilla block-tick queue. Every generation carries
 * less budget ({@code DEPTH}), which bounds how far a single pocket can spread.
 */
public class StrangeMatterBlock extends Block {

    /** Remaining spread budget; 0 once a block has spread or has none left. */
    public static final IntegerProperty DEPTH = IntegerProperty.create("depth", 0, 15);

    /** Blocks that strange matter never converts. */
    public static final TagKey<Block> IMMUNE = TagKey.create(Registries.BLOCK, Mekanism_better_antimatter.rl("strange_matter_immune"));

    /** Damage type dealt to living entities touching strange matter. */
    public static final ResourceKey<DamageType> CONVERSION =
            ResourceKey.create(Registries.DAMAGE_TYPE, Mekanism_better_antimatter.rl("strange_matter"));

    public StrangeMatterBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A block placed without a chosen depth starts at 0, so it never spreads and only waits
        // for its expiry.
        registerDefaultState(stateDefinition.any().setValue(DEPTH, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        builder.add(DEPTH);
    }

    /**
     * Replace a block with strange matter and, if budget remains, schedule its
     * own spread.
     */
    public static boolean convert(ServerLevel level, BlockPos pos, int depth) {
        // Unloaded positions are skipped so the spread stops at loaded chunk edges instead of
        // reading unloaded terrain.
        if (!level.isLoaded(pos)) {
            return false;
        }
        BlockState state = level.getBlockState(pos);
        if (!canConvert(level, state, pos)) {
            return false;
        }
        // This must run before the block is replaced, because replacing it discards the block
        // entity and its items.
        spillContents(level, pos, state);

        StrangeMatterBlock block = (StrangeMatterBlock) BlockRegistry.STRANGE_MATTER.value();
        // DEPTH only accepts 0 to 15, so larger budgets are clamped to 15 rather than rejected by
        // the property.
        level.setBlockAndUpdate(pos, block.defaultBlockState().setValue(DEPTH, Math.min(depth, 15)));
        // Depth-0 blocks get no spread tick here; onPlace schedules their expiry instead.
        if (depth > 0) {
            level.scheduleTick(pos, block, spreadDelay(depth));
        }
        return true;
    }

    private static boolean canConvert(ServerLevel level, BlockState state, BlockPos pos) {
        // Existing strange matter is excluded so a new wave cannot overwrite a pocket and reset
        // its depth.
        if (state.isAir() || state.is(BlockRegistry.STRANGE_MATTER.value()) || state.is(IMMUNE)) {
            return false;
        }
        if (state.getBlock() instanceof LiquidBlock) {
            return false;
        }
        // Unbreakable blocks stay unbreakable.
        return state.getDestroySpeed(level, pos) >= 0;
    }

    /**
     * The eaten block is removed without a drop roll, so its stored items are dropped
     * instead - otherwise a chest would vanish along with everything stored in it.
     * Falls back to the block's item handler capability (null side) when the block
     * entity is not a plain container.
     */
    private static void spillContents(ServerLevel level, BlockPos pos, BlockState state) {
        if (!state.hasBlockEntity()) {
            return;
        }
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof Container container) {
            Containers.dropContents(level, pos, container);
            return;
        }
        // A null side asks for the handler that exposes the whole block rather than one face.
        IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, state, blockEntity, null);
        if (handler == null) {
            return;
        }
        for (int slot = 0; slot < handler.getSlots(); slot++) {
            // The extraction is real (not simulated), so the items leave the handler before being
            // dropped and are not duplicated.
            ItemStack stack = handler.extractItem(slot, Integer.MAX_VALUE, false);
            if (!stack.isEmpty()) {
                Containers.dropItemStack(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);
            }
        }
    }

    private static int spreadDelay(int depth) {
        // Delay grows with distance from the start. For example, max depth 10, depth 7, base 5,
        // slowdown 2 gives 3 steps travelled and 11 ticks. Depths above the maximum count as 0
        // travelled.
        int travelled = Math.max(0, Config.STRANGE_MAX_DEPTH.get() - depth);
        return Config.STRANGE_SPREAD_DELAY.get() + travelled * Config.STRANGE_SPREAD_SLOWDOWN.get();
    }

    @Override
    protected void tick(BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        int depth = state.getValue(DEPTH);
        if (depth <= 0) {
            // Spent block: no spread, just collapse.
            collapse(level, pos);
            return;
        }
        if (Config.STRANGE_ENABLED.get()) {
            for (Direction direction : Direction.values()) {
                // Each neighbour gets one less budget, so depth 3 spawns 2, then 1, then 0, which
                // does not spread.
                convert(level, pos.relative(direction), depth - 1);
            }
        }
        // Demote to 0 so the next tick collapses the block instead of spreading again.
        level.setBlock(pos, state.setValue(DEPTH, 0), Block.UPDATE_CLIENTS);
        level.scheduleTick(pos, this, lifetime(random));
    }

    @Override
    protected void onPlace(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState oldState, boolean movedByPiston) {
        // Depth-0 blocks without a pending tick still need their expiry scheduled.
        if (!level.isClientSide && state.getValue(DEPTH) == 0 && !level.getBlockTicks().hasScheduledTick(pos, this)) {
            level.scheduleTick(pos, this, lifetime(level.getRandom()));
        }
    }

    private static int lifetime(RandomSource random) {
        int base = Config.STRANGE_LIFETIME_TICKS.get();
        // The result is base plus up to half of base, e.g. 100 gives 100 to 149 ticks. max(1, ...)
        // keeps nextInt's bound positive when base is 0 or 1.
        return base + random.nextInt(Math.max(1, base / 2));
    }

    /** Removes the block with a particle and sound effect. */
    private static void collapse(ServerLevel level, BlockPos pos) {
        level.removeBlock(pos, false);
        level.sendParticles(ParticleTypes.REVERSE_PORTAL,
                pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                8, 0.3, 0.3, 0.3, 0.02);
        level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_BREAK, SoundSource.BLOCKS, 0.4f, 0.5f);
    }

    @Override
    protected void entityInside(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Entity entity) {
        touch(level, entity);
    }

    @Override
    public void stepOn(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, @NotNull Entity entity) {
        touch(level, entity);
    }

    private static void touch(Level level, Entity entity) {
        if (level.isClientSide || !(level instanceof ServerLevel serverLevel)) {
            return;
        }
        if (entity instanceof ItemEntity item) {
            // Items younger than the grace period survive, including items just spilled at a
            // converted position.
            if (item.getAge() >= Config.STRANGE_ITEM_GRACE_TICKS.get()) {
                serverLevel.sendParticles(ParticleTypes.REVERSE_PORTAL, item.getX(), item.getY() + 0.2, item.getZ(), 6, 0.1, 0.1, 0.1, 0.05);
                item.discard();
            }
            return;
        }
        if (entity instanceof LivingEntity living) {
            // This applies only on game ticks divisible by 10, which is twice per second at 20
            // ticks per second.
            if (level.getGameTime() % 10 != 0) {
                return;
            }
            double perSecond = Config.STRANGE_DAMAGE_PER_SECOND.get();
            // A config value of zero or less turns contact damage off.
            if (perSecond <= 0) {
                return;
            }
            // This throws if the strange_matter damage type is missing from the registry.
            DamageSource damage = new DamageSource(level.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(CONVERSION));
            // Two hits per second, each half the per-second damage.
            living.hurt(damage, (float) (perSecond / 2.0D));
        }
    }
}
