// Stand-in for Mekanism: a tank holding one chemical stack.
package mekanism.api.chemical;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;

public interface IChemicalTank extends IContentsListener {
    ChemicalStack getStack();

    void setStack(ChemicalStack stack);

    void setStackUnchecked(ChemicalStack stack);

    long getCapacity();

    boolean isValid(ChemicalStack stack);

    ChemicalStack insert(ChemicalStack stack, Action action, AutomationType automationType);

    ChemicalStack extract(long amount, Action action, AutomationType automationType);

    default boolean isEmpty() {
        return getStack().isEmpty();
    }

    default long getStored() {
        return getStack().getAmount();
    }

    default long getNeeded() {
        return Math.max(0, getCapacity() - getStored());
    }

    default Chemical getType() {
        return getStack().getChemical();
    }

    default void setEmpty() {
        setStack(ChemicalStack.EMPTY);
    }

    long setStackSize(long amount, Action action);
}
