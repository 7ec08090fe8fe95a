// Stand-in for Minecraft: a server player's game mode and the server side of breaking and using.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;
    private GameType gameModeForPlayer = GameType.SURVIVAL;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public GameType getGameModeForPlayer() {
        return gameModeForPlayer;
    }

    public boolean changeGameModeForPlayer(GameType type) {
        if (type == gameModeForPlayer) {
            return false;
        }
        gameModeForPlayer = type;
        return true;
    }

    public boolean isCreative() {
        return gameModeForPlayer.isCreative();
    }

    public boolean destroyBlock(BlockPos pos) {
        Level level = player.level();
        BlockState state = level.getBlockState(pos);
        if (state.isAir() || gameModeForPlayer == GameType.SPECTATOR) {
            return false;
        }
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
        NeoForge.EVENT_BUS.post(event);
        if (event.isCanceled()) {
            return false;
        }
        BlockEntity blockEntity = level.getBlockEntity(pos);
        BlockState removedState = state.getBlock().playerWillDestroy(level, pos, state, player);
        boolean removed = level.removeBlock(pos, false);
        if (removed) {
            state.getBlock().destroy(level, pos, removedState);
            // Blocks that need the correct tool never drop here, even with that tool held, and the
            // tool takes no wear; Minecraft drops them when the player has the right tool.
            if (!isCreative() && !state.requiresCorrectToolForDrops()) {
                Block.dropResources(removedState, level, pos, blockEntity);
            }
        }
        return removed;
    }

    /**
     * Item cooldowns are not checked, and creative mode restores only the count; Minecraft returns
     * PASS for an item on cooldown and also restores the damage value.
     */
    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        if (gameModeForPlayer == GameType.SPECTATOR) {
            return InteractionResult.PASS;
        }
        int count = stack.getCount();
        InteractionResultHolder<ItemStack> result = stack.getItem().use(level, player, hand);
        ItemStack after = result.getObject();
        if (after == stack && after.getCount() == count) {
            return result.getResult();
        }
        if (isCreative() && after != ItemStack.EMPTY) {
            after.setCount(count);
        }
        player.setItemInHand(hand, after.isEmpty() ? ItemStack.EMPTY : after);
        return result.getResult();
    }

    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        BlockPos pos = hit.getBlockPos();
        BlockState state = level.getBlockState(pos);
        if (gameModeForPlayer == GameType.SPECTATOR) {
            return InteractionResult.PASS;
        }
        boolean holding = !player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty();
        // Only the block's useWithoutItem is tried; Minecraft first offers the held item to the
        // block's useItemOn and fires a right-click-block event.
        if (!(player.isSecondaryUseActive() && holding) && hand == InteractionHand.MAIN_HAND) {
            InteractionResult blockResult = state.useWithoutItem(level, player, hit);
            if (blockResult.consumesAction()) {
                return blockResult;
            }
        }
        if (stack.isEmpty()) {
            return InteractionResult.PASS;
        }
        UseOnContext context = new UseOnContext(level, player, hand, stack, pos, hit.getDirection());
        int count = stack.getCount();
        InteractionResult result = stack.getItem().useOn(context);
        if (isCreative()) {
            stack.setCount(count);
        }
        return result;
    }

    /**
     * The target's own interact method is never called; Minecraft lets the entity handle the click
     * before the held item's interactLivingEntity.
     */
    public InteractionResult interactOn(ServerPlayer player, Entity target, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (gameModeForPlayer == GameType.SPECTATOR || stack.isEmpty() || !(target instanceof LivingEntity living)) {
            return InteractionResult.PASS;
        }
        return stack.getItem().interactLivingEntity(stack, player, living, hand);
    }
}
