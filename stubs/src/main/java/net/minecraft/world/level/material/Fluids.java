// Stand-in for Minecraft: the vanilla fluids, registered in BuiltInRegistries.FLUID.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagLoader;

public final class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid(false));
    public static final Fluid WATER = register("water", new Fluid(true));
    public static final Fluid FLOWING_WATER = register("flowing_water", new Fluid(false).withStill(WATER));
    public static final Fluid LAVA = register("lava", new Fluid(true));
    public static final Fluid FLOWING_LAVA = register("flowing_lava", new Fluid(false).withStill(LAVA));

    static {
        // Tags are bound here as the class loads; Minecraft fills fluid tags from data packs when
        // they load.
        TagLoader.bind(FluidTags.WATER, id("water"), id("flowing_water"));
        TagLoader.bind(FluidTags.LAVA, id("lava"), id("flowing_lava"));
    }

    private Fluids() {
    }

    private static ResourceLocation id(String path) {
        return ResourceLocation.withDefaultNamespace(path);
    }

    private static Fluid register(String name, Fluid fluid) {
        return BuiltInRegistries.FLUID.register(id(name), fluid);
    }
}
