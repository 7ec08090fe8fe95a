// Stand-in for Minecraft: the situation of an item being used on a block face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the parts of a use on a block face; unlike Minecraft, it takes position and face directly,
 * without a hit result.
 */
public class UseOnContext {
    private final Level level;
    private final @Nullable Player player;
    private final InteractionHand hand;
    private final ItemStack itemStack;
    private final BlockPos clickedPos;
    private final Direction clickedFace;

    public UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockPos clickedPos, Direction clickedFace) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.itemStack = itemStack;
        this.clickedPos = clickedPos;
        this.clickedFace = clickedFace;
    }

    public Level getLevel() {
        return level;
    }

    public @Nullable Player getPlayer() {
        return player;
    }

    public ItemStack getItemInHand() {
        return itemStack;
    }

    public BlockPos getClickedPos() {
        return clickedPos;
    }

    public Direction getClickedFace() {
        return clickedFace;
    }
}
