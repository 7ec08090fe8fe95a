/*
 * Each server tick, tops up the module's energy container from antimatter pellets: while stored
 * energy is below the configured fraction of capacity, one pellet found by
 * AntimatterCellItem.findPellet is spent for a fixed amount of energy.
 */
package com.welradex.mekanism_better_antimatter.common.gear;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.item.AntimatterCellItem;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.annotations.ParametersAreNotNullByDefault;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.gear.ICustomModule;
import mekanism.api.gear.IModule;
import mekanism.api.gear.IModuleContainer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Refuels the Meka-Tool: when its energy falls below the refuel threshold, one antimatter pellet
 * from the player's inventory is burned into it.
 */
@ParametersAreNotNullByDefault
public class ModuleAntimatterCellUnit implements ICustomModule<ModuleAntimatterCellUnit> {

	@Override
	public void tickServer(IModule<ModuleAntimatterCellUnit> module, IModuleContainer moduleContainer, ItemStack stack, Player player) {
		IEnergyContainer energyContainer = module.getEnergyContainer(stack);
		// A missing container skips the tick. Otherwise refuelling only happens below capacity
		// times the threshold; for example, capacity 1,000,000 at 0.25 refuels only below 250,000.
		// At most one pellet is spent per tick until that line is crossed.
		if (energyContainer == null || energyContainer.getEnergy() >= energyContainer.getMaxEnergy() * Config.TOOL_REFUEL_THRESHOLD.get()) {
			return;
		}
		// An empty stack means no pellet was found, so nothing is inserted or spent.
		ItemStack pellet = AntimatterCellItem.findPellet(player);
		if (!pellet.isEmpty()) {
			energyContainer.insert(Config.TOOL_ENERGY_PER_PELLET.get(), Action.EXECUTE, AutomationType.MANUAL);
			pellet.shrink(1);
		}
	}
}
