// Stand-in for Mekanism: containers of one kind, each exposed on a set of sides relative to the block's facing.
package mekanism.common.capabilities.holder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import mekanism.api.RelativeSide;

import net.minecraft.core.Direction;

import org.jetbrains.annotations.Nullable;

public final class SidedContainers<T> {
    private final Supplier<Direction> facingSupplier;
    private final List<T> all = new ArrayList<>();
    private final List<Set<RelativeSide>> sides = new ArrayList<>();

    public SidedContainers(Supplier<Direction> facingSupplier) {
        this.facingSupplier = facingSupplier;
    }

    public void add(T container, RelativeSide... relativeSides) {
        all.add(container);
        sides.add(relativeSides.length == 0 ? EnumSet.allOf(RelativeSide.class) : EnumSet.of(relativeSides[0], relativeSides));
    }

    public List<T> get(@Nullable Direction side) {
        if (side == null) {
            return Collections.unmodifiableList(all);
        }
        RelativeSide relative = RelativeSide.fromDirections(facingSupplier.get(), side);
        List<T> result = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            if (sides.get(i).contains(relative)) {
                result.add(all.get(i));
            }
        }
        return result;
    }
}
