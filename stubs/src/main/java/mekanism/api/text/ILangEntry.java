// Stand-in for Mekanism: an entry with a translation key that builds text components.
package mekanism.api.text;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public interface ILangEntry {

    String getTranslationKey();

    /** Translates with the arguments; an EnumColor argument colours the argument after it. */
    default MutableComponent translate(Object... args) {
        return TextComponentUtil.smartTranslate(getTranslationKey(), args);
    }

    /** Like {@link #translate} with the whole text in {@code color}. */
    default MutableComponent translateColored(EnumColor color, Object... args) {
        return TextComponentUtil.color(translate(args), color);
    }
}
