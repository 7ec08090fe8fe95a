// Stand-in for Mekanism: a double config value; returns its default until set.
package mekanism.common.config.value;

import java.util.function.DoubleSupplier;

public class CachedDoubleValue implements DoubleSupplier {
    private final double defaultValue;
    private double value;

    public CachedDoubleValue(double defaultValue) {
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }

    public double get() {
        return value;
    }

    @Override
    public double getAsDouble() {
        return get();
    }

    public void set(double value) {
        this.value = value;
    }
}
