// Stand-in for Mekanism: what a multiblock member tile offers the formation pass.
package mekanism.common.lib.multiblock;

/**
 * Implemented by multiblock casing/port tiles (TileEntityMultiblock). The tile keeps an unformed data
 * object from {@link #createMultiblock()} until a formation pass hands it the shared formed one, and
 * calls {@link FormationProtocol#tickTile} from its server tick.
 */
public interface IMultiblock<T extends MultiblockData> {

    T createMultiblock();

    MultiblockManager<T> getManager();

    T getMultiblock();

    void setMultiblock(T multiblock);
}
