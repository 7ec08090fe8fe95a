// Stand-in for Minecraft: a player on the server; records the messages sent to it so they can be read.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final String name;
    private final List<Component> chatMessages = new ArrayList<>();
    private final List<Component> actionBarMessages = new ArrayList<>();

    public ServerPlayer(ServerLevel level, String name, Vec3 position) {
        super(level);
        this.name = name;
        setPos(position);
    }

    public ServerPlayer(ServerLevel level, Vec3 position) {
        this(level, "Player", position);
    }

    @Override
    public Component getName() {
        return Component.literal(name);
    }

    @Override
    public boolean isCreative() {
        return gameMode.getGameModeForPlayer() == GameType.CREATIVE;
    }

    @Override
    public boolean isSpectator() {
        return gameMode.getGameModeForPlayer() == GameType.SPECTATOR;
    }

    @Override
    public void sendSystemMessage(Component message) {
        sendSystemMessage(message, false);
    }

    /**
     * Nothing reaches a client: each message goes to the chat list, or to the action-bar list when
     * overlay is true, where Minecraft sends a system chat packet.
     */
    public void sendSystemMessage(Component message, boolean overlay) {
        (overlay ? actionBarMessages : chatMessages).add(message);
    }

    @Override
    public void displayClientMessage(Component message, boolean actionBar) {
        sendSystemMessage(message, actionBar);
    }

    public List<Component> getChatMessages() {
        return Collections.unmodifiableList(chatMessages);
    }

    public List<Component> getActionBarMessages() {
        return Collections.unmodifiableList(actionBarMessages);
    }
}
