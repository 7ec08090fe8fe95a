// Stand-in for Mekanism: a registry holder for a chemical.
package mekanism.common.registration.impl;

import mekanism.api.chemical.Chemical;
import mekanism.api.providers.IChemicalProvider;

import net.minecraft.resources.ResourceKey;

import net.neoforged.neoforge.registries.DeferredHolder;

public class DeferredChemical<CHEMICAL extends Chemical> extends DeferredHolder<Chemical, CHEMICAL> implements IChemicalProvider {
    public DeferredChemical(ResourceKey<Chemical> key) {
        super(key);
    }

    @Override
    public CHEMICAL getChemical() {
        return get();
    }
}
