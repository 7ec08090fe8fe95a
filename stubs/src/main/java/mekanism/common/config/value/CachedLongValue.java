// Stand-in for Mekanism: a long config value; returns its default until set.
package mekanism.common.config.value;

import java.util.function.LongSupplier;

public class CachedLongValue implements LongSupplier {
    private final long defaultValue;
    private long value;

    public CachedLongValue(long defaultValue) {
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public long get() {
        return value;
    }

    @Override
    public long getAsLong() {
        return get();
    }

    public void set(long value) {
        this.value = value;
    }
}
