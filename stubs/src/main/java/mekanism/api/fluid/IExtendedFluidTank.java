// Stand-in for Mekanism: a fluid tank with automation-aware insert and extract.
package mekanism.api.fluid;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;

import net.neoforged.neoforge.fluids.FluidStack;

public interface IExtendedFluidTank extends IContentsListener {
    FluidStack getFluid();

    void setStack(FluidStack stack);

    void setStackUnchecked(FluidStack stack);

    int getCapacity();

    boolean isFluidValid(FluidStack stack);

    FluidStack insert(FluidStack stack, Action action, AutomationType automationType);

    FluidStack extract(int amount, Action action, AutomationType automationType);

    default int getFluidAmount() {
        return getFluid().getAmount();
    }

    default boolean isEmpty() {
        return getFluid().isEmpty();
    }

    default int getNeeded() {
        return Math.max(0, getCapacity() - getFluidAmount());
    }

    default void setEmpty() {
        setStack(FluidStack.EMPTY);
    }
}
