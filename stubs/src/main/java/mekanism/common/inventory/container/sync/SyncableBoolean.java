// Stand-in for Mekanism: a synced boolean backed by a getter and setter.
package mekanism.common.inventory.container.sync;

import java.util.function.BooleanSupplier;

public final class SyncableBoolean implements ISyncableData {
    @FunctionalInterface
    public interface BooleanSetter {
        void accept(boolean value);
    }

    private final BooleanSupplier getter;
    private final BooleanSetter setter;
    private boolean lastKnown;
    private boolean first = true;

    private SyncableBoolean(BooleanSupplier getter, BooleanSetter setter) {
        this.getter = getter;
        this.setter = setter;
    }

    public static SyncableBoolean create(BooleanSupplier getter, BooleanSetter setter) {
        return new SyncableBoolean(getter, setter);
    }

    public boolean getBoolean() {
        return getter.getAsBoolean();
    }

    @Override
    public Object get() {
        return getBoolean();
    }

    @Override
    public void set(Object value) {
        setter.accept((Boolean) value);
    }

    @Override
    public boolean isDirty() {
        boolean value = getBoolean();
        boolean dirty = first || value != lastKnown;
        first = false;
        lastKnown = value;
        return dirty;
    }
}
