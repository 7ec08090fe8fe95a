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

    /** Grouped thousands: 12,345. */
    public static String format(long value) {
        return new DecimalFormat("#,##0", SYMBOLS).format(value);
    }

    public static String format(double value) {
        return new DecimalFormat("#,##0.##", SYMBOLS).format(value);
    }

    /** A fraction (0..1) as a percent: 0.255 gives "25.5%". */
    public static String getPercent(double ratio) {
        return new DecimalFormat("#,##0.##", SYMBOLS).format(ratio * 100) + "%";
    }

    /** A duration in ticks as hours and minutes at the level's tick rate (20 per second), e.g. "1h 05m". */
    public static MutableComponent getHoursMinutes(Level level, long ticks) {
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
