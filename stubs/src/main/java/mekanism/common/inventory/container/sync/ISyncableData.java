// Stand-in for Mekanism: one value a container keeps in step between the tile and an open screen.
package mekanism.common.inventory.container.sync;

public interface ISyncableData {
    Object get();

    void set(Object value);

    boolean isDirty();
}
