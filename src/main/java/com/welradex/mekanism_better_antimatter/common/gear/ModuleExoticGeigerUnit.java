/*
 * Shows the live exotic emission rate on the HUD. Each server tick pushes the player's readings
 * through ExoticReadings.sync. When the HUD is built, the rate is read back to three decimals, and
 * the time until it clears is appended in parentheses. The element is coloured by whether the rate
 * is positive and whether it reaches RATE_DANGER.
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
import mekanism.common.MekanismLang;
import mekanism.common.util.text.TextUtils;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Headgear module: shows a small HUD element with the live exotic emission rate, colour coded by
 * how high that rate is, plus the time until it clears while something is emitting.
 */
@ParametersAreNotNullByDefault
public class ModuleExoticGeigerUnit implements ICustomModule<ModuleExoticGeigerUnit> {

	private static final ResourceLocation ICON = Mekanism_better_antimatter.rl("gui/hud/exotic_geiger_counter.png");

	@Override
	public void tickServer(IModule<ModuleExoticGeigerUnit> module, IModuleContainer moduleContainer, ItemStack stack, Player player) {
		if (player instanceof ServerPlayer serverPlayer) {
			ExoticReadings.sync(serverPlayer);
		}
	}

	@Override
	public void addHUDElements(IModule<ModuleExoticGeigerUnit> module, IModuleContainer moduleContainer, ItemStack stack, Player player, Consumer<IHUDElement> hudElementAdder) {
		if (!module.isEnabled()) {
			return;
		}
		double rate = ExoticReadings.intensity();
		// Three decimals keep small rates visible; for example, 0.0042 displays as 0.004.
		Component text = MBALang.HUD_DOSE_RATE.translate(String.format("%.3f", rate));
		// Time until clear, only while something is actually emitting and the time is finite
		long secondsLeft = ExoticReadings.secondsUntilClear();
		// Zero seconds means already clear, and Long.MAX_VALUE means it never clears, so both show
		// the rate alone. Excluding Long.MAX_VALUE also keeps the multiplication by 20 from
		// overflowing for that value. The seconds are converted to ticks for getHoursMinutes; for
		// example, 90 seconds becomes 1800 ticks.
		if (rate > 0.0 && secondsLeft > 0L && secondsLeft != Long.MAX_VALUE) {
			text = MekanismLang.GENERIC_WITH_PARENTHESIS.translate(text, TextUtils.getHoursMinutes(player.level(), secondsLeft * 20L));
		}
		hudElementAdder.accept(IModuleHelper.INSTANCE.hudElement(ICON, text, color(rate)));
	}

	private static IHUDElement.HUDColor color(double rate) {
		// A rate of zero or less is regular. Any positive rate below RATE_DANGER is a warning, so
		// even a trace emission changes colour, unlike the dosimeter's noticeable floor.
		// RATE_DANGER and above is danger.
		if (rate <= 0.0) {
			return IHUDElement.HUDColor.REGULAR;
		}
		return rate < ExoticReadings.RATE_DANGER ? IHUDElement.HUDColor.WARNING : IHUDElement.HUDColor.DANGER;
	}
}
