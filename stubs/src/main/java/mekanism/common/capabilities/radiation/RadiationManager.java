// Stand-in for Mekanism: keeps radiation sources per chunk of each level; sources decay once a second.
package mekanism.common.capabilities.radiation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import mekanism.api.chemical.ChemicalStack;
import mekanism.api.radiation.IRadiationManager;
import mekanism.api.radiation.IRadiationSource;
import mekanism.common.config.MekanismConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

/**
 * Sources live only in memory, per level and chunk, until clearSources empties them, unlike
 * Mekanism, which saves radiation sources with the world so that they outlast a restart.
 */
public class RadiationManager implements IRadiationManager {
    public static final double MIN_MAGNITUDE = 0.00001;
    public static final double DECAY_PER_SECOND = 0.995;
    public static final double MAX_RANGE = 64;

    private final Map<Level, Map<Long, Map<BlockPos, Source>>> sources = Collections.synchronizedMap(new WeakHashMap<>());

    public RadiationManager() {
        NeoForge.EVENT_BUS.addListener(LevelTickEvent.Post.class, event -> tick(event.getLevel()));
    }

    private static long chunkKey(int chunkX, int chunkZ) {
        return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
    }

    private Map<Long, Map<BlockPos, Source>> chunks(Level level) {
        return sources.computeIfAbsent(level, l -> new HashMap<>());
    }

    @Override
    public boolean isRadiationEnabled() {
        return MekanismConfig.general.radiationEnabled.get();
    }

    @Override
    public double minRadiationMagnitude() {
        return MIN_MAGNITUDE;
    }

    @Override
    public void radiate(Level level, BlockPos pos, double magnitude) {
        if (!isRadiationEnabled() || magnitude <= 0) {
            return;
        }
        BlockPos immutable = pos.immutable();
        Map<BlockPos, Source> chunk = chunks(level).computeIfAbsent(
              chunkKey(SectionPos.blockToSectionCoord(pos.getX()), SectionPos.blockToSectionCoord(pos.getZ())), k -> new LinkedHashMap<>());
        Source source = chunk.get(immutable);
        if (source == null) {
            chunk.put(immutable, new Source(immutable, magnitude));
        } else {
            source.radiate(magnitude);
        }
    }

    @Override
    public List<IRadiationSource> getRadiationSources(Level level, int chunkX, int chunkZ) {
        Map<Long, Map<BlockPos, Source>> byChunk = sources.get(level);
        if (byChunk == null) {
            return List.of();
        }
        Map<BlockPos, Source> chunk = byChunk.get(chunkKey(chunkX, chunkZ));
        return chunk == null ? List.of() : new ArrayList<>(chunk.values());
    }

    public List<IRadiationSource> getAllSources(Level level) {
        List<IRadiationSource> all = new ArrayList<>();
        Map<Long, Map<BlockPos, Source>> byChunk = sources.get(level);
        if (byChunk != null) {
            byChunk.values().forEach(chunk -> all.addAll(chunk.values()));
        }
        return all;
    }

    @Override
    public void removeRadiationSource(Level level, BlockPos pos) {
        Map<Long, Map<BlockPos, Source>> byChunk = sources.get(level);
        if (byChunk != null) {
            Map<BlockPos, Source> chunk = byChunk.get(chunkKey(SectionPos.blockToSectionCoord(pos.getX()), SectionPos.blockToSectionCoord(pos.getZ())));
            if (chunk != null) {
                chunk.remove(pos.immutable());
            }
        }
    }

    @Override
    public double getRadiationLevel(Level level, BlockPos pos) {
        double total = 0;
        for (IRadiationSource source : getAllSources(level)) {
            double distSqr = source.getPosition().distSqr(pos);
            if (distSqr <= MAX_RANGE * MAX_RANGE) {
                total += source.getMagnitude() / Math.max(1, distSqr);
            }
        }
        return total;
    }

    @Override
    public boolean dumpRadiation(Level level, BlockPos pos, ChemicalStack stack) {
        if (stack.isEmpty() || !stack.getChemical().isRadioactive()) {
            return false;
        }
        radiate(level, pos, stack.getAmount() * stack.getChemical().getRadioactivity());
        return true;
    }

    @Override
    public void clearSources() {
        sources.clear();
    }

    public void tick(Level level) {
        if (level.getGameTime() % 20 != 0) {
            return;
        }
        Map<Long, Map<BlockPos, Source>> byChunk = sources.get(level);
        if (byChunk == null) {
            return;
        }
        for (Map<BlockPos, Source> chunk : byChunk.values()) {
            for (Iterator<Source> it = chunk.values().iterator(); it.hasNext(); ) {
                if (it.next().decay()) {
                    it.remove();
                }
            }
        }
    }

    private static final class Source implements IRadiationSource {
        private final BlockPos pos;
        private double magnitude;

        private Source(BlockPos pos, double magnitude) {
            this.pos = pos;
            this.magnitude = magnitude;
        }

        @Override
        public BlockPos getPosition() {
            return pos;
        }

        @Override
        public double getMagnitude() {
            return magnitude;
        }

        @Override
        public void radiate(double magnitude) {
            this.magnitude = Math.max(0, this.magnitude + magnitude);
        }

        @Override
        public boolean decay() {
            magnitude *= DECAY_PER_SECOND;
            return magnitude < MIN_MAGNITUDE;
        }

        @Override
        public String toString() {
            return "RadiationSource[" + pos + ", " + magnitude + " Sv]";
        }
    }
}
