// Stand-in for Mekanism: a plain fluid tank with capacity, validity and automation rules.
package mekanism.common.capabilities.fluid;

import java.util.function.Predicate;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.fluid.IExtendedFluidTank;

import net.neoforged.neoforge.fluids.FluidStack;

import org.jetbrains.annotations.Nullable;

public class BasicFluidTank implements IExtendedFluidTank {
    protected static final Predicate<AutomationType> ALWAYS = type -> true;
    protected static final Predicate<AutomationType> NOT_EXTERNAL = type -> type != AutomationType.EXTERNAL;
    protected static final Predicate<AutomationType> INTERNAL_ONLY = type -> type == AutomationType.INTERNAL;

    private final int capacity;
    private final Predicate<FluidStack> validator;
    private final Predicate<AutomationType> canExtract;
    private final Predicate<AutomationType> canInsert;
    @Nullable
    private final IContentsListener listener;
    protected FluidStack stored = FluidStack.EMPTY;

    protected BasicFluidTank(int capacity, Predicate<AutomationType> canExtract, Predicate<AutomationType> canInsert,
          Predicate<FluidStack> validator, @Nullable IContentsListener listener) {
        this.capacity = capacity;
        this.canExtract = canExtract;
        this.canInsert = canInsert;
        this.validator = validator;
        this.listener = listener;
    }

    public static BasicFluidTank create(int capacity, @Nullable IContentsListener listener) {
        return new BasicFluidTank(capacity, ALWAYS, ALWAYS, f -> true, listener);
    }

    public static BasicFluidTank create(int capacity, Predicate<FluidStack> validator, @Nullable IContentsListener listener) {
        return new BasicFluidTank(capacity, ALWAYS, ALWAYS, validator, listener);
    }

    public static BasicFluidTank input(int capacity, Predicate<FluidStack> validator, @Nullable IContentsListener listener) {
        return new BasicFluidTank(capacity, NOT_EXTERNAL, ALWAYS, validator, listener);
    }

    public static BasicFluidTank output(int capacity, @Nullable IContentsListener listener) {
        return new BasicFluidTank(capacity, ALWAYS, INTERNAL_ONLY, f -> true, listener);
    }

    @Override
    public FluidStack getFluid() {
        return stored;
    }

    @Override
    public void setStack(FluidStack stack) {
        if (!stack.isEmpty() && !isFluidValid(stack)) {
            throw new IllegalArgumentException("Invalid fluid for tank: " + stack);
        }
        setStackUnchecked(stack);
    }

    @Override
    public void setStackUnchecked(FluidStack stack) {
        stored = stack.isEmpty() ? FluidStack.EMPTY : stack.copy();
        onContentsChanged();
    }

    @Override
    public int getCapacity() {
        return capacity;
    }

    @Override
    public boolean isFluidValid(FluidStack stack) {
        return validator.test(stack);
    }

    @Override
    public FluidStack insert(FluidStack stack, Action action, AutomationType automationType) {
        if (stack.isEmpty() || !isFluidValid(stack) || !canInsert.test(automationType)) {
            return stack;
        }
        // Only the fluid type is compared here, so two stacks of the same fluid with different
        // data components still merge. Mekanism compares the components as well.
        if (!isEmpty() && stored.getFluid() != stack.getFluid()) {
            return stack;
        }
        int toAdd = Math.min(getNeeded(), stack.getAmount());
        if (toAdd <= 0) {
            return stack;
        }
        if (action.execute()) {
            stored = stack.copyWithAmount(stored.isEmpty() ? toAdd : stored.getAmount() + toAdd);
            onContentsChanged();
        }
        return toAdd == stack.getAmount() ? FluidStack.EMPTY : stack.copyWithAmount(stack.getAmount() - toAdd);
    }

    @Override
    public FluidStack extract(int amount, Action action, AutomationType automationType) {
        if (isEmpty() || amount <= 0 || !canExtract.test(automationType)) {
            return FluidStack.EMPTY;
        }
        int taken = Math.min(amount, stored.getAmount());
        FluidStack result = stored.copyWithAmount(taken);
        if (action.execute()) {
            int left = stored.getAmount() - taken;
            stored = left <= 0 ? FluidStack.EMPTY : stored.copyWithAmount(left);
            onContentsChanged();
        }
        return result;
    }

    @Override
    public void onContentsChanged() {
        if (listener != null) {
            listener.onContentsChanged();
        }
    }

    @Override
    public String toString() {
        return "FluidTank[" + stored.getAmount() + " mB / " + getCapacity() + "]";
    }
}
