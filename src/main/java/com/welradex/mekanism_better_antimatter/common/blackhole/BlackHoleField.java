package com.welradex.mekanism_better_antimatter.common.blackhole;

import com.welradex.mekanism_better_antimatter.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/**
 * Registry of active black-hole centres, keyed per dimension. Cores report their
 * position with {@link #report}; {@link #isInField} checks whether a given position
 * falls inside any active field.
 *
 * <p>Reports decay automatically: an entry not refreshed within
 * {@link #STALE_AFTER_TICKS} is removed on the next query.
 */
public final class BlackHoleField {

    /**
     * At 20 ticks per second, a core must report at least every 40 ticks to stay in the map.
     */
    private static final long STALE_AFTER_TICKS = 40; // 2s

    /** per-dim map of core-pos -> last-seen game-time */
    private static final Map<ResourceKey<Level>, Map<BlockPos, Long>> ACTIVE = new ConcurrentHashMap<>();

    private BlackHoleField() {}

    /** Records {@code center} as an active core in {@code level} at the current game time. */
    public static void report(Level level, BlockPos center) {
        // The key is made immutable so a caller reusing a mutable position cannot change the key
        // after it is stored.
        ACTIVE.computeIfAbsent(level.dimension(), k -> new ConcurrentHashMap<>())
                .put(center.immutable(), level.getGameTime());
    }

    /**
     * Returns true if {@code pos} is within activation radius of any active core
     * in {@code level}. Lazily evicts stale entries while iterating.
     */
    public static boolean isInField(Level level, BlockPos pos) {
        Map<BlockPos, Long> perLevel = ACTIVE.get(level.dimension());
        if (perLevel == null || perLevel.isEmpty()) return false;

        long now = level.getGameTime();
        int radius = Config.BLACKHOLE_ACTIVATION_RADIUS.get();
        // Squared as a long so large radii cannot overflow; a radius of 50000 gives 2.5e9, beyond
        // int range.
        long radiusSq = (long) radius * radius;
        boolean anyInside = false;

        // Removing through the iterator is allowed on a ConcurrentHashMap view while other threads
        // report.
        for (var it = perLevel.entrySet().iterator(); it.hasNext(); ) {
            var entry = it.next();
            long age = now - entry.getValue();
            // A negative age means the stored time is ahead of now, so the entry is dropped like a
            // stale one.
            if (age > STALE_AFTER_TICKS || age < 0) {
                it.remove();
                continue;
            }
            if (!anyInside && entry.getKey().distSqr(pos) <= radiusSq) {
                // Don't break — keep iterating so we still evict stale entries this pass.
                anyInside = true;
            }
        }
        return anyInside;
    }

    public static void clear() {
        ACTIVE.clear();
    }

    /** Debug-only: snapshot of per-level active-core counts. */
    public static Map<ResourceKey<Level>, Integer> debugCounts() {
        // The counts go into a new map, so callers never hold a live view of ACTIVE.
        var out = new HashMap<ResourceKey<Level>, Integer>();
        ACTIVE.forEach((dim, map) -> out.put(dim, map.size()));
        return out;
    }
}
