// Stand-in for NeoForge: a holder of a registry entry that resolves once the registry has been filled.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    @Nullable
    private R value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        return new DeferredHolder<>(ResourceKey.create(registryKey, id));
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    void bind(R registered) {
        this.value = registered;
    }

    @Nullable
    private R resolve() {
        if (value == null) {
            Registry<R> registry = BuiltInRegistries.byKeyOrNull(ResourceKey.createRegistryKey(key.registry()));
            if (registry != null && registry.containsKey(key.location())) {
                value = registry.get(key.location());
            }
        }
        return value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        R resolved = resolve();
        if (resolved == null) {
            // For an entry that is not bound, NeoForge throws NullPointerException here; this stub
            // throws IllegalStateException instead.
            throw new IllegalStateException("Registry entry not present yet: " + key.location());
        }
        return (T) resolved;
    }

    @Override
    public R value() {
        return get();
    }

    @Override
    public boolean isBound() {
        return resolve() != null;
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }

    public ResourceLocation getId() {
        return key.location();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof DeferredHolder<?, ?> other && other.key == key;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + key + "}";
    }
}
