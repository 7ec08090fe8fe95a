// Stand-in for Mekanism: an entry with a translation key that builds text components.
package mekanism.api.text;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public interface ILangEntry {
    String getTranslationKey();

    default MutableComponent translate(Object... args) {
        return TextComponentUtil.smartTranslate(getTranslationKey(), args);
    }

    default MutableComponent translateColored(EnumColor color, Object... args) {
        return TextComponentUtil.color(translate(args), color);
    }
}
