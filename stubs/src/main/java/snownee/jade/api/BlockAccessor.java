// Stand-in for Jade: the looked-at block with its block entity, player and the server data sent for it.
package snownee.jade.api;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public final class BlockAccessor {
    private final Level level;
    private final BlockPos pos;
    private final BlockState state;
    @Nullable
    private final BlockEntity blockEntity;
    @Nullable
    private final Player player;
    private final CompoundTag serverData;

    /**
     * State and block entity are read from the level once, here; the player is stored but, unlike
     * Jade's BlockAccessor, has no getter.
     */
    public BlockAccessor(Level level, BlockPos pos, @Nullable Player player, CompoundTag serverData) {
        this.level = level;
        this.pos = pos;
        this.state = level.getBlockState(pos);
        this.blockEntity = level.getBlockEntity(pos);
        this.player = player;
        this.serverData = serverData;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getPosition() {
        return pos;
    }

    public BlockState getBlockState() {
        return state;
    }

    public Block getBlock() {
        return state.getBlock();
    }

    @Nullable
    public BlockEntity getBlockEntity() {
        return blockEntity;
    }

    public CompoundTag getServerData() {
        return serverData;
    }
}
