package com.welradex.mekanism_better_antimatter.common.gear;

import com.welradex.mekanism_better_antimatter.Config;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.annotations.ParametersAreNotNullByDefault;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalHandler;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.gear.ICustomModule;
import mekanism.api.gear.IModule;
import mekanism.api.gear.IModuleContainer;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.registries.MekanismChemicals;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Charges the suit's energy from the antimatter it carries, scaled by how many of these modules
 * are installed.
 */
@ParametersAreNotNullByDefault
public class ModuleAntimatterReactorUnit implements ICustomModule<ModuleAntimatterReactorUnit> {

	@Override
	public void tickServer(IModule<ModuleAntimatterReactorUnit> module, IModuleContainer moduleContainer, ItemStack stack, Player player) {
		IEnergyContainer energyContainer = module.getEnergyContainer(stack);
		if (energyContainer == null) {
			return;
		}
		// Don't force energy it can't use; it would just be discarded
		long needed = energyContainer.getNeeded();
		if (needed == 0L) {
			return;
		}
		// Nothing generates without antimatter to burn
		IChemicalHandler chemicalHandler = Capabilities.CHEMICAL.getCapability(stack);
		if (chemicalHandler == null) {
			return;
		}
		ChemicalStack oneUnit = MekanismChemicals.ANTIMATTER.asStack(1);
		// A simulated draw of one unit only checks that some antimatter is present. The actual
		// burn happens by chance below.
		if (chemicalHandler.extractChemical(oneUnit, Action.SIMULATE).isEmpty()) {
			return;
		}
		// The generation rate scales with the installed module count
		long maxRate = Config.SUIT_MAX_GENERATION_RATE.get() * module.getInstalledCount();
		long energyAmount = Math.min(needed, maxRate);
		energyContainer.insert(energyAmount, Action.EXECUTE, AutomationType.INTERNAL);
		// Burn one unit every SUIT_ENERGY_PER_ANTIMATTER / maxRate ticks (at least every tick) on average
		long ticksPerAntimatter = Math.max(1L, Config.SUIT_ENERGY_PER_ANTIMATTER.get() / Math.max(1L, maxRate));
		// A chance scaled by the energy this tick actually inserted, so every generating tick pays
		// its share, however short the burst of use.
		if (player.level().getRandom().nextDouble() * ticksPerAntimatter * maxRate < energyAmount) {
			chemicalHandler.extractChemical(oneUnit, Action.EXECUTE);
		}
	}
}
