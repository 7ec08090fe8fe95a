// Stand-in for Mekanism: builds chat components from mixed arguments (components, colours, values).
package mekanism.api.text;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class TextComponentUtil {
    private TextComponentUtil() {
    }

    public static MutableComponent color(MutableComponent component, EnumColor color) {
        return component.withStyle(color.getChatFormatting());
    }

    public static MutableComponent getString(Object value) {
        if (value instanceof MutableComponent mutable) {
            return mutable;
        } else if (value instanceof Component component) {
            return component.copy();
        } else if (value instanceof ILangEntry entry) {
            return entry.translate();
        } else if (value instanceof EnumColor color) {
            return color(Component.literal(color.name().toLowerCase()), color);
        }
        return Component.literal(String.valueOf(value));
    }

    public static MutableComponent smartTranslate(String key, Object... args) {
        List<Object> converted = new ArrayList<>(args.length);
        EnumColor pending = null;
        for (Object arg : args) {
            if (arg instanceof EnumColor color && pending == null) {
                pending = color;
                continue;
            }
            MutableComponent component = getString(arg);
            if (pending != null) {
                component = color(component, pending);
                pending = null;
            }
            converted.add(component);
        }
        return Component.translatable(key, converted.toArray());
    }
}
