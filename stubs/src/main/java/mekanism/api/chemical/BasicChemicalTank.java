// Stand-in for Mekanism: a plain chemical tank with capacity, validity and automation rules.
package mekanism.api.chemical;

import java.util.Objects;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;

import org.jetbrains.annotations.Nullable;

public class BasicChemicalTank implements IChemicalTank {
    protected static final BiPredicate<ChemicalStack, AutomationType> ALWAYS = (stack, type) -> true;
    protected static final BiPredicate<ChemicalStack, AutomationType> NOT_EXTERNAL = (stack, type) -> type != AutomationType.EXTERNAL;
    protected static final BiPredicate<ChemicalStack, AutomationType> INTERNAL_ONLY = (stack, type) -> type == AutomationType.INTERNAL;

    private final long capacity;
    private final Predicate<ChemicalStack> validator;
    private final BiPredicate<ChemicalStack, AutomationType> canExtract;
    private final BiPredicate<ChemicalStack, AutomationType> canInsert;
    private final ChemicalAttributeValidator attributeValidator;
    @Nullable
    private final IContentsListener listener;
    protected ChemicalStack stored = ChemicalStack.EMPTY;

    protected BasicChemicalTank(long capacity, BiPredicate<ChemicalStack, AutomationType> canExtract,
          BiPredicate<ChemicalStack, AutomationType> canInsert, Predicate<ChemicalStack> validator,
          @Nullable ChemicalAttributeValidator attributeValidator, @Nullable IContentsListener listener) {
        this.capacity = capacity;
        this.canExtract = canExtract;
        this.canInsert = canInsert;
        this.validator = validator;
        this.attributeValidator = attributeValidator == null ? ChemicalAttributeValidator.DEFAULT : attributeValidator;
        this.listener = listener;
    }

    public static BasicChemicalTank create(long capacity, @Nullable IContentsListener listener) {
        return new BasicChemicalTank(capacity, ALWAYS, ALWAYS, s -> true, null, listener);
    }

    public static BasicChemicalTank createModern(long capacity, Predicate<ChemicalStack> validator, @Nullable IContentsListener listener) {
        return new BasicChemicalTank(capacity, ALWAYS, ALWAYS, validator, null, listener);
    }

    public static BasicChemicalTank inputModern(long capacity, Predicate<ChemicalStack> validator, @Nullable IContentsListener listener) {
        return new BasicChemicalTank(capacity, NOT_EXTERNAL, ALWAYS, validator, null, listener);
    }

    public static BasicChemicalTank output(long capacity, @Nullable IContentsListener listener) {
        return new BasicChemicalTank(capacity, ALWAYS, INTERNAL_ONLY, s -> true, null, listener);
    }

    public static BasicChemicalTank create(long capacity, BiPredicate<ChemicalStack, AutomationType> canExtract,
          BiPredicate<ChemicalStack, AutomationType> canInsert, Predicate<ChemicalStack> validator,
          @Nullable ChemicalAttributeValidator attributeValidator, @Nullable IContentsListener listener) {
        return new BasicChemicalTank(capacity, canExtract, canInsert, validator, attributeValidator, listener);
    }

    @Override
    public ChemicalStack getStack() {
        return stored;
    }

    @Override
    public void setStack(ChemicalStack stack) {
        if (!stack.isEmpty() && !isValid(stack)) {
            throw new IllegalArgumentException("Invalid chemical for tank: " + stack);
        }
        setStackUnchecked(stack);
    }

    @Override
    public void setStackUnchecked(ChemicalStack stack) {
        stored = stack.isEmpty() ? ChemicalStack.EMPTY : stack.copy();
        onContentsChanged();
    }

    @Override
    public long getCapacity() {
        return capacity;
    }

    @Override
    public boolean isValid(ChemicalStack stack) {
        return attributeValidator.process(stack.getChemical()) && validator.test(stack);
    }

    @Override
    public ChemicalStack insert(ChemicalStack stack, Action action, AutomationType automationType) {
        if (stack.isEmpty() || !isValid(stack) || !canInsert.test(stack, automationType)) {
            return stack;
        }
        if (!isEmpty() && !stored.isSameType(stack)) {
            return stack;
        }
        long room = getNeeded();
        if (room <= 0) {
            return stack;
        }
        long toAdd = Math.min(room, stack.getAmount());
        if (action.execute()) {
            if (isEmpty()) {
                stored = stack.copyWithAmount(toAdd);
            } else {
                stored.grow(toAdd);
            }
            onContentsChanged();
        }
        return stack.copyWithAmount(stack.getAmount() - toAdd);
    }

    @Override
    public ChemicalStack extract(long amount, Action action, AutomationType automationType) {
        if (isEmpty() || amount <= 0 || !canExtract.test(stored, automationType)) {
            return ChemicalStack.EMPTY;
        }
        long taken = Math.min(amount, stored.getAmount());
        ChemicalStack result = stored.copyWithAmount(taken);
        if (action.execute()) {
            stored.shrink(taken);
            if (stored.getAmount() <= 0) {
                stored = ChemicalStack.EMPTY;
            }
            onContentsChanged();
        }
        return result;
    }

    @Override
    public long setStackSize(long amount, Action action) {
        if (isEmpty()) {
            return 0;
        }
        long newSize = Math.max(0, Math.min(amount, getCapacity()));
        if (action.execute() && newSize != stored.getAmount()) {
            stored = newSize == 0 ? ChemicalStack.EMPTY : stored.copyWithAmount(newSize);
            onContentsChanged();
        }
        return newSize;
    }

    @Override
    public void onContentsChanged() {
        if (listener != null) {
            listener.onContentsChanged();
        }
    }

    @Override
    public String toString() {
        return "ChemicalTank[" + stored + " / " + getCapacity() + "]";
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(System.identityHashCode(this));
    }
}
