// Stand-in for Mekanism: a synced long backed by a getter and setter.
package mekanism.common.inventory.container.sync;

import java.util.function.LongConsumer;
import java.util.function.LongSupplier;

public final class SyncableLong implements ISyncableData {
    private final LongSupplier getter;
    private final LongConsumer setter;
    private long lastKnown;
    private boolean first = true;

    private SyncableLong(LongSupplier getter, LongConsumer setter) {
        this.getter = getter;
        this.setter = setter;
    }

    public static SyncableLong create(LongSupplier getter, LongConsumer setter) {
        return new SyncableLong(getter, setter);
    }

    public long getLong() {
        return getter.getAsLong();
    }

    @Override
    public Object get() {
        return getLong();
    }

    @Override
    public void set(Object value) {
        setter.accept(((Number) value).longValue());
    }

    @Override
    public boolean isDirty() {
        long value = getLong();
        boolean dirty = first || value != lastKnown;
        first = false;
        lastKnown = value;
        return dirty;
    }
}
