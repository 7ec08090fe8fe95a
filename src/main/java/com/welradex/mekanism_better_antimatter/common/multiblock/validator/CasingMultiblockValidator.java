package com.welradex.mekanism_better_antimatter.common.multiblock.validator;

import java.util.function.Supplier;

import mekanism.common.lib.multiblock.CuboidStructureValidator;
import mekanism.common.lib.multiblock.MultiblockData;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A hollow cuboid framed by one casing block, with ports (valves) set into its walls. Subclasses decide
 * which blocks may sit inside and what they count for.
 */
public abstract class CasingMultiblockValidator<T extends MultiblockData> extends CuboidStructureValidator<T> {

    private final Supplier<? extends Block> casing;
    private final Supplier<? extends Block> port;

    protected CasingMultiblockValidator(Supplier<? extends Block> casing, Supplier<? extends Block> port) {
        this.casing = casing;
        this.port = port;
    }

    @Override
    public CasingType getCasingType(BlockState state) {
        if (is(state, casing)) {
            return CasingType.FRAME;
        }
        // Ports are valves, so they end up in the structure's valves with the side they face.
        return is(state, port) ? CasingType.VALVE : CasingType.INVALID;
    }
}
