// Stand-in for Minecraft: one state of a block; forwards the behaviour calls to the block.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import org.jetbrains.annotations.Nullable;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public Block getBlock() {
        return owner;
    }

    public BlockBehaviour.Properties properties() {
        return owner.properties();
    }

    public boolean is(Block block) {
        return owner == block;
    }

    /**
     * Tag membership here is decided by the tag key checking the block's registry id, while
     * Minecraft asks the block's registry holder, whose tags are bound when data loads.
     */
    public boolean is(TagKey<Block> tag) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(owner);
        return id != null && tag.contains(id);
    }

    public boolean isAir() {
        return owner.properties().isAir();
    }

    public boolean hasBlockEntity() {
        return owner instanceof EntityBlock;
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) {
        return owner.getDestroySpeed(this, level, pos);
    }

    public boolean requiresCorrectToolForDrops() {
        return owner.properties().isRequiresCorrectToolForDrops();
    }

    public boolean canSurvive(LevelReader level, BlockPos pos) {
        return owner.canSurvive(this, level, pos);
    }

    public boolean canBeReplaced() {
        return owner.canBeReplaced(this);
    }

    public boolean liquid() {
        return owner.properties().isLiquid();
    }

    public boolean isSolid() {
        // Solid here only means collision and not air or liquid, unlike Minecraft, which works it
        // out from the size of the collision shape.
        return owner.properties().hasCollision() && !isAir() && !liquid();
    }

    public boolean canOcclude() {
        return owner.properties().canOcclude();
    }

    public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) {
        return owner.properties().isRedstoneConductor.test(this, level, pos);
    }

    public FluidState getFluidState() {
        return owner.getFluidState(this);
    }

    public RenderShape getRenderShape() {
        return owner.getRenderShape(this);
    }

    public boolean isSignalSource() {
        return owner.isSignalSource(this);
    }

    public int getSignal(BlockGetter level, BlockPos pos, Direction direction) {
        return owner.getSignal(this, level, pos, direction);
    }

    public int getDirectSignal(BlockGetter level, BlockPos pos, Direction direction) {
        return owner.getDirectSignal(this, level, pos, direction);
    }

    public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
        owner.tick(this, level, pos, random);
    }

    public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        owner.onPlace(this, level, pos, oldState, movedByPiston);
    }

    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        owner.onRemove(this, level, pos, newState, movedByPiston);
    }

    public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        owner.neighborChanged(this, level, pos, neighborBlock, neighborPos, movedByPiston);
    }

    public void entityInside(Level level, BlockPos pos, Entity entity) {
        owner.entityInside(this, level, pos, entity);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
        return owner.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockEntityType<T> type) {
        return owner instanceof EntityBlock entityBlock ? entityBlock.getTicker(level, this, type) : null;
    }
}
