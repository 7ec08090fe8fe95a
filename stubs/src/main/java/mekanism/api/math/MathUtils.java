// Stand-in for Mekanism: numeric clamping helpers.
package mekanism.api.math;

public final class MathUtils {
    private MathUtils() {
    }

    public static long clampToLong(double value) {
        if (Double.isNaN(value)) {
            return 0L;
        }
        if (value >= Long.MAX_VALUE) {
            return Long.MAX_VALUE;
        }
        if (value <= Long.MIN_VALUE) {
            return Long.MIN_VALUE;
        }
        return (long) value;
    }

    public static int clampToInt(double value) {
        if (Double.isNaN(value)) {
            return 0;
        }
        if (value >= Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value <= Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }
}
