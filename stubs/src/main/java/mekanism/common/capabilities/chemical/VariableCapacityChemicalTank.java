// Stand-in for Mekanism: a multiblock's chemical tank whose capacity is read from a supplier.
package mekanism.common.capabilities.chemical;

import java.util.function.BiPredicate;
import java.util.function.LongSupplier;
import java.util.function.Predicate;

import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.BasicChemicalTank;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.common.lib.multiblock.MultiblockData;

import org.jetbrains.annotations.Nullable;

public class VariableCapacityChemicalTank extends BasicChemicalTank {
    private final LongSupplier capacity;

    protected VariableCapacityChemicalTank(LongSupplier capacity, BiPredicate<ChemicalStack, AutomationType> canExtract,
          BiPredicate<ChemicalStack, AutomationType> canInsert, Predicate<ChemicalStack> validator,
          @Nullable ChemicalAttributeValidator attributeValidator, @Nullable IContentsListener listener) {
        super(0, canExtract, canInsert, validator, attributeValidator, listener);
        this.capacity = capacity;
    }

    public static VariableCapacityChemicalTank input(MultiblockData multiblock, LongSupplier capacity, Predicate<ChemicalStack> validator,
          @Nullable IContentsListener listener) {
        return input(multiblock, capacity, validator, null, listener);
    }

    public static VariableCapacityChemicalTank input(MultiblockData multiblock, LongSupplier capacity, Predicate<ChemicalStack> validator,
          @Nullable ChemicalAttributeValidator attributeValidator, @Nullable IContentsListener listener) {
        return new VariableCapacityChemicalTank(capacity, (stack, type) -> type != AutomationType.EXTERNAL,
              (stack, type) -> type != AutomationType.EXTERNAL || multiblock.isFormed(), validator, attributeValidator, listener);
    }

    public static VariableCapacityChemicalTank output(MultiblockData multiblock, LongSupplier capacity, Predicate<ChemicalStack> validator,
          @Nullable IContentsListener listener) {
        return new VariableCapacityChemicalTank(capacity, (stack, type) -> type != AutomationType.EXTERNAL || multiblock.isFormed(),
              (stack, type) -> type == AutomationType.INTERNAL, validator, null, listener);
    }

    public static VariableCapacityChemicalTank create(LongSupplier capacity, Predicate<ChemicalStack> validator, @Nullable IContentsListener listener) {
        return new VariableCapacityChemicalTank(capacity, (stack, type) -> true, (stack, type) -> true, validator, null, listener);
    }

    @Override
    public long getCapacity() {
        return capacity.getAsLong();
    }
}
