// Stand-in for Mekanism: deferred register for chemicals (registry mekanism:chemical).
package mekanism.common.registration.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.ChemicalBuilder;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ChemicalDeferredRegister {
    public static final ResourceKey<Registry<Chemical>> REGISTRY_KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("mekanism", "chemical"));

    private final DeferredRegister<Chemical> internal;
    private final List<DeferredChemical<?>> entries = new ArrayList<>();

    public ChemicalDeferredRegister(String modid) {
        registry();
        internal = DeferredRegister.create(REGISTRY_KEY, modid);
    }

    public static synchronized Registry<Chemical> registry() {
        Registry<Chemical> registry = BuiltInRegistries.byKeyOrNull(REGISTRY_KEY);
        return registry != null ? registry : BuiltInRegistries.addRegistry(new Registry<>(REGISTRY_KEY));
    }

    public DeferredChemical<Chemical> register(String name, int tint) {
        return register(name, tint, UnaryOperator.identity());
    }

    public DeferredChemical<Chemical> register(String name, int tint, UnaryOperator<ChemicalBuilder> builderModifier) {
        return register(name, () -> new Chemical(builderModifier.apply(ChemicalBuilder.builder().tint(tint))));
    }

    public <CHEMICAL extends Chemical> DeferredChemical<CHEMICAL> register(String name, Supplier<? extends CHEMICAL> supplier) {
        internal.register(name, supplier);
        DeferredChemical<CHEMICAL> holder = new DeferredChemical<>(ResourceKey.create(REGISTRY_KEY, ResourceLocation.fromNamespaceAndPath(internal.getNamespace(), name)));
        entries.add(holder);
        return holder;
    }

    public void register(IEventBus bus) {
        internal.register(bus);
    }
}
