// Stand-in for Mekanism: writes and reads container contents to and from NBT.
package mekanism.common.util;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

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

    private static <T> void write(CompoundTag parent, String key, List<T> containers, Function<T, ? extends Tag> writer) {
        ListTag list = new ListTag();
        for (T container : containers) {
            list.add(writer.apply(container));
        }
        parent.put(key, list);
    }

    private static <T> void read(CompoundTag parent, String key, List<T> containers, BiConsumer<T, CompoundTag> reader) {
        ListTag list = parent.getList(key, Tag.TAG_COMPOUND);
        for (int i = 0; i < containers.size() && i < list.size(); i++) {
            reader.accept(containers.get(i), list.getCompound(i));
        }
    }

    public static void writeChemicalTanks(CompoundTag parent, String key, List<IChemicalTank> tanks) {
        write(parent, key, tanks, tank -> writeChemical(tank.getStack()));
    }

    public static void readChemicalTanks(CompoundTag parent, String key, List<IChemicalTank> tanks) {
        read(parent, key, tanks, (tank, tag) -> tank.setStackUnchecked(readChemical(tag)));
    }

    public static void writeEnergyContainers(CompoundTag parent, String key, List<IEnergyContainer> containers) {
        write(parent, key, containers, container -> {
            CompoundTag tag = new CompoundTag();
            tag.putLong("stored", container.getEnergy());
            return tag;
        });
    }

    public static void readEnergyContainers(CompoundTag parent, String key, List<IEnergyContainer> containers) {
        read(parent, key, containers, (container, tag) -> container.setEnergy(tag.getLong("stored")));
    }

    public static void writeFluidTanks(CompoundTag parent, String key, List<IExtendedFluidTank> tanks) {
        write(parent, key, tanks, tank -> {
            CompoundTag tag = new CompoundTag();
            FluidStack fluid = tank.getFluid();
            ResourceLocation id = fluid.isEmpty() ? null : BuiltInRegistries.FLUID.getKey(fluid.getFluid());
            if (id != null) {
                tag.putString("id", id.toString());
                tag.putInt("amount", fluid.getAmount());
            }
            return tag;
        });
    }

    public static void readFluidTanks(CompoundTag parent, String key, List<IExtendedFluidTank> tanks) {
        read(parent, key, tanks, (tank, tag) -> {
            Fluid fluid = tag.contains("id") ? BuiltInRegistries.FLUID.get(ResourceLocation.parse(tag.getString("id"))) : null;
            tank.setStackUnchecked(fluid == null ? FluidStack.EMPTY : new FluidStack(fluid, tag.getInt("amount")));
        });
    }

    public static void writeHeatCapacitors(CompoundTag parent, String key, List<IHeatCapacitor> capacitors) {
        write(parent, key, capacitors, capacitor -> {
            CompoundTag tag = new CompoundTag();
            tag.putDouble("heat", capacitor.getHeat());
            return tag;
        });
    }

    public static void readHeatCapacitors(CompoundTag parent, String key, List<IHeatCapacitor> capacitors) {
        read(parent, key, capacitors, (capacitor, tag) -> capacitor.setHeat(tag.getDouble("heat")));
    }

    public static void writeSlots(CompoundTag parent, String key, List<IInventorySlot> slots, HolderLookup.Provider registries) {
        write(parent, key, slots, slot -> slot.getStack().isEmpty() ? new CompoundTag() : slot.getStack().save(registries));
    }

    public static void readSlots(CompoundTag parent, String key, List<IInventorySlot> slots, HolderLookup.Provider registries) {
        read(parent, key, slots, (slot, tag) -> slot.setStack(ItemStack.parseOptional(registries, tag)));
    }
}
