// Stand-in for Mekanism: a boolean config value; returns its default until set.
package mekanism.common.config.value;

import java.util.function.BooleanSupplier;

public class CachedBooleanValue implements BooleanSupplier {
    private final boolean defaultValue;
    private boolean value;

    public CachedBooleanValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public boolean get() {
        return value;
    }

    @Override
    public boolean getAsBoolean() {
        return get();
    }

    public void set(boolean value) {
        this.value = value;
    }
}
