/*
 * Hooks three points in a Mekanism tile's life. The server tick advances the catalyst and
 * accelerant charges and refreshes energy usage when a charge is first seen or runs out. Block
 * removal hands every chemical tank to MatterLeaks, and collecting chemicals for the dropped item
 * swaps leaking stacks for empty ones. Both the removal leak and the drop stripping depend on
 * shouldDumpRadiation.
 */
package com.welradex.mekanism_better_antimatter.mixin;

import com.welradex.mekanism_better_antimatter.common.catalyst.AntimatterCatalyst;
import com.welradex.mekanism_better_antimatter.common.catalyst.StrangeAccelerant;
import com.welradex.mekanism_better_antimatter.common.hazard.MatterLeaks;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.chemical.ChemicalStack;
import mekanism.common.attachments.containers.chemical.AttachedChemicals;
import mekanism.common.tile.base.TileEntityMekanism;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Ticks catalyst and accelerant charges on every Mekanism tile, leaks hazardous chemicals
 * when the block is removed, and strips them from the chemicals the dropped block keeps.
 */
@Mixin(TileEntityMekanism.class)
public abstract class TileEntityMekanismMixin {

    /** Whether the energy usage has been refreshed once for charges the tile already had. */
    @Unique
    private boolean mba$chargesApplied;

    @Inject(method = "onUpdateServer", at = @At("TAIL"), remap = false)
    private void mba$tickCharges(CallbackInfoReturnable<Boolean> cir) {
        BlockEntity self = (BlockEntity) (Object) this;
        // The flag lives only in this instance, so a freshly loaded tile that already carries a
        // charge refreshes its usage once, on its first server tick.
        if (!mba$chargesApplied) {
            mba$chargesApplied = true;
            // Charges present on the first tick need the energy usage refreshed once.
            if (AntimatterCatalyst.isCatalysed(self) || StrangeAccelerant.isAccelerated(self)) {
                AntimatterCatalyst.refreshEnergyUsage(self);
            }
        }

        // Each charge is ticked in its own statement, so one charge ending never stops the other
        // from ticking.
        boolean catalysisEnded = AntimatterCatalyst.tickCharge(self);
        boolean accelerationEnded = StrangeAccelerant.tickCharge(self);
        // Refresh the energy usage once a charge runs out.
        if (catalysisEnded || accelerationEnded) {
            AntimatterCatalyst.refreshEnergyUsage(self);
        }
    }

    @Inject(method = "blockRemoved", at = @At("TAIL"), remap = false)
    private void mba$leakHazards(CallbackInfo ci) {
        TileEntityMekanism self = (TileEntityMekanism) (Object) this;
        if (!self.isRemote() && self.shouldDumpRadiation() && self.getLevel() != null) {
            MatterLeaks.leak(self.getLevel(), self.getBlockPos(), self.getChemicalTanks(null));
        }
    }

    @Inject(method = "collectChemicalTanks", at = @At("RETURN"), cancellable = true, remap = false)
    private void mba$stripHazardsFromDrop(CallbackInfoReturnable<AttachedChemicals> cir) {
        AttachedChemicals attached = cir.getReturnValue();
        if (attached == null || !((TileEntityMekanism) (Object) this).shouldDumpRadiation()) {
            return;
        }
        // Stacks keep their slot order, with an empty stack in place of each leaking one so
        // positions still line up with the tanks.
        List<ChemicalStack> kept = new ArrayList<>(attached.containers().size());
        boolean stripped = false;
        boolean anyLeft = false;
        for (ChemicalStack stack : attached.containers()) {
            if (MatterLeaks.leaks(stack)) {
                kept.add(ChemicalStack.EMPTY);
                stripped = true;
            } else {
                kept.add(stack);
                anyLeft |= !stack.isEmpty();
            }
        }
        if (stripped) {
            // When every kept stack is empty the result becomes null instead of a list of empties.
            // For example, a leaking stack A next to a non-leaking stack B gives [empty, B], while
            // A alone gives null.
            cir.setReturnValue(anyLeft ? new AttachedChemicals(kept) : null);
        }
    }
}
