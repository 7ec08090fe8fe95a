package com.welradex.mekanism_better_antimatter.mixin;

import com.welradex.mekanism_better_antimatter.common.hazard.ContainmentLining;
import com.welradex.mekanism_better_antimatter.common.hazard.MatterLeaks;

import mekanism.api.chemical.ChemicalStack;
import mekanism.common.content.network.ChemicalNetwork;
import mekanism.common.content.network.transmitter.PressurizedTube;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Contained chemical networks keep their chemicals instead of dispersing them; any other
 * network leaks its hazardous chemicals where the triggering tube sits.
 * Containment is checked first so a sealed network keeps its leaks to itself.
 */
@Mixin(ChemicalNetwork.class)
public abstract class ChemicalNetworkMixin {

    @Inject(method = "disperse", at = @At("HEAD"), cancellable = true, remap = false)
    private void mba$leakHazards(PressurizedTube triggerTransmitter, ChemicalStack stack, CallbackInfo ci) {
        // Cancelling at the head skips Mekanism's own disperse, so a contained network neither
        // leaks nor disperses its chemicals.
        if (ContainmentLining.isContained((ChemicalNetwork) (Object) this, triggerTransmitter)) {
            ci.cancel();
            return;
        }
        // An uncontained network leaks here and then still runs the original disperse. A tube with
        // no level has nowhere to leak into.
        if (triggerTransmitter.getLevel() != null) {
            MatterLeaks.leak(triggerTransmitter.getLevel(), triggerTransmitter.getBlockPos(), stack);
        }
    }
}
