// Stand-in for Mekanism: a container of energy (Joules) with a maximum.
package mekanism.api.energy;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;

public interface IEnergyContainer extends IContentsListener {
    long getEnergy();

    void setEnergy(long energy);

    long getMaxEnergy();

    long insert(long amount, Action action, AutomationType automationType);

    long extract(long amount, Action action, AutomationType automationType);

    default long getNeeded() {
        return Math.max(0, getMaxEnergy() - getEnergy());
    }

    default boolean isEmpty() {
        return getEnergy() == 0;
    }

    default void setEmpty() {
        setEnergy(0);
    }
}
