// Stand-in for Mekanism: deferred register for module types (registry mekanism:module).
package mekanism.common.registration.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import mekanism.api.gear.ICustomModule;
import mekanism.api.gear.ModuleData;
import mekanism.api.gear.ModuleData.ModuleDataBuilder;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModuleDeferredRegister {
    public static final ResourceKey<Registry<ModuleData<?>>> REGISTRY_KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("mekanism", "module"));

    private final DeferredRegister<ModuleData<?>> internal;
    private final List<ModuleRegistryObject<?>> entries = new ArrayList<>();

    public ModuleDeferredRegister(String modid) {
        registry();
        internal = DeferredRegister.create(REGISTRY_KEY, modid);
    }

    public static synchronized Registry<ModuleData<?>> registry() {
        Registry<ModuleData<?>> registry = BuiltInRegistries.byKeyOrNull(REGISTRY_KEY);
        return registry != null ? registry : BuiltInRegistries.addRegistry(new Registry<>(REGISTRY_KEY));
    }

    public ModuleRegistryObject<ModuleData.MarkerModule> registerMarker(String name, Supplier<? extends ItemLike> itemProvider) {
        return registerMarker(name, itemProvider, UnaryOperator.identity());
    }

    public ModuleRegistryObject<ModuleData.MarkerModule> registerMarker(String name, Supplier<? extends ItemLike> itemProvider,
          UnaryOperator<ModuleDataBuilder<ModuleData.MarkerModule>> builderModifier) {
        return register(name, () -> builderModifier.apply(ModuleDataBuilder.marker(itemProvider)));
    }

    public <MODULE extends ICustomModule<MODULE>> ModuleRegistryObject<MODULE> registerInstanced(String name, Supplier<MODULE> constructor,
          Supplier<? extends ItemLike> itemProvider, UnaryOperator<ModuleDataBuilder<MODULE>> builderModifier) {
        return register(name, () -> builderModifier.apply(ModuleDataBuilder.custom(constructor, itemProvider)));
    }

    private <MODULE extends ICustomModule<MODULE>> ModuleRegistryObject<MODULE> register(String name, Supplier<ModuleDataBuilder<MODULE>> builder) {
        internal.register(name, () -> new ModuleData<>(builder.get()));
        ModuleRegistryObject<MODULE> holder = new ModuleRegistryObject<>(ResourceKey.create(REGISTRY_KEY, ResourceLocation.fromNamespaceAndPath(internal.getNamespace(), name)));
        entries.add(holder);
        return holder;
    }

    public void register(IEventBus bus) {
        internal.register(bus);
    }
}
