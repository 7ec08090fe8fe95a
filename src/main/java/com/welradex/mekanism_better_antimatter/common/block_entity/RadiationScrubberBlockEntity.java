/*
 * Radiation version of the scrubber. It measures contamination as the summed magnitude of Mekanism
 * radiation sources near the block and removes it by lowering or deleting those sources. Removed
 * sieverts become impure radioactive waste at the configured mB per sievert. Both magnitudeInRange
 * and scrub rebuild the source list through sourcesInRange on every call, so each sees the sources
 * as they are at that moment.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.ChemicalRegistry;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.chemical.Chemical;
import mekanism.api.radiation.IRadiationManager;
import mekanism.api.radiation.IRadiationSource;
import mekanism.common.registration.impl.DeferredChemical;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public class RadiationScrubberBlockEntity extends ScrubberBlockEntity {

    public RadiationScrubberBlockEntity(BlockPos pos, BlockState state) {
        super(BlockRegistry.RADIATION_SCRUBBER, pos, state);
    }

    public static long energyPerTick() {
        return Config.RADIATION_SCRUBBER_ENERGY.get();
    }

    public static long maxEnergy() {
        // 200 ticks of consumption plus one, the same formula ScrubberBlockEntity uses for its
        // energy container capacity.
        return energyPerTick() * 200 + 1;
    }

    @Override
    public long getEnergyPerTick() {
        return energyPerTick();
    }

    @Override
    protected DeferredChemical<Chemical> output() {
        return ChemicalRegistry.IMPURE_RADIOACTIVE_WASTE;
    }

    @Override
    protected double mbPerUnit() {
        return Config.RADIATION_SCRUBBER_MB_PER_SIEVERT.get();
    }

    @Override
    protected double magnitudeInRange(ServerLevel level, double radius) {
        double total = 0;
        for (IRadiationSource source : sourcesInRange(level, radius)) {
            total += source.getMagnitude();
        }
        return total;
    }

    @Override
    protected double scrub(ServerLevel level, double radius, double fraction, double limit) {
        IRadiationManager manager = IRadiationManager.INSTANCE;
        double floor = manager.minRadiationMagnitude();
        double removed = 0;

        for (IRadiationSource source : sourcesInRange(level, radius)) {
            // Stops visiting sources once the total removed reaches the cap.
            if (removed >= limit) break;
            double magnitude = source.getMagnitude();
            double take = Math.min(magnitude * fraction, limit - removed);
            // When the remainder would fall under the manager's minimum magnitude, the source is
            // deleted instead, and its full magnitude is counted as removed.
            if (magnitude - take < floor) {
                // would drop below the minimum magnitude, so remove the whole source
                manager.removeRadiationSource(level, source.getPosition());
                take = magnitude;
            } else {
                source.radiate(-take);
            }
            removed += take;
        }
        return removed;
    }

    private List<IRadiationSource> sourcesInRange(ServerLevel level, double radius) {
        IRadiationManager manager = IRadiationManager.INSTANCE;
        List<IRadiationSource> found = new ArrayList<>();
        // With radiation disabled the list is empty, so the measured magnitude is 0 and the base
        // class reports CLEAN.
        if (!manager.isRadiationEnabled()) return found;

        BlockPos center = getBlockPos();
        double radiusSq = radius * radius;
        // Bounds are rounded out to whole blocks and then converted to chunk coordinates. For
        // example, radius 10 at x = 5 spans blocks -5 to 15, which is chunks -1 to 0.
        int r = (int) Math.ceil(radius);
        int minX = SectionPos.blockToSectionCoord(center.getX() - r);
        int maxX = SectionPos.blockToSectionCoord(center.getX() + r);
        int minZ = SectionPos.blockToSectionCoord(center.getZ() - r);
        int maxZ = SectionPos.blockToSectionCoord(center.getZ() + r);

        for (int chunkX = minX; chunkX <= maxX; chunkX++) {
            for (int chunkZ = minZ; chunkZ <= maxZ; chunkZ++) {
                for (IRadiationSource source : manager.getRadiationSources(level, chunkX, chunkZ)) {
                    // The chunk scan covers a square, so this squared 3D distance test trims the
                    // result to a sphere without taking a square root.
                    if (source.getPosition().distSqr(center) <= radiusSq) {
                        found.add(source);
                    }
                }
            }
        }
        return found;
    }
}
