// Stand-in for Mekanism: number, percent and duration formatting for text.
package mekanism.common.util.text;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.level.Level;

public final class TextUtils {
    private static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.ROOT);

    private TextUtils() {
    }

    public static String format(long value) {
        return new DecimalFormat("#,##0", SYMBOLS).format(value);
    }

    public static String format(double value) {
        return new DecimalFormat("#,##0.##", SYMBOLS).format(value);
    }

    public static String getPercent(double ratio) {
        return new DecimalFormat("#,##0.##", SYMBOLS).format(ratio * 100) + "%";
    }

    public static MutableComponent getHoursMinutes(Level level, long ticks) {
        // The level is ignored here, and 20 ticks a second is assumed; Mekanism reads the tick
        // rate from the level.
        long totalSeconds = ticks / 20;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours == 0 && minutes == 0) {
            return Component.literal(seconds + "s");
        }
        return Component.literal(hours > 0 ? String.format(Locale.ROOT, "%dh %02dm", hours, minutes) : minutes + "m");
    }
}
