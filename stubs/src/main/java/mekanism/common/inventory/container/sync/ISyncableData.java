// Stand-in for Mekanism: one value a container keeps in step between the tile and an open screen.
package mekanism.common.inventory.container.sync;

public interface ISyncableData {

    /** The tile's current value. */
    Object get();

    /** Applies a received value (the screen side's setter). */
    void set(Object value);

    /** Whether the value changed since the last check; remembers the current value. */
    boolean isDirty();
}
