// Stand-in for Mekanism: tracks one kind of multiblock: its validator, caches and formed structures.
package mekanism.common.lib.multiblock;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;

public class MultiblockManager<T extends MultiblockData> {
    private final String name;
    private final Supplier<MultiblockCache<T>> cacheSupplier;
    private final Supplier<IStructureValidator<T>> validatorSupplier;
    private final Set<T> structures = new LinkedHashSet<>();
    /**
     * Caches are keyed by block position in this stub, and one cache is stored under every shell
     * position. Mekanism keys its caches by a unique inventory ID that the member tiles keep.
     */
    final Map<BlockPos, MultiblockCache<T>> caches = new HashMap<>();
    final Set<BlockPos> failedThisTick = new java.util.HashSet<>();
    long failedTick = Long.MIN_VALUE;

    public MultiblockManager(String name, Supplier<MultiblockCache<T>> cacheSupplier, Supplier<IStructureValidator<T>> validatorSupplier) {
        this.name = name;
        this.cacheSupplier = cacheSupplier;
        this.validatorSupplier = validatorSupplier;
    }

    public String getName() {
        return name;
    }

    public IStructureValidator<T> createValidator() {
        return validatorSupplier.get();
    }

    public MultiblockCache<T> createCache() {
        return cacheSupplier.get();
    }

    void add(T structure) {
        structures.add(structure);
    }

    void remove(T structure) {
        structures.remove(structure);
    }

    @Override
    public String toString() {
        return "MultiblockManager[" + name + "]";
    }
}
