package com.welradex.mekanism_better_antimatter;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

import java.util.function.Supplier;

import standin.Launcher;

/** Boots the mod once through the host's start; each test then plays in a fresh level. */
public final class TestWorld {

    private TestWorld() {}

    public static ServerLevel level() {
        Launcher.boot(false);
        return Launcher.createLevel();
    }

    public static ServerPlayer player(ServerLevel level, BlockPos at) {
        ServerPlayer player = new ServerPlayer(level, Vec3.atCenterOf(at));
        level.addFreshEntity(player);
        return player;
    }

    /** Places the block's default state, as a player would, and returns its block entity if it has one. */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> T place(ServerLevel level, BlockPos pos, Supplier<? extends Block> block) {
        level.setBlockAndUpdate(pos, block.get().defaultBlockState());
        return (T) level.getBlockEntity(pos);
    }
}
