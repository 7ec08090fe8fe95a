// Stand-in for NeoForge: supplies a capability for an object (item stack, block entity, entity) and a context.
package net.neoforged.neoforge.capabilities;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface ICapabilityProvider<O, C, T> {
    @Nullable
    T getCapability(O object, C context);
}
