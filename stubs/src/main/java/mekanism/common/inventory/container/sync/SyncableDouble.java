// Stand-in for Mekanism: a synced double backed by a getter and setter.
package mekanism.common.inventory.container.sync;

import java.util.function.DoubleConsumer;
import java.util.function.DoubleSupplier;

public final class SyncableDouble implements ISyncableData {
    private final DoubleSupplier getter;
    private final DoubleConsumer setter;
    private double lastKnown;
    private boolean first = true;

    private SyncableDouble(DoubleSupplier getter, DoubleConsumer setter) {
        this.getter = getter;
        this.setter = setter;
    }

    public static SyncableDouble create(DoubleSupplier getter, DoubleConsumer setter) {
        return new SyncableDouble(getter, setter);
    }

    public double getDouble() {
        return getter.getAsDouble();
    }

    @Override
    public Object get() {
        return getDouble();
    }

    @Override
    public void set(Object value) {
        setter.accept(((Number) value).doubleValue());
    }

    @Override
    public boolean isDirty() {
        double value = getDouble();
        boolean dirty = first || Double.compare(value, lastKnown) != 0;
        first = false;
        lastKnown = value;
        return dirty;
    }
}
