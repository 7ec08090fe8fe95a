// Stand-in for Mekanism: something holding heat, with a temperature.
package mekanism.api.heat;

import mekanism.api.IContentsListener;

public interface IHeatCapacitor extends IContentsListener {
    double getTemperature();

    double getHeatCapacity();

    double getHeat();

    void setHeat(double heat);

    void handleHeat(double transfer);
}
