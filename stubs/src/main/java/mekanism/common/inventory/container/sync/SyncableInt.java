// Stand-in for Mekanism: a synced int backed by a getter and setter.
package mekanism.common.inventory.container.sync;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

public final class SyncableInt implements ISyncableData {
    private final IntSupplier getter;
    private final IntConsumer setter;
    private int lastKnown;
    private boolean first = true;

    private SyncableInt(IntSupplier getter, IntConsumer setter) {
        this.getter = getter;
        this.setter = setter;
    }

    public static SyncableInt create(IntSupplier getter, IntConsumer setter) {
        return new SyncableInt(getter, setter);
    }

    public int getInt() {
        return getter.getAsInt();
    }

    @Override
    public Object get() {
        return getInt();
    }

    @Override
    public void set(Object value) {
        setter.accept(((Number) value).intValue());
    }

    @Override
    public boolean isDirty() {
        int value = getInt();
        boolean dirty = first || value != lastKnown;
        first = false;
        lastKnown = value;
        return dirty;
    }
}
