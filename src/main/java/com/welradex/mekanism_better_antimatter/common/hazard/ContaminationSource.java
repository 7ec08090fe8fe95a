package com.welradex.mekanism_better_antimatter.common.hazard;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;

/**
 * A single point from which exotic contamination radiates, with the magnitude
 * it currently holds.
 */
public final class ContaminationSource {
    private static final String POS = "pos";
    private static final String MAGNITUDE = "magnitude";

    private final BlockPos pos;
    private double magnitude;

    public ContaminationSource(BlockPos pos, double magnitude) {
        // The position is stored immutable so that a mutable position passed in cannot later move
        // this source.
        this.pos = pos.immutable();
        this.magnitude = magnitude;
    }


    public BlockPos pos() {
        return pos;
    }

    public double magnitude() {
        return magnitude;
    }


    /** Raises this source's magnitude when a new leak lands within merge range. */
    void add(double amount) {
        magnitude += amount;
    }

    /** Lowers magnitude by up to the amount asked and returns how much was actually removed. */
    double remove(double amount) {
        // Removal is capped at the current magnitude, so it never goes negative. For example,
        // remove(5) on a magnitude of 3 removes 3 and leaves 0.
        double removed = Math.min(amount, magnitude);
        magnitude -= removed;
        return removed;
    }

    /** Applies one decay step. A source that fades below the floor must be dropped. */
    boolean decay(double perSecond, double minimum) {
        // The rate multiplies rather than subtracts. With 0.9, a magnitude of 100 becomes 90.
        magnitude *= perSecond;
        // True tells the caller to discard this source.
        return magnitude < minimum;
    }


    CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.put(POS, NbtUtils.writeBlockPos(pos));
        tag.putDouble(MAGNITUDE, magnitude);
        return tag;
    }

    static ContaminationSource load(CompoundTag tag) {
        // A missing or unreadable position falls back to BlockPos.ZERO instead of failing the
        // whole load.
        BlockPos pos = NbtUtils.readBlockPos(tag, POS).orElse(BlockPos.ZERO);
        return new ContaminationSource(pos, tag.getDouble(MAGNITUDE));
    }
}
