// Stand-in for Mekanism: an int config value; returns its default until set.
package mekanism.common.config.value;

import java.util.function.IntSupplier;

public class CachedIntValue implements IntSupplier {
    private final int defaultValue;
    private int value;

    public CachedIntValue(int defaultValue) {
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public int get() {
        return value;
    }

    @Override
    public int getAsInt() {
        return get();
    }

    public void set(int value) {
        this.value = value;
    }
}
