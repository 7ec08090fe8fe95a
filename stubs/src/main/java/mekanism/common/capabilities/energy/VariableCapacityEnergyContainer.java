// Stand-in for Mekanism: an energy container whose maximum is read from a supplier on each query.
package mekanism.common.capabilities.energy;

import java.util.function.LongSupplier;
import java.util.function.Predicate;

import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;

import org.jetbrains.annotations.Nullable;

public class VariableCapacityEnergyContainer extends BasicEnergyContainer {
    private final LongSupplier maxEnergy;

    protected VariableCapacityEnergyContainer(LongSupplier maxEnergy, Predicate<AutomationType> canExtract, Predicate<AutomationType> canInsert,
          @Nullable IContentsListener listener) {
        super(0, canExtract, canInsert, listener);
        this.maxEnergy = maxEnergy;
    }

    public static VariableCapacityEnergyContainer create(LongSupplier maxEnergy, @Nullable IContentsListener listener) {
        return new VariableCapacityEnergyContainer(maxEnergy, ALWAYS, ALWAYS, listener);
    }

    public static VariableCapacityEnergyContainer input(LongSupplier maxEnergy, @Nullable IContentsListener listener) {
        return new VariableCapacityEnergyContainer(maxEnergy, NOT_EXTERNAL, ALWAYS, listener);
    }

    public static VariableCapacityEnergyContainer output(LongSupplier maxEnergy, @Nullable IContentsListener listener) {
        return new VariableCapacityEnergyContainer(maxEnergy, ALWAYS, INTERNAL_ONLY, listener);
    }

    @Override
    public long getMaxEnergy() {
        return maxEnergy.getAsLong();
    }
}
