// Stand-in for Minecraft: the game modes.
package net.minecraft.world.level;

import java.util.Locale;

/**
 * The four game modes.
 */
public enum GameType {
    SURVIVAL,
    CREATIVE,
    ADVENTURE,
    SPECTATOR;

    public boolean isCreative() {
        return this == CREATIVE;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
