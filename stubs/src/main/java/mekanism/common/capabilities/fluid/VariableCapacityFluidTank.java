// Stand-in for Mekanism: a multiblock's fluid tank whose capacity is read from a supplier.
package mekanism.common.capabilities.fluid;

import java.util.function.IntSupplier;
import java.util.function.Predicate;

import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.common.lib.multiblock.MultiblockData;

import net.neoforged.neoforge.fluids.FluidStack;

import org.jetbrains.annotations.Nullable;

public class VariableCapacityFluidTank extends BasicFluidTank {
    private final IntSupplier capacity;

    protected VariableCapacityFluidTank(IntSupplier capacity, Predicate<AutomationType> canExtract, Predicate<AutomationType> canInsert,
          Predicate<FluidStack> validator, @Nullable IContentsListener listener) {
        super(capacity.getAsInt(), canExtract, canInsert, validator, listener);
        this.capacity = capacity;
    }

    public static VariableCapacityFluidTank input(MultiblockData multiblock, IntSupplier capacity, Predicate<FluidStack> validator,
          @Nullable IContentsListener listener) {
        return new VariableCapacityFluidTank(capacity, type -> type != AutomationType.EXTERNAL,
              type -> type != AutomationType.EXTERNAL || multiblock.isFormed(), validator, listener);
    }

    public static VariableCapacityFluidTank output(MultiblockData multiblock, IntSupplier capacity, Predicate<FluidStack> validator,
          @Nullable IContentsListener listener) {
        return new VariableCapacityFluidTank(capacity, type -> type != AutomationType.EXTERNAL || multiblock.isFormed(),
              type -> type == AutomationType.INTERNAL, validator, listener);
    }

    public static VariableCapacityFluidTank create(IntSupplier capacity, Predicate<FluidStack> validator, @Nullable IContentsListener listener) {
        return new VariableCapacityFluidTank(capacity, ALWAYS, ALWAYS, validator, listener);
    }

    @Override
    public int getCapacity() {
        return capacity.getAsInt();
    }
}
