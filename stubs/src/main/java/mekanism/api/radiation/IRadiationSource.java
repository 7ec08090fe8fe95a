// Stand-in for Mekanism: a radiation source at one position, with a magnitude in Sieverts.
package mekanism.api.radiation;

import net.minecraft.core.BlockPos;

public interface IRadiationSource {

    BlockPos getPosition();

    double getMagnitude();

    /** Adds (or with a negative value removes) magnitude. */
    void radiate(double magnitude);

    /** Decays the magnitude one step; returns true when the source has decayed away. */
    boolean decay();
}
