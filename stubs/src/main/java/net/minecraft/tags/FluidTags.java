// Stand-in for Minecraft: the vanilla fluid tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    public static final TagKey<Fluid> WATER = TagKey.create(Registries.FLUID, ResourceLocation.withDefaultNamespace("water"));
    public static final TagKey<Fluid> LAVA = TagKey.create(Registries.FLUID, ResourceLocation.withDefaultNamespace("lava"));

    static {
        // Bound in code here; Minecraft fills these tags only from data pack files.
        TagLoader.bind(WATER, ResourceLocation.withDefaultNamespace("water"), ResourceLocation.withDefaultNamespace("flowing_water"));
        TagLoader.bind(LAVA, ResourceLocation.withDefaultNamespace("lava"), ResourceLocation.withDefaultNamespace("flowing_lava"));
    }

    private FluidTags() {
    }
}
