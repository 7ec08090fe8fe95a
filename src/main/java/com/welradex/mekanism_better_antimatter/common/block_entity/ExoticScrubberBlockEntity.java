/*
 * Scrubber variant for exotic contamination. It supplies the configured energy cost and yield to
 * the inherited scrubber logic and names impure exotic matter as its product. It reads and removes
 * contamination through the level's EXOTIC_CONTAMINATION attachment around its own block position.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.ChemicalRegistry;

import mekanism.api.chemical.Chemical;
import mekanism.common.registration.impl.DeferredChemical;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public class ExoticScrubberBlockEntity extends ScrubberBlockEntity {

    public ExoticScrubberBlockEntity(BlockPos pos, BlockState state) {
        super(BlockRegistry.EXOTIC_SCRUBBER, pos, state);
    }

    public static long energyPerTick() { return Config.EXOTIC_SCRUBBER_ENERGY.get(); }

    /**
     * A buffer of 200 ticks of consumption plus one; at 100 per tick the capacity is 20001.
     */
    public static long maxEnergy() { return energyPerTick() * 200 + 1; }

    @Override
    public long getEnergyPerTick() { return energyPerTick(); }

    @Override
    protected DeferredChemical<Chemical> output() {
        return ChemicalRegistry.IMPURE_EXOTIC_MATTER;
    }

    @Override
    protected double mbPerUnit() {
        return Config.EXOTIC_SCRUBBER_YIELD.get();
    }

    @Override
    protected double magnitudeInRange(ServerLevel level, double radius) {
        // Checked with hasData first because NeoForge's getData would attach a default record to a
        // level that has none; such levels simply report zero.
        if (!level.hasData(AttachmentTypeRegistry.EXOTIC_CONTAMINATION)) {
            return 0;
        }
        return level.getData(AttachmentTypeRegistry.EXOTIC_CONTAMINATION)
                .magnitudeWithin(getBlockPos(), radius);
    }

    @Override
    protected double scrub(ServerLevel level, double radius, double fraction, double limit) {
        // Same guard: with no attachment, nothing is scrubbed and zero is returned.
        if (!level.hasData(AttachmentTypeRegistry.EXOTIC_CONTAMINATION)) {
            return 0;
        }
        return level.getData(AttachmentTypeRegistry.EXOTIC_CONTAMINATION)
                .scrub(getBlockPos(), radius, fraction, limit);
    }
}
