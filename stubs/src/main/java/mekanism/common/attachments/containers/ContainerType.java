// Stand-in for Mekanism: the kinds of containers (energy, chemical, fluid, item, heat), and the containers items carry.
package mekanism.common.attachments.containers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

import mekanism.api.AutomationType;
import mekanism.api.chemical.IChemicalHandler;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.energy.IStrictEnergyHandler;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.api.heat.IHeatCapacitor;
import mekanism.api.inventory.IInventorySlot;
import mekanism.common.attachments.containers.chemical.AttachedChemicals;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.capabilities.ContainerHandlers;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.ItemCapability;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.IItemHandler;

import org.jetbrains.annotations.Nullable;

public final class ContainerType<CONTAINER, ATTACHED, HANDLER> {
    private static final AutomationType ITEM_AUTOMATION = AutomationType.MANUAL;

    public static final ContainerType<IEnergyContainer, Void, IStrictEnergyHandler> ENERGY = new ContainerType<>("energy",
          (stack, containers) -> ContainerHandlers.energy(() -> containers, AutomationType.EXTERNAL));
    public static final ContainerType<IChemicalTank, AttachedChemicals, IChemicalHandler> CHEMICAL = new ContainerType<>("chemical",
          (stack, containers) -> ContainerHandlers.chemical(() -> containers, ITEM_AUTOMATION));
    /**
     * FLUID has no handler factory here, so getItemHandler gives null and itemCapability has no
     * case for it. In Mekanism, fluid tanks on items are exposed through the NeoForge fluid
     * handler item capability.
     */
    public static final ContainerType<IExtendedFluidTank, Void, Void> FLUID = new ContainerType<>("fluid", null);
    public static final ContainerType<IInventorySlot, Void, IItemHandler> ITEM = new ContainerType<>("item",
          (stack, containers) -> ContainerHandlers.items(() -> containers, ITEM_AUTOMATION));
    public static final ContainerType<IHeatCapacitor, Void, Void> HEAT = new ContainerType<>("heat", null);

    private final String name;
    @Nullable
    private final BiFunction<ItemStack, List<CONTAINER>, HANDLER> handlerFactory;
    private final Map<Item, ItemContainerFactory<CONTAINER>> itemFactories = new ConcurrentHashMap<>();
    private final Map<ItemStack, List<CONTAINER>> stackContainers = Collections.synchronizedMap(new WeakHashMap<>());

    private ContainerType(String name, @Nullable BiFunction<ItemStack, List<CONTAINER>, HANDLER> handlerFactory) {
        this.name = name;
        this.handlerFactory = handlerFactory;
    }

    public String getName() {
        return name;
    }

    public void addItem(Item item, ItemContainerFactory<CONTAINER> factory) {
        itemFactories.put(item, factory);
    }

    public List<CONTAINER> getAttachedContainers(ItemStack stack) {
        if (stack.isEmpty()) {
            return List.of();
        }
        ItemContainerFactory<CONTAINER> factory = itemFactories.get(stack.getItem());
        if (factory == null) {
            return List.of();
        }
        return stackContainers.computeIfAbsent(stack, factory::create);
    }

    @Nullable
    public HANDLER getItemHandler(ItemStack stack) {
        List<CONTAINER> containers = getAttachedContainers(stack);
        return containers.isEmpty() || handlerFactory == null ? null : handlerFactory.apply(stack, containers);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    private ItemCapability<HANDLER, Void> itemCapability() {
        if (this == ENERGY) {
            return (ItemCapability<HANDLER, Void>) (Object) Capabilities.ENERGY.item();
        } else if (this == CHEMICAL) {
            return (ItemCapability<HANDLER, Void>) (Object) Capabilities.CHEMICAL.item();
        } else if (this == ITEM) {
            return (ItemCapability<HANDLER, Void>) (Object) net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.ITEM;
        }
        return null;
    }

    public void registerItemCapability(RegisterCapabilitiesEvent event, Item item) {
        ItemCapability<HANDLER, Void> capability = itemCapability();
        if (capability != null) {
            event.registerItem(capability, (stack, ctx) -> getItemHandler(stack), item);
        }
    }

    @Override
    public String toString() {
        return "ContainerType[" + name + "]";
    }

}
