// Stand-in for Mekanism: what a multiblock member tile offers the formation pass.
package mekanism.common.lib.multiblock;

public interface IMultiblock<T extends MultiblockData> {
    T createMultiblock();

    MultiblockManager<T> getManager();

    T getMultiblock();

    void setMultiblock(T multiblock);
}
