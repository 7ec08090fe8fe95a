// Stand-in for Minecraft: an RGB text colour, optionally named after a legacy format.
package net.minecraft.network.chat;

import com.mojang.serialization.DataResult;
import java.util.Locale;
import net.minecraft.ChatFormatting;
import org.jetbrains.annotations.Nullable;

public final class TextColor {
    private final int value;
    private final @Nullable String name;

    private TextColor(int value, @Nullable String name) {
        this.value = value & 0xFFFFFF;
        this.name = name;
    }

    public static TextColor fromRgb(int rgb) {
        return new TextColor(rgb, null);
    }

    public static @Nullable TextColor fromLegacyFormat(ChatFormatting format) {
        return format.isColor() ? new TextColor(format.getColor(), format.getName()) : null;
    }

    public String serialize() {
        return name != null ? name : String.format(Locale.ROOT, "#%06X", value);
    }

    public static DataResult<TextColor> parseColor(String text) {
        if (text.startsWith("#")) {
            try {
                // A hex value wider than 24 bits is accepted here and masked by the constructor
                // ("#1FFFFFF" gives #FFFFFF), where Minecraft returns a "Color value out of range"
                // error.
                return DataResult.success(fromRgb(Integer.parseInt(text.substring(1), 16)));
            } catch (NumberFormatException e) {
                return DataResult.error(() -> "Invalid color value: " + text);
            }
        }
        ChatFormatting format = ChatFormatting.getByName(text);
        return format == null || !format.isColor() ? DataResult.error(() -> "Invalid color name: " + text) : DataResult.success(fromLegacyFormat(format));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TextColor t && t.value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return serialize();
    }
}
