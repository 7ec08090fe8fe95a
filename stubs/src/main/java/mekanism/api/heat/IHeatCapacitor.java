// Stand-in for Mekanism: something holding heat, with a temperature.
package mekanism.api.heat;

import mekanism.api.IContentsListener;

public interface IHeatCapacitor extends IContentsListener {

    /** Temperature in Kelvin. */
    double getTemperature();

    double getHeatCapacity();

    double getHeat();

    void setHeat(double heat);

    /** Adds (or with a negative value removes) heat. */
    void handleHeat(double transfer);
}
