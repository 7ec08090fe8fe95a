/*
 * Appends an extra chemical tank spec to the chestplate's tank list right after construction, so
 * the chestplate item carries an antimatter tank. The spec's capacity and acceptance lambdas are
 * evaluated against the item stack each time they are called, so they follow whatever modules that
 * stack has installed when asked.
 */
package com.welradex.mekanism_better_antimatter.mixin;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.gear.ModuleAntimatterReactorUnit;
import com.welradex.mekanism_better_antimatter.common.registry.ModuleRegistry;

import java.util.List;

import mekanism.api.gear.IModule;
import mekanism.api.gear.IModuleHelper;
import mekanism.common.capabilities.chemical.item.ChemicalTankSpec;
import mekanism.common.item.gear.ItemMekaSuitArmor;
import mekanism.common.registries.MekanismChemicals;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives the MekaSuit chestplate a fill-only antimatter tank. Its capacity scales with the
 * installed antimatter reactor units, and it only takes antimatter while that module is installed.
 */
@Mixin(ItemMekaSuitArmor.class)
public abstract class ItemMekaSuitArmorMixin {

    @Shadow(remap = false)
    @Final
    private List<ChemicalTankSpec> chemicalTankSpecs;

    @Inject(method = "<init>", at = @At("TAIL"), remap = false)
    private void mba$addAntimatterTank(ArmorItem.Type armorType, Item.Properties properties, CallbackInfo ci) {
        // Only the chestplate gets the tank; the helmet, leggings and boots keep their lists
        // unchanged.
        if (armorType != ArmorItem.Type.CHESTPLATE) {
            return;
        }
        // The tank takes only antimatter, and only on stacks with the reactor unit module
        // installed; the capacity lambda returns 0 in that same case, so the two checks agree.
        chemicalTankSpecs.add(ChemicalTankSpec.createFillOnly(
                Config.SUIT_ANTIMATTER_TRANSFER_RATE::get,
                stack -> {
                    IModule<ModuleAntimatterReactorUnit> module = IModuleHelper.INSTANCE.getModule(stack, ModuleRegistry.ANTIMATTER_REACTOR_UNIT);
                    // Capacity is the configured per-unit storage times the installed unit count;
                    // for example, 3 units with a storage of 1000 give 3000, and a stack without
                    // the module gets 0.
                    return module != null ? Config.SUIT_ANTIMATTER_STORAGE.get() * module.getInstalledCount() : 0L;
                },
                chemical -> chemical.is(MekanismChemicals.ANTIMATTER),
                stack -> IModuleHelper.INSTANCE.getModule(stack, ModuleRegistry.ANTIMATTER_REACTOR_UNIT) != null));
    }
}
