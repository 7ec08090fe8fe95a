// Stand-in for Minecraft: translated text content; resolves through the language table and fills %s / %n$s.
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import java.util.Objects;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import org.jetbrains.annotations.Nullable;

public final class TranslatableContents implements ComponentContents {
    private final String key;
    private final @Nullable String fallback;
    private final Object[] args;

    public TranslatableContents(String key, @Nullable String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    public @Nullable String getFallback() {
        return fallback;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String resolve() {
        String format = Language.getInstance().getOrDefault(key, fallback == null ? key : fallback);
        try {
            return fill(format);
        } catch (IndexOutOfBoundsException e) {
            return format;
        }
    }

    private String fill(String format) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '%' || i + 1 >= format.length()) {
                out.append(c);
                continue;
            }
            char d = format.charAt(i + 1);
            if (d == '%') {
                out.append('%');
                i++;
            } else if (d == 's') {
                out.append(arg(next++));
                i++;
            } else {
                int j = i + 1;
                while (j < format.length() && Character.isDigit(format.charAt(j))) j++;
                if (j > i + 1 && j + 1 < format.length() && format.charAt(j) == '$' && format.charAt(j + 1) == 's') {
                    out.append(arg(Integer.parseInt(format.substring(i + 1, j)) - 1));
                    i = j + 1;
                } else {
                    // Any other letter after %, such as %d, is copied as it stands and later
                    // placeholders are still filled; Minecraft rejects it as an unsupported format
                    // and shows the whole pattern unfilled.
                    out.append(c);
                }
            }
        }
        return out.toString();
    }

    private String arg(int index) {
        Object arg = args[index];
        // Component arguments are flattened to plain text here; Minecraft keeps them as styled
        // parts of the translated text.
        return arg instanceof Component component ? component.getString() : String.valueOf(arg);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslatableContents t && t.key.equals(key) && Objects.equals(t.fallback, fallback) && Arrays.equals(t.args, args);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, fallback, Arrays.hashCode(args));
    }

    @Override
    public String toString() {
        return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
    }
}
