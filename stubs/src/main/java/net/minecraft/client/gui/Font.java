// Stand-in for Minecraft: the GUI font, here a fixed-width one (6 pixels a character, 9 a line).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public static final Font DEFAULT = new Font();
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
