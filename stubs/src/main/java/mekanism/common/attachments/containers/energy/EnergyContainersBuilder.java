// Stand-in for Mekanism: builds the energy containers an item carries.
package mekanism.common.attachments.containers.energy;

import java.util.ArrayList;
import java.util.List;
import java.util.function.LongSupplier;
import java.util.function.Predicate;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.energy.IEnergyContainer;
import mekanism.common.attachments.containers.ItemContainerFactory;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public final class EnergyContainersBuilder {
    private record Spec(Predicate<AutomationType> canExtract, Predicate<AutomationType> canInsert, LongSupplier rate, LongSupplier capacity) {
    }

    private static final DataComponentType<List<Long>> STORED = new DataComponentType.Builder<List<Long>>().build();

    private final List<Spec> specs = new ArrayList<>();

    private EnergyContainersBuilder() {
    }

    public static EnergyContainersBuilder builder() {
        return new EnergyContainersBuilder();
    }

    public EnergyContainersBuilder addBasic(Predicate<AutomationType> canExtract, Predicate<AutomationType> canInsert, LongSupplier rate,
          LongSupplier capacity) {
        specs.add(new Spec(canExtract, canInsert, rate, capacity));
        return this;
    }

    public ItemContainerFactory<IEnergyContainer> build() {
        List<Spec> built = List.copyOf(specs);
        return stack -> {
            List<IEnergyContainer> containers = new ArrayList<>();
            for (Spec spec : built) {
                containers.add(new ItemEnergyContainer(stack, spec, containers.size()));
            }
            return containers;
        };
    }

    private static final class ItemEnergyContainer implements IEnergyContainer {
        private final ItemStack stack;
        private final Spec spec;
        private final int index;

        private ItemEnergyContainer(ItemStack stack, Spec spec, int index) {
            this.stack = stack;
            this.spec = spec;
            this.index = index;
        }

        @Override
        public long getEnergy() {
            List<Long> stored = stack.get(STORED);
            return stored == null || index >= stored.size() ? 0 : Math.min(stored.get(index), getMaxEnergy());
        }

        @Override
        public void setEnergy(long energy) {
            List<Long> stored = new ArrayList<>(stack.get(STORED) == null ? List.of() : stack.get(STORED));
            while (stored.size() <= index) {
                stored.add(0L);
            }
            stored.set(index, Math.max(0, Math.min(energy, getMaxEnergy())));
            stack.set(STORED, List.copyOf(stored));
        }

        @Override
        public long getMaxEnergy() {
            return spec.capacity().getAsLong();
        }

        @Override
        public long insert(long amount, Action action, AutomationType automationType) {
            if (amount <= 0 || !spec.canInsert().test(automationType)) {
                return amount;
            }
            long limit = limit(automationType);
            long toAdd = Math.min(Math.min(amount, limit), getNeeded());
            if (toAdd > 0 && action.execute()) {
                setEnergy(getEnergy() + toAdd);
            }
            return amount - Math.max(0, toAdd);
        }

        @Override
        public long extract(long amount, Action action, AutomationType automationType) {
            if (amount <= 0 || !spec.canExtract().test(automationType)) {
                return 0;
            }
            long limit = limit(automationType);
            long taken = Math.min(Math.min(amount, limit), getEnergy());
            if (taken > 0 && action.execute()) {
                setEnergy(getEnergy() - taken);
            }
            return Math.max(0, taken);
        }

        private long limit(AutomationType automationType) {
            return automationType == null || automationType == AutomationType.MANUAL ? Long.MAX_VALUE : spec.rate().getAsLong();
        }

        @Override
        public void onContentsChanged() {
        }

        @Override
        public String toString() {
            return "ItemEnergyContainer[" + stack + ": " + getEnergy() + " / " + getMaxEnergy() + "]";
        }
    }
}
