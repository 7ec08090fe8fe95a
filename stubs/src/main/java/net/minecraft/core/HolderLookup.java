// Stand-in for Minecraft: read access to registries, passed to serialization code.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
    /**
     * Lookups give a Registry here; Minecraft gives a RegistryLookup.
     */
    interface Provider {
        <T> Optional<Registry<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);

        @SuppressWarnings("unchecked")
        default <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
            return (Registry<T>) lookup(registryKey).orElseThrow(() -> new IllegalStateException("Missing registry " + registryKey.location()));
        }
    }
}
