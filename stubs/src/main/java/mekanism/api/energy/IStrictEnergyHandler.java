// Stand-in for Mekanism: something (block side, item) exposing energy containers.
package mekanism.api.energy;

import mekanism.api.Action;

public interface IStrictEnergyHandler {
    int getEnergyContainerCount();

    long getEnergy(int container);

    long getMaxEnergy(int container);

    long insertEnergy(int container, long amount, Action action);

    long extractEnergy(int container, long amount, Action action);

    default long insertEnergy(long amount, Action action) {
        long toInsert = amount;
        for (int i = 0; i < getEnergyContainerCount() && toInsert > 0; i++) {
            toInsert = insertEnergy(i, toInsert, action);
        }
        return toInsert;
    }

    default long extractEnergy(long amount, Action action) {
        long taken = 0;
        for (int i = 0; i < getEnergyContainerCount() && taken < amount; i++) {
            taken += extractEnergy(i, amount - taken, action);
        }
        return taken;
    }
}
