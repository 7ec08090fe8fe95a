// Stand-in for Mekanism: a tank holding one chemical stack.
package mekanism.api.chemical;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;

public interface IChemicalTank extends IContentsListener {

    ChemicalStack getStack();

    /** Sets the contents, checking validity. */
    void setStack(ChemicalStack stack);

    /** Sets the contents without validity checks. */
    void setStackUnchecked(ChemicalStack stack);

    long getCapacity();

    boolean isValid(ChemicalStack stack);

    /** Inserts and returns what did not fit. */
    ChemicalStack insert(ChemicalStack stack, Action action, AutomationType automationType);

    /** Extracts up to {@code amount} and returns what was (or would be) taken. */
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

    /** Sets the stored amount (clamped to the capacity) and returns the new amount. */
    long setStackSize(long amount, Action action);
}
