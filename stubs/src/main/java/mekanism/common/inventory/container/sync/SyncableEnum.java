// Stand-in for Mekanism: a synced enum value (sent as its ordinal) backed by a getter and setter.
package mekanism.common.inventory.container.sync;

import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Supplier;

public final class SyncableEnum<E extends Enum<E>> implements ISyncableData {
    private final IntFunction<E> decoder;
    private final Supplier<E> getter;
    private final Consumer<E> setter;
    private E lastKnown;
    private boolean first = true;

    private SyncableEnum(IntFunction<E> decoder, E defaultValue, Supplier<E> getter, Consumer<E> setter) {
        this.decoder = decoder;
        this.getter = getter;
        this.setter = setter;
        this.lastKnown = defaultValue;
    }

    public static <E extends Enum<E>> SyncableEnum<E> create(IntFunction<E> decoder, E defaultValue, Supplier<E> getter, Consumer<E> setter) {
        return new SyncableEnum<>(decoder, defaultValue, getter, setter);
    }

    public E getEnum() {
        return getter.get();
    }

    @Override
    public Object get() {
        return getEnum();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void set(Object value) {
        setter.accept(value instanceof Number index ? decoder.apply(index.intValue()) : (E) value);
    }

    @Override
    public boolean isDirty() {
        E value = getEnum();
        boolean dirty = first || value != lastKnown;
        first = false;
        lastKnown = value;
        return dirty;
    }
}
