// Stand-in for Mekanism: world radiation, kept as sources per chunk of each level.
package mekanism.api.radiation;

import java.util.List;

import mekanism.api.chemical.ChemicalStack;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface IRadiationManager {

    IRadiationManager INSTANCE = new mekanism.common.capabilities.radiation.RadiationManager();

    boolean isRadiationEnabled();

    /** Sources below this magnitude are removed. */
    double minRadiationMagnitude();

    /** Adds radiation at a position (merging into an existing source there). */
    void radiate(Level level, BlockPos pos, double magnitude);

    /** The sources in one chunk of the level. */
    List<IRadiationSource> getRadiationSources(Level level, int chunkX, int chunkZ);

    void removeRadiationSource(Level level, BlockPos pos);

    /** Total magnitude (Sv) reaching a position from all sources. */
    double getRadiationLevel(Level level, BlockPos pos);

    /** Releases a stack's radioactivity at a position; true when it was radioactive. */
    boolean dumpRadiation(Level level, BlockPos pos, ChemicalStack stack);

    void clearSources();
}
