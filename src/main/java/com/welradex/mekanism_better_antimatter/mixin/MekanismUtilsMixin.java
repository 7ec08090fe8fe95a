/*
 * Changes two Mekanism utility results just before they are returned: the per-tick energy cost and
 * the tick duration of an upgradeable tile. Each handler reads the computed value, passes it
 * through the mod's accelerant and catalyst helpers, and swaps in the new value only when the
 * helpers changed it.
 */
package com.welradex.mekanism_better_antimatter.mixin;

import com.welradex.mekanism_better_antimatter.common.catalyst.AntimatterCatalyst;
import com.welradex.mekanism_better_antimatter.common.catalyst.StrangeAccelerant;

import mekanism.common.tile.interfaces.IUpgradeTile;
import mekanism.common.util.MekanismUtils;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adjusts the results of {@link MekanismUtils#getEnergyPerTick} and {@link MekanismUtils#getTicksD}
 * for catalysed and accelerated tiles.
 */
@Mixin(MekanismUtils.class)
public class MekanismUtilsMixin {

    @Inject(method = "getEnergyPerTick", at = @At("RETURN"), cancellable = true, remap = false)
    private static void mba$applyCatalysis(IUpgradeTile tile, long def, CallbackInfoReturnable<Long> cir) {
        long original = cir.getReturnValue();
        // Acceleration is applied first, then the catalyst discount.
        long adjusted = AntimatterCatalyst.discount(tile, StrangeAccelerant.accelerateEnergy(tile, original));
        // The return value is left alone when nothing changed, so tiles with neither charge keep
        // Mekanism's own result.
        if (adjusted != original) {
            cir.setReturnValue(adjusted);
        }
    }

    @Inject(method = "getTicksD", at = @At("RETURN"), cancellable = true, remap = false)
    private static void mba$applyAcceleration(IUpgradeTile tile, int def, CallbackInfoReturnable<Double> cir) {
        double original = cir.getReturnValue();
        // The tick duration goes through the accelerant alone; the catalyst only changes energy.
        double adjusted = StrangeAccelerant.accelerateTicks(tile, original);
        if (adjusted != original) {
            cir.setReturnValue(adjusted);
        }
    }
}
