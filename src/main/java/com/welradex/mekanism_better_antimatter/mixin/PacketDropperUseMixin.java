/*
 * Hooks the dropper's dump of a chemical tank so that hazardous contents also leak into the world
 * at the dump position.
 */
package com.welradex.mekanism_better_antimatter.mixin;

import com.welradex.mekanism_better_antimatter.common.hazard.MatterLeaks;

import mekanism.api.chemical.IChemicalTank;
import mekanism.common.network.to_server.PacketDropperUse;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Leaks hazardous chemicals that the dropper dumps from a tank, right before Mekanism
 * dumps their radiation.
 */
@Mixin(PacketDropperUse.class)
public abstract class PacketDropperUseMixin {

    /**
     * This runs just before each dumpRadiation call in handleChemicalTank, so it fires only on
     * code paths that reach that call.
     */
    @Inject(method = "handleChemicalTank", at = @At(value = "INVOKE", target = "Lmekanism/api/radiation/IRadiationManager;dumpRadiation(Lnet/minecraft/world/level/Level;Lnet/minecraft/core/BlockPos;Lmekanism/api/chemical/ChemicalStack;)Z"), remap = false)
    private void mba$leakHazards(ServerPlayer player, ItemStack stack, IChemicalTank tank, Level level, BlockPos pos, CallbackInfo ci) {
        // Reads the tank's stack as it is at that point, and MatterLeaks decides whether its
        // chemical leaks.
        MatterLeaks.leak(level, pos, tank.getStack());
    }
}
