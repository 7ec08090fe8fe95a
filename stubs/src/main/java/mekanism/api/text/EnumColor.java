// Stand-in for Mekanism: Mekanism's named text colours, mapped onto chat formatting.
package mekanism.api.text;

import net.minecraft.ChatFormatting;

public enum EnumColor {
    BLACK(ChatFormatting.BLACK, 0x000000),
    DARK_BLUE(ChatFormatting.DARK_BLUE, 0x0000AA),
    DARK_GREEN(ChatFormatting.DARK_GREEN, 0x00AA00),
    DARK_AQUA(ChatFormatting.DARK_AQUA, 0x00AAAA),
    DARK_RED(ChatFormatting.DARK_RED, 0xAA0000),
    PURPLE(ChatFormatting.DARK_PURPLE, 0xAA00AA),
    ORANGE(ChatFormatting.GOLD, 0xFFAA00),
    GRAY(ChatFormatting.GRAY, 0xAAAAAA),
    DARK_GRAY(ChatFormatting.DARK_GRAY, 0x555555),
    INDIGO(ChatFormatting.BLUE, 0x5555FF),
    BRIGHT_GREEN(ChatFormatting.GREEN, 0x55FF55),
    AQUA(ChatFormatting.AQUA, 0x55FFFF),
    RED(ChatFormatting.RED, 0xFF5555),
    PINK(ChatFormatting.LIGHT_PURPLE, 0xFF55FF),
    YELLOW(ChatFormatting.YELLOW, 0xFFFF55),
    WHITE(ChatFormatting.WHITE, 0xFFFFFF),
    BROWN(ChatFormatting.GOLD, 0x964B00),
    BRIGHT_PINK(ChatFormatting.LIGHT_PURPLE, 0xFF69B4);

    private final ChatFormatting formatting;
    private final int rgb;

    EnumColor(ChatFormatting formatting, int rgb) {
        this.formatting = formatting;
        this.rgb = rgb;
    }

    public ChatFormatting getChatFormatting() {
        return formatting;
    }
}
