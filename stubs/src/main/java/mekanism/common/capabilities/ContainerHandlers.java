// Stand-in for Mekanism: exposes lists of containers as capability handlers (energy, chemical, items).
package mekanism.common.capabilities;

import java.util.List;
import java.util.function.Supplier;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalHandler;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.energy.IStrictEnergyHandler;
import mekanism.api.inventory.IInventorySlot;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

public final class ContainerHandlers {
    private ContainerHandlers() {
    }

    public static IStrictEnergyHandler energy(Supplier<List<IEnergyContainer>> containers, AutomationType automation) {
        return new IStrictEnergyHandler() {
            @Override
            public int getEnergyContainerCount() {
                return containers.get().size();
            }

            @Override
            public long getEnergy(int container) {
                return containers.get().get(container).getEnergy();
            }

            @Override
            public long getMaxEnergy(int container) {
                return containers.get().get(container).getMaxEnergy();
            }

            @Override
            public long insertEnergy(int container, long amount, Action action) {
                return containers.get().get(container).insert(amount, action, automation);
            }

            @Override
            public long extractEnergy(int container, long amount, Action action) {
                return containers.get().get(container).extract(amount, action, automation);
            }
        };
    }

    public static IChemicalHandler chemical(Supplier<List<IChemicalTank>> tanks, AutomationType automation) {
        return new IChemicalHandler() {
            @Override
            public int getChemicalTanks() {
                return tanks.get().size();
            }

            @Override
            public ChemicalStack getChemicalInTank(int tank) {
                return tanks.get().get(tank).getStack();
            }

            @Override
            public long getChemicalTankCapacity(int tank) {
                return tanks.get().get(tank).getCapacity();
            }

            @Override
            public boolean isValid(int tank, ChemicalStack stack) {
                return tanks.get().get(tank).isValid(stack);
            }

            @Override
            public ChemicalStack insertChemical(int tank, ChemicalStack stack, Action action) {
                return tanks.get().get(tank).insert(stack, action, automation);
            }

            @Override
            public ChemicalStack extractChemical(int tank, long amount, Action action) {
                return tanks.get().get(tank).extract(amount, action, automation);
            }
        };
    }

    public static IItemHandler items(Supplier<List<IInventorySlot>> slots, AutomationType automation) {
        return new IItemHandler() {
            @Override
            public int getSlots() {
                return slots.get().size();
            }

            @Override
            public ItemStack getStackInSlot(int slot) {
                return slots.get().get(slot).getStack();
            }

            @Override
            public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
                return slots.get().get(slot).insertItem(stack, Action.get(!simulate), automation);
            }

            @Override
            public ItemStack extractItem(int slot, int amount, boolean simulate) {
                return slots.get().get(slot).extractItem(amount, Action.get(!simulate), automation);
            }

            @Override
            public int getSlotLimit(int slot) {
                return slots.get().get(slot).getLimit(ItemStack.EMPTY);
            }

            @Override
            public boolean isItemValid(int slot, ItemStack stack) {
                return slots.get().get(slot).isItemValid(stack);
            }
        };
    }
}
