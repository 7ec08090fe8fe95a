// Stand-in for Mekanism: a plain energy container with a maximum and automation rules.
package mekanism.common.capabilities.energy;

import java.util.function.Predicate;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.energy.IEnergyContainer;

import org.jetbrains.annotations.Nullable;

public class BasicEnergyContainer implements IEnergyContainer {
    protected static final Predicate<AutomationType> ALWAYS = type -> true;
    protected static final Predicate<AutomationType> NOT_EXTERNAL = type -> type != AutomationType.EXTERNAL;
    protected static final Predicate<AutomationType> INTERNAL_ONLY = type -> type == AutomationType.INTERNAL;

    private final long maxEnergy;
    private final Predicate<AutomationType> canExtract;
    private final Predicate<AutomationType> canInsert;
    @Nullable
    private final IContentsListener listener;
    private long stored;

    protected BasicEnergyContainer(long maxEnergy, Predicate<AutomationType> canExtract, Predicate<AutomationType> canInsert,
          @Nullable IContentsListener listener) {
        this.maxEnergy = maxEnergy;
        this.canExtract = canExtract;
        this.canInsert = canInsert;
        this.listener = listener;
    }

    public static BasicEnergyContainer create(long maxEnergy, @Nullable IContentsListener listener) {
        return new BasicEnergyContainer(maxEnergy, ALWAYS, ALWAYS, listener);
    }

    public static BasicEnergyContainer create(long maxEnergy, Predicate<AutomationType> canExtract, Predicate<AutomationType> canInsert,
          @Nullable IContentsListener listener) {
        return new BasicEnergyContainer(maxEnergy, canExtract, canInsert, listener);
    }

    public static BasicEnergyContainer input(long maxEnergy, @Nullable IContentsListener listener) {
        return new BasicEnergyContainer(maxEnergy, NOT_EXTERNAL, ALWAYS, listener);
    }

    public static BasicEnergyContainer output(long maxEnergy, @Nullable IContentsListener listener) {
        return new BasicEnergyContainer(maxEnergy, ALWAYS, INTERNAL_ONLY, listener);
    }

    @Override
    public long getEnergy() {
        return stored;
    }

    @Override
    public void setEnergy(long energy) {
        long clamped = Math.max(0, Math.min(energy, getMaxEnergy()));
        if (clamped != stored) {
            stored = clamped;
            onContentsChanged();
        }
    }

    @Override
    public long getMaxEnergy() {
        return maxEnergy;
    }

    @Override
    public long insert(long amount, Action action, AutomationType automationType) {
        if (amount <= 0 || !canInsert.test(automationType)) {
            return amount;
        }
        long toAdd = Math.min(amount, getNeeded());
        if (toAdd > 0 && action.execute()) {
            stored += toAdd;
            onContentsChanged();
        }
        return amount - toAdd;
    }

    @Override
    public long extract(long amount, Action action, AutomationType automationType) {
        if (amount <= 0 || isEmpty() || !canExtract.test(automationType)) {
            return 0;
        }
        long taken = Math.min(amount, stored);
        if (action.execute()) {
            stored -= taken;
            onContentsChanged();
        }
        return taken;
    }

    @Override
    public void onContentsChanged() {
        if (listener != null) {
            listener.onContentsChanged();
        }
    }

    @Override
    public String toString() {
        return "EnergyContainer[" + stored + " / " + getMaxEnergy() + " J]";
    }
}
