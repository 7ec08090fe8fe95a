package com.welradex.mekanism_better_antimatter.common.hazard;

import com.welradex.mekanism_better_antimatter.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

import org.jetbrains.annotations.Nullable;

/**
 * Per-level record of where exotic matter has leaked, kept as a set of located
 * sources that decay over time.
 */
public class ExoticContaminationData implements INBTSerializable<ListTag> {

    /**
     * The list keeps insertion order. scrub walks it in that order, so earlier sources take the
     * budget first.
     */
    private final List<ContaminationSource> sources = new ArrayList<>();
    /** Read-only view of the sources handed out to callers. */
    private final List<ContaminationSource> view = Collections.unmodifiableList(sources);

    /**
     * Records magnitude at a point, folding it into the nearest existing source
     * in merge range so a sustained leak grows one point rather than a line.
     */
    public void contaminate(BlockPos pos, double magnitude) {
        // A leak with no source inside the merge radius starts a new source. Otherwise its
        // magnitude joins the closest one.
        ContaminationSource nearest = nearest(pos, Config.HAZARD_MERGE_RADIUS.get());
        if (nearest == null) {
            sources.add(new ContaminationSource(pos, magnitude));
        } else {
            nearest.add(magnitude);
        }
    }


    /** The closest source within {@code within} blocks, or null when none is near enough. */
    private @Nullable ContaminationSource nearest(BlockPos pos, int within) {
        // The radius is widened to long before squaring so a large configured radius cannot
        // overflow int. Comparing squared values avoids a square root.
        long limitSq = (long) within * within;
        ContaminationSource best = null;
        long bestSq = Long.MAX_VALUE;
        for (ContaminationSource source : sources) {
            // Block positions are whole numbers, so the squared distance is whole and survives the
            // cast.
            long distSq = (long) source.pos().distSqr(pos);
            // The boundary is inclusive. The strict < lets the earliest-listed source win a tie.
            if (distSq <= limitSq && distSq < bestSq) {
                best = source;
                bestSq = distSq;
            }
        }
        return best;
    }


    /**
     * Scrubs every source within {@code radius} of a point and returns the total
     * magnitude removed, capped at {@code budget}. Sources left below the
     * minimum magnitude are discarded.
     */
    public double scrub(BlockPos origin, double radius, double fraction, double budget) {
        double radiusSq = radius * radius;
        double scrubbed = 0;
        for (ContaminationSource source : sources) {
            // Once the budget is spent, the remaining sources are left untouched.
            if (scrubbed >= budget) {
                break;
            }
            if (source.pos().distSqr(origin) <= radiusSq) {
                // Each source loses at most its own fraction and never more than the budget left.
                // With fraction 0.5, budget 10 and sources of 8 then 30, the removals are 4 then
                // 6.
                scrubbed += source.remove(Math.min(source.magnitude() * fraction, budget - scrubbed));
            }
        }
        double minimum = Config.HAZARD_MIN_MAGNITUDE.get();
        // Pruning happens after the loop, because removing inside the for-each would throw
        // ConcurrentModificationException.
        sources.removeIf(source -> source.magnitude() < minimum);
        return scrubbed;
    }

    /**
     * Total magnitude of the sources within {@code radius} of a point.
     */
    public double magnitudeWithin(BlockPos origin, double radius) {
        double radiusSq = radius * radius;
        double total = 0;
        for (ContaminationSource source : sources) {
            if (source.pos().distSqr(origin) <= radiusSq) {
                total += source.magnitude();
            }
        }
        return total;
    }


    /** Advances decay one step and discards sources that have faded to insignificance. */
    public void decay() {
        double rate = Config.HAZARD_DECAY_PER_SECOND.get();
        double minimum = Config.HAZARD_MIN_MAGNITUDE.get();
        // Decay and pruning happen in one pass. decay returns true for sources that fell below the
        // floor.
        sources.removeIf(source -> source.decay(rate, minimum));
    }


    public List<ContaminationSource> getSources() {
        return view;
    }

    public boolean isEmpty() {
        return sources.isEmpty();
    }


    @Override
    public ListTag serializeNBT(HolderLookup.Provider provider) {
        ListTag list = new ListTag();
        for (ContaminationSource source : sources) {
            list.add(source.save());
        }
        return list;
    }

    @Override
    public void deserializeNBT(HolderLookup.Provider provider, ListTag list) {
        // Cleared first so that loading replaces the sources rather than appending to them.
        sources.clear();
        for (int i = 0; i < list.size(); i++) {
            // Entries that are not compounds are skipped instead of aborting the load.
            if (list.get(i).getId() == Tag.TAG_COMPOUND) {
                sources.add(ContaminationSource.load(list.getCompound(i)));
            }
        }
    }
}
