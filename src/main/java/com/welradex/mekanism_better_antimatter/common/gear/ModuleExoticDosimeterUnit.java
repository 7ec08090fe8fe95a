/*
 * Shows the wearer's cumulative exotic dose on the HUD. Each server tick pushes the player's
 * readings through ExoticReadings.sync. When the HUD is built, the dose is read back from
 * ExoticReadings, formatted to two decimals, and coloured by the DOSE_NOTICEABLE and DOSE_DANGER
 * bands.
 */
package com.welradex.mekanism_better_antimatter.common.gear;

import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;
import com.welradex.mekanism_better_antimatter.common.hazard.ExoticReadings;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;

import java.util.function.Consumer;

import mekanism.api.annotations.ParametersAreNotNullByDefault;
import mekanism.api.gear.ICustomModule;
import mekanism.api.gear.IHUDElement;
import mekanism.api.gear.IModule;
import mekanism.api.gear.IModuleContainer;
import mekanism.api.gear.IModuleHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Headgear module: shows a small HUD element with the cumulative exotic dose, colour coded by
 * how high that dose is.
 */
@ParametersAreNotNullByDefault
public class ModuleExoticDosimeterUnit implements ICustomModule<ModuleExoticDosimeterUnit> {

	private static final ResourceLocation ICON = Mekanism_better_antimatter.rl("gui/hud/exotic_dosimeter.png");

	@Override
	public void tickServer(IModule<ModuleExoticDosimeterUnit> module, IModuleContainer moduleContainer, ItemStack stack, Player player) {
		// The sync only runs for server-side players, since it needs a ServerPlayer.
		if (player instanceof ServerPlayer serverPlayer) {
			ExoticReadings.sync(serverPlayer);
		}
	}

	@Override
	public void addHUDElements(IModule<ModuleExoticDosimeterUnit> module, IModuleContainer moduleContainer, ItemStack stack, Player player, Consumer<IHUDElement> hudElementAdder) {
		// A disabled module adds no element at all, rather than an empty one.
		if (!module.isEnabled()) {
			return;
		}
		double dose = ExoticReadings.dose();
		// Two decimals, so a dose of 3.14159 displays as 3.14.
		Component text = MBALang.HUD_DOSE.translate(String.format("%.2f", dose));
		hudElementAdder.accept(IModuleHelper.INSTANCE.hudElement(ICON, text, color(dose)));
	}

	/**
	 * Three bands: below DOSE_NOTICEABLE is regular, from there up to DOSE_DANGER is warning, and
	 * DOSE_DANGER or more is danger. A dose exactly at a threshold falls into the higher band.
	 */
	private static IHUDElement.HUDColor color(double dose) {
		if (dose < ExoticReadings.DOSE_NOTICEABLE) {
			// Doses this small are treated as background, not a reading
			return IHUDElement.HUDColor.REGULAR;
		}
		return dose < ExoticReadings.DOSE_DANGER ? IHUDElement.HUDColor.WARNING : IHUDElement.HUDColor.DANGER;
	}
}
