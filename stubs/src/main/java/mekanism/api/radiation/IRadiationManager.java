// Stand-in for Mekanism: world radiation, kept as sources per chunk of each level.
package mekanism.api.radiation;

import java.util.List;

import mekanism.api.chemical.ChemicalStack;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface IRadiationManager {
    IRadiationManager INSTANCE = new mekanism.common.capabilities.radiation.RadiationManager();

    boolean isRadiationEnabled();

    double minRadiationMagnitude();

    void radiate(Level level, BlockPos pos, double magnitude);

    List<IRadiationSource> getRadiationSources(Level level, int chunkX, int chunkZ);

    void removeRadiationSource(Level level, BlockPos pos);

    double getRadiationLevel(Level level, BlockPos pos);

    boolean dumpRadiation(Level level, BlockPos pos, ChemicalStack stack);

    void clearSources();
}
