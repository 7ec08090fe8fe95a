package com.welradex.mekanism_better_antimatter.mixin;

import com.welradex.mekanism_better_antimatter.common.catalyst.SPSFocus;

import mekanism.common.config.value.CachedIntValue;
import mekanism.common.config.value.CachedLongValue;
import mekanism.common.content.sps.SPSMultiblockData;
import mekanism.common.lib.multiblock.IValveHandler;
import mekanism.common.lib.multiblock.MultiblockData;
import mekanism.common.util.WorldUtils;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets focused ports lower the SPS input per antimatter and its energy per input, based on
 * the best focus tier among the ports. The ports are scanned once a second and the results
 * are kept in fields for the redirects to read.
 */
@Mixin(SPSMultiblockData.class)
public abstract class SPSMultiblockDataMixin extends MultiblockData {

    /** Whether any port is focused and the current tier helps. */
    @Unique
    private boolean mba$focused;

    /** The best focus tier among the ports, or 0 without one. */
    @Unique
    private int mba$tier;

    /** Whether the ports have been scanned at least once. */
    @Unique
    private boolean mba$scanned;

    /**
     * This exists only so the mixin compiles against MultiblockData's constructor.
     */
    protected SPSMultiblockDataMixin(BlockEntity tile) {
        super(tile);
    }

    /**
     * The result is stored in fields because the redirects below run inside tick and process and
     * can only read what was cached here.
     */
    @Inject(method = "tick", at = @At("HEAD"), remap = false)
    private void mba$updateFocus(Level world, CallbackInfoReturnable<Boolean> cir) {
        // Scan once a second, but always on the first tick.
        boolean firstScan = !mba$scanned;
        // Game time modulo 20 is one scan per second. Between scans the redirects reuse the last
        // stored focus and tier.
        if (!firstScan && world.getGameTime() % 20L != 0L) {
            return;
        }
        mba$scanned = true;

        // The best tier across all ports must be known first, because whether the coil helps
        // depends on it before any single port is judged.
        int tier = 0;
        for (IValveHandler.ValveData valve : valves) {
            BlockEntity port = WorldUtils.getTileEntity(world, valve.location);
            if (port != null) {
                tier = Math.max(tier, SPSFocus.getTier(port));
            }
        }
        boolean coilHelps = SPSFocus.coilHelps(tier);

        boolean focused = false;
        for (IValveHandler.ValveData valve : valves) {
            BlockEntity port = WorldUtils.getTileEntity(world, valve.location);
            // Focused ports count only when the best tier helps. Otherwise no port is drained and
            // mba$focused stays false.
            if (port != null && SPSFocus.isFocused(port) && coilHelps) {
                focused = true;
                // Draining 20 covers the ticks since the previous scan.
                if (!firstScan) {
                    // Focused ports are drained for the past second; the first scan drains nothing.
                    SPSFocus.drain(port, 20L);
                }
            }
        }
        mba$focused = focused;
        mba$tier = tier;
    }

    /**
     * Both {@code tick} and {@code process} read the input per antimatter, so one redirect
     * covers both.
     */
    @Redirect(method = {"tick", "process"}, at = @At(value = "INVOKE", target = "Lmekanism/common/config/value/CachedIntValue;get()I"), require = 2, remap = false)
    private int mba$focusedInputPerAntimatter(CachedIntValue instance) {
        int base = instance.get();
        double multiplier = SPSFocus.costMultiplier(mba$focused, mba$tier);
        // Multipliers of 1 or more return the base, so a focus can only lower the cost, never
        // raise it.
        if (multiplier >= 1.0) {
            return base;
        }
        // The result is rounded and floored at 1. For example, base 1000 at 0.75 gives 750, and
        // base 1 at 0.4 rounds to 0 and returns 1.
        return Math.max(1, (int) Math.round(base * multiplier));
    }

    @Redirect(method = "tick", at = @At(value = "INVOKE", target = "Lmekanism/common/config/value/CachedLongValue;get()J"), require = 1, remap = false)
    private long mba$resonatedEnergyPerInput(CachedLongValue instance) {
        long base = instance.get();
        // Energy depends only on the tier, not on whether any port is focused.
        double multiplier = SPSFocus.energyMultiplier(mba$tier);
        if (multiplier >= 1.0) {
            return base;
        }
        // The same floor of 1 applies here: base 5 at 0.05 rounds to 0 and returns 1.
        return Math.max(1L, Math.round(base * multiplier));
    }
}
