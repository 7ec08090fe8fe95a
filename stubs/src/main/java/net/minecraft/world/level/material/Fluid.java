// Stand-in for Minecraft: a fluid type (water, lava, empty).
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Fluid {
    private final boolean source;
    private final FluidState defaultState;
    private Fluid still;

    protected Fluid(boolean source) {
        this.source = source;
        this.defaultState = new FluidState(this);
        this.still = this;
    }

    Fluid withStill(Fluid still) {
        this.still = still;
        return this;
    }

    public FluidState defaultFluidState() {
        return defaultState;
    }

    public boolean isEmpty() {
        return this == Fluids.EMPTY;
    }

    public boolean is(TagKey<Fluid> tag) {
        ResourceLocation id = BuiltInRegistries.FLUID.getKey(this);
        return id != null && tag.contains(id);
    }

    /**
     * Ignores the state argument, so flowing fluids give the default water or lava block;
     * Minecraft sets the block's level from the fluid state.
     */
    protected BlockState createLegacyBlock(FluidState state) {
        if (still == Fluids.WATER) {
            return Blocks.WATER.defaultBlockState();
        }
        if (still == Fluids.LAVA) {
            return Blocks.LAVA.defaultBlockState();
        }
        return Blocks.AIR.defaultBlockState();
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.FLUID.getKey(this);
        return "Fluid{" + id + "}";
    }
}
