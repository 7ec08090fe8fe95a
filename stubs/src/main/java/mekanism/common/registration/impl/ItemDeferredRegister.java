// Stand-in for Mekanism: deferred register for items (plain items, module items, custom items).
package mekanism.common.registration.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import mekanism.common.item.ItemModule;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ItemDeferredRegister {
    private final DeferredRegister<Item> internal;
    private final List<ItemRegistryObject<? extends Item>> entries = new ArrayList<>();

    public ItemDeferredRegister(String modid) {
        internal = DeferredRegister.create(Registries.ITEM, modid);
    }

    public ItemRegistryObject<Item> register(String name, Rarity rarity) {
        return registerItem(name, properties -> new Item(properties.rarity(rarity)));
    }

    public ItemRegistryObject<Item> register(String name) {
        return registerItem(name, Item::new);
    }

    public ItemRegistryObject<ItemModule> registerModule(ModuleRegistryObject<?> module, Rarity rarity) {
        return registerItem("module_" + module.getId().getPath(), properties -> new ItemModule(module, properties.rarity(rarity)));
    }

    public <ITEM extends Item> ItemRegistryObject<ITEM> registerItem(String name, Function<Item.Properties, ITEM> factory) {
        return register(name, () -> factory.apply(new Item.Properties()));
    }

    public <ITEM extends Item> ItemRegistryObject<ITEM> register(String name, Supplier<? extends ITEM> supplier) {
        internal.register(name, supplier);
        ItemRegistryObject<ITEM> holder = new ItemRegistryObject<>(ResourceKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(internal.getNamespace(), name)));
        entries.add(holder);
        return holder;
    }

    public List<ItemRegistryObject<? extends Item>> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public void register(IEventBus bus) {
        internal.register(bus);
        bus.addListener(RegisterCapabilitiesEvent.class, event -> {
            for (ItemRegistryObject<? extends Item> entry : entries) {
                entry.registerCapabilities(event);
            }
        });
    }
}
