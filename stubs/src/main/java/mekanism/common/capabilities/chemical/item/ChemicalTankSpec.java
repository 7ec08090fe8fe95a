// Stand-in for Mekanism: describes one chemical tank an item (e.g. MekaSuit armour) carries.
package mekanism.common.capabilities.chemical.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.LongSupplier;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalTank;
import mekanism.common.attachments.containers.ItemContainerFactory;

import net.minecraft.world.item.ItemStack;

public final class ChemicalTankSpec {
    private final LongSupplier rate;
    private final ToLongFunction<ItemStack> capacity;
    private final Predicate<Chemical> isValid;
    private final Predicate<ItemStack> supportsStack;
    private final boolean externalExtract;

    private ChemicalTankSpec(LongSupplier rate, ToLongFunction<ItemStack> capacity, Predicate<Chemical> isValid,
          Predicate<ItemStack> supportsStack, boolean externalExtract) {
        this.rate = rate;
        this.capacity = capacity;
        this.isValid = isValid;
        this.supportsStack = supportsStack;
        this.externalExtract = externalExtract;
    }

    public static ChemicalTankSpec createFillOnly(LongSupplier rate, ToLongFunction<ItemStack> capacity, Predicate<Chemical> isValid,
          Predicate<ItemStack> supportsStack) {
        return new ChemicalTankSpec(rate, capacity, isValid, supportsStack, false);
    }

    public static ChemicalTankSpec create(LongSupplier rate, ToLongFunction<ItemStack> capacity, Predicate<Chemical> isValid,
          Predicate<ItemStack> supportsStack) {
        return new ChemicalTankSpec(rate, capacity, isValid, supportsStack, true);
    }

    public boolean supportsStack(ItemStack stack) {
        return supportsStack.test(stack);
    }

    public boolean isValid(Chemical chemical) {
        return isValid.test(chemical);
    }

    public long getCapacity(ItemStack stack) {
        return supportsStack(stack) ? Math.max(0, capacity.applyAsLong(stack)) : 0;
    }

    public long getRate() {
        return rate.getAsLong();
    }

    public IChemicalTank createTank(ItemStack stack) {
        return new ItemChemicalTank(stack, this);
    }

    public static ItemContainerFactory<IChemicalTank> factory(List<ChemicalTankSpec> specs) {
        return stack -> {
            List<IChemicalTank> tanks = new ArrayList<>(specs.size());
            for (ChemicalTankSpec spec : specs) {
                tanks.add(spec.createTank(stack));
            }
            return tanks;
        };
    }

    private static final class ItemChemicalTank implements IChemicalTank {
        private final ItemStack owner;
        private final ChemicalTankSpec spec;
        /**
         * This stub keeps a tank's contents only in this field and never writes them to the owner
         * ItemStack. Each tank built by createTank or factory therefore starts empty and shares
         * nothing with other tanks for the same stack. Mekanism keeps an item's tank contents in
         * the stack's own data.
         */
        private ChemicalStack stored = ChemicalStack.EMPTY;

        private ItemChemicalTank(ItemStack owner, ChemicalTankSpec spec) {
            this.owner = owner;
            this.spec = spec;
        }

        @Override
        public ChemicalStack getStack() {
            if (!stored.isEmpty() && stored.getAmount() > getCapacity()) {
                stored = stored.copyWithAmount(getCapacity());
            }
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
        }

        @Override
        public long getCapacity() {
            return spec.getCapacity(owner);
        }

        @Override
        public boolean isValid(ChemicalStack stack) {
            return spec.supportsStack(owner) && spec.isValid(stack.getChemical());
        }

        @Override
        public ChemicalStack insert(ChemicalStack stack, Action action, AutomationType automationType) {
            if (stack.isEmpty() || !isValid(stack) || (!isEmpty() && !getStack().isSameType(stack))) {
                return stack;
            }
            long limit = automationType == AutomationType.INTERNAL ? Long.MAX_VALUE : spec.getRate();
            long toAdd = Math.min(Math.min(stack.getAmount(), limit), getNeeded());
            if (toAdd <= 0) {
                return stack;
            }
            if (action.execute()) {
                stored = stack.copyWithAmount(getStored() + toAdd);
            }
            return stack.copyWithAmount(stack.getAmount() - toAdd);
        }

        @Override
        public ChemicalStack extract(long amount, Action action, AutomationType automationType) {
            if (isEmpty() || amount <= 0 || (!spec.externalExtract && automationType == AutomationType.EXTERNAL)) {
                return ChemicalStack.EMPTY;
            }
            long limit = automationType == AutomationType.INTERNAL ? Long.MAX_VALUE : spec.getRate();
            long taken = Math.min(Math.min(amount, limit), getStored());
            ChemicalStack result = getStack().copyWithAmount(taken);
            if (action.execute()) {
                long left = getStored() - taken;
                stored = left <= 0 ? ChemicalStack.EMPTY : stored.copyWithAmount(left);
            }
            return result;
        }

        @Override
        public long setStackSize(long amount, Action action) {
            if (isEmpty()) {
                return 0;
            }
            long newSize = Math.max(0, Math.min(amount, getCapacity()));
            if (action.execute()) {
                stored = newSize == 0 ? ChemicalStack.EMPTY : stored.copyWithAmount(newSize);
            }
            return newSize;
        }

        /**
         * This stub leaves the body empty, so a change to the contents neither notifies anything
         * nor saves to the owner stack.
         */
        @Override
        public void onContentsChanged() {
        }
    }
}
