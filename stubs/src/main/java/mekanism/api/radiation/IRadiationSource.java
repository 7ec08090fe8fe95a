// Stand-in for Mekanism: a radiation source at one position, with a magnitude in Sieverts.
package mekanism.api.radiation;

import net.minecraft.core.BlockPos;

public interface IRadiationSource {
    BlockPos getPosition();

    double getMagnitude();

    void radiate(double magnitude);

    boolean decay();
}
