// Stand-in for Minecraft: the colour and formats of a text component (null = inherit).
package net.minecraft.network.chat;

import java.util.Objects;
import net.minecraft.ChatFormatting;
import org.jetbrains.annotations.Nullable;

/**
 * Only a colour and five format flags are kept, and equals compares just these; Minecraft's Style
 * also carries click and hover events, insertion text and a font, which this stub cannot hold.
 */
public final class Style {
    public static final Style EMPTY = new Style(null, null, null, null, null, null);

    private final @Nullable TextColor color;
    private final @Nullable Boolean bold;
    private final @Nullable Boolean italic;
    private final @Nullable Boolean underlined;
    private final @Nullable Boolean strikethrough;
    private final @Nullable Boolean obfuscated;

    private Style(@Nullable TextColor color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean underlined,
                  @Nullable Boolean strikethrough, @Nullable Boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    public @Nullable TextColor getColor() {
        return color;
    }

    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    public Style withColor(@Nullable TextColor color) {
        return new Style(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    public Style withColor(@Nullable ChatFormatting format) {
        return withColor(format == null ? null : TextColor.fromLegacyFormat(format));
    }

    public Style withBold(@Nullable Boolean value) {
        return new Style(color, value, italic, underlined, strikethrough, obfuscated);
    }

    public Style withItalic(@Nullable Boolean value) {
        return new Style(color, bold, value, underlined, strikethrough, obfuscated);
    }

    public Style withUnderlined(@Nullable Boolean value) {
        return new Style(color, bold, italic, value, strikethrough, obfuscated);
    }

    public Style withStrikethrough(@Nullable Boolean value) {
        return new Style(color, bold, italic, underlined, value, obfuscated);
    }

    public Style withObfuscated(@Nullable Boolean value) {
        return new Style(color, bold, italic, underlined, strikethrough, value);
    }

    public Style applyFormat(ChatFormatting format) {
        return switch (format) {
            case BOLD -> withBold(true);
            case ITALIC -> withItalic(true);
            case UNDERLINE -> withUnderlined(true);
            case STRIKETHROUGH -> withStrikethrough(true);
            case OBFUSCATED -> withObfuscated(true);
            case RESET -> EMPTY;
            default -> withColor(format);
        };
    }

    @Nullable Boolean rawBold() { return bold; }
    @Nullable Boolean rawItalic() { return italic; }
    @Nullable Boolean rawUnderlined() { return underlined; }
    @Nullable Boolean rawStrikethrough() { return strikethrough; }
    @Nullable Boolean rawObfuscated() { return obfuscated; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && Objects.equals(s.color, color) && Objects.equals(s.bold, bold) && Objects.equals(s.italic, italic)
                && Objects.equals(s.underlined, underlined) && Objects.equals(s.strikethrough, strikethrough) && Objects.equals(s.obfuscated, obfuscated);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    @Override
    public String toString() {
        return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined
                + ", strikethrough=" + strikethrough + ", obfuscated=" + obfuscated + "}";
    }
}
