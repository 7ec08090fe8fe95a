// Stand-in for Mekanism: contents kept from a dissolved multiblock until it forms again.
package mekanism.common.lib.multiblock;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.api.inventory.IInventorySlot;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.fluids.FluidStack;

public class MultiblockCache<T extends MultiblockData> {
    private final List<ChemicalStack> chemicals = new ArrayList<>();
    private final List<FluidStack> fluids = new ArrayList<>();
    private final List<Long> energy = new ArrayList<>();
    private final List<ItemStack> items = new ArrayList<>();

    public MultiblockCache() {
    }

    /**
     * Heat capacitors are not saved here, unlike Mekanism's cache, which also keeps heat, so heat
     * held by a structure is lost when it dissolves and forms again.
     */
    public void sync(T data) {
        chemicals.clear();
        fluids.clear();
        energy.clear();
        items.clear();
        for (IChemicalTank tank : data.chemicalTanks) {
            chemicals.add(tank.getStack().copy());
        }
        for (IExtendedFluidTank tank : data.fluidTanks) {
            fluids.add(tank.getFluid().copy());
        }
        for (IEnergyContainer container : data.energyContainers) {
            energy.add(container.getEnergy());
        }
        for (IInventorySlot slot : data.inventorySlots) {
            items.add(slot.getStack().copy());
        }
    }

    public void apply(T data) {
        for (int i = 0; i < Math.min(chemicals.size(), data.chemicalTanks.size()); i++) {
            data.chemicalTanks.get(i).setStack(chemicals.get(i));
        }
        for (int i = 0; i < Math.min(fluids.size(), data.fluidTanks.size()); i++) {
            data.fluidTanks.get(i).setStack(fluids.get(i));
        }
        for (int i = 0; i < Math.min(energy.size(), data.energyContainers.size()); i++) {
            data.energyContainers.get(i).setEnergy(energy.get(i));
        }
        for (int i = 0; i < Math.min(items.size(), data.inventorySlots.size()); i++) {
            data.inventorySlots.get(i).setStack(items.get(i));
        }
    }
}
