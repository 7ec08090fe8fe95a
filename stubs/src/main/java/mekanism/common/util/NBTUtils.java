// Stand-in for Mekanism: writes and reads container contents to and from NBT.
package mekanism.common.util;

import java.util.List;

import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.api.heat.IHeatCapacitor;
import mekanism.api.inventory.IInventorySlot;
import mekanism.common.registration.impl.ChemicalDeferredRegister;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.neoforge.fluids.FluidStack;

public final class NBTUtils {
    private NBTUtils() {
    }

    public static CompoundTag writeChemical(ChemicalStack stack) {
        CompoundTag tag = new CompoundTag();
        if (!stack.isEmpty()) {
            ResourceLocation id = ChemicalDeferredRegister.registry().getKey(stack.getChemical());
            if (id != null) {
                tag.putString("id", id.toString());
                tag.putLong("amount", stack.getAmount());
            }
        }
        return tag;
    }

    public static ChemicalStack readChemical(CompoundTag tag) {
        if (!tag.contains("id")) {
            return ChemicalStack.EMPTY;
        }
        Chemical chemical = ChemicalDeferredRegister.registry().get(ResourceLocation.parse(tag.getString("id")));
        return chemical == null ? ChemicalStack.EMPTY : new ChemicalStack(chemical, tag.getLong("amount"));
    }

    public static void writeChemicalTanks(CompoundTag parent, String key, List<IChemicalTank> tanks) {
        ListTag list = new ListTag();
        for (IChemicalTank tank : tanks) {
            list.add(writeChemical(tank.getStack()));
        }
        parent.put(key, list);
    }

    public static void readChemicalTanks(CompoundTag parent, String key, List<IChemicalTank> tanks) {
        ListTag list = parent.getList(key, Tag.TAG_COMPOUND);
        for (int i = 0; i < tanks.size() && i < list.size(); i++) {
            tanks.get(i).setStackUnchecked(readChemical(list.getCompound(i)));
        }
    }

    public static void writeEnergyContainers(CompoundTag parent, String key, List<IEnergyContainer> containers) {
        ListTag list = new ListTag();
        for (IEnergyContainer container : containers) {
            CompoundTag tag = new CompoundTag();
            tag.putLong("stored", container.getEnergy());
            list.add(tag);
        }
        parent.put(key, list);
    }

    public static void readEnergyContainers(CompoundTag parent, String key, List<IEnergyContainer> containers) {
        ListTag list = parent.getList(key, Tag.TAG_COMPOUND);
        for (int i = 0; i < containers.size() && i < list.size(); i++) {
            containers.get(i).setEnergy(list.getCompound(i).getLong("stored"));
        }
    }

    public static void writeFluidTanks(CompoundTag parent, String key, List<IExtendedFluidTank> tanks) {
        ListTag list = new ListTag();
        for (IExtendedFluidTank tank : tanks) {
            CompoundTag tag = new CompoundTag();
            FluidStack fluid = tank.getFluid();
            if (!fluid.isEmpty()) {
                ResourceLocation id = BuiltInRegistries.FLUID.getKey(fluid.getFluid());
                if (id != null) {
                    tag.putString("id", id.toString());
                    tag.putInt("amount", fluid.getAmount());
                }
            }
            list.add(tag);
        }
        parent.put(key, list);
    }

    public static void readFluidTanks(CompoundTag parent, String key, List<IExtendedFluidTank> tanks) {
        ListTag list = parent.getList(key, Tag.TAG_COMPOUND);
        for (int i = 0; i < tanks.size() && i < list.size(); i++) {
            CompoundTag tag = list.getCompound(i);
            Fluid fluid = tag.contains("id") ? BuiltInRegistries.FLUID.get(ResourceLocation.parse(tag.getString("id"))) : null;
            tanks.get(i).setStackUnchecked(fluid == null ? FluidStack.EMPTY : new FluidStack(fluid, tag.getInt("amount")));
        }
    }

    public static void writeHeatCapacitors(CompoundTag parent, String key, List<IHeatCapacitor> capacitors) {
        ListTag list = new ListTag();
        for (IHeatCapacitor capacitor : capacitors) {
            CompoundTag tag = new CompoundTag();
            tag.putDouble("heat", capacitor.getHeat());
            list.add(tag);
        }
        parent.put(key, list);
    }

    public static void readHeatCapacitors(CompoundTag parent, String key, List<IHeatCapacitor> capacitors) {
        ListTag list = parent.getList(key, Tag.TAG_COMPOUND);
        for (int i = 0; i < capacitors.size() && i < list.size(); i++) {
            capacitors.get(i).setHeat(list.getCompound(i).getDouble("heat"));
        }
    }

    public static void writeSlots(CompoundTag parent, String key, List<IInventorySlot> slots, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        for (IInventorySlot slot : slots) {
            list.add(slot.getStack().isEmpty() ? new CompoundTag() : slot.getStack().save(registries));
        }
        parent.put(key, list);
    }

    public static void readSlots(CompoundTag parent, String key, List<IInventorySlot> slots, HolderLookup.Provider registries) {
        ListTag list = parent.getList(key, Tag.TAG_COMPOUND);
        for (int i = 0; i < slots.size() && i < list.size(); i++) {
            slots.get(i).setStack(ItemStack.parseOptional(registries, list.getCompound(i)));
        }
    }
}
