package com.welradex.mekanism_better_antimatter.common.catalyst;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry;

import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The per-block-entity charge behind the SPS coil: the remaining SPS cycles stored on the block
 * entity, which lower its antimatter-core cost per cycle, plus the installed upgrade tier and the
 * multipliers derived from both.
 */
public final class SPSFocus {

	private SPSFocus() {
	}

	// Charge

	public static long getCharge(BlockEntity tile) {
		return !tile.hasData(AttachmentTypeRegistry.SPS_FOCUS_CHARGE) ? 0L : tile.getData(AttachmentTypeRegistry.SPS_FOCUS_CHARGE);
	}

	public static boolean isFocused(BlockEntity tile) {
		return getCharge(tile) > 0L;
	}

	public static long addCharge(BlockEntity tile, long cycles) {
		long max = Config.SPS_FOCUS_MAX_CHARGE.get();
		long current = getCharge(tile);
		// This is the same clamp as the other charges. A lowered maximum or a non-positive request
		// adds nothing and returns 0.
		long added = Math.min(cycles, max - current);
		if (added <= 0L) {
			return 0L;
		}
		setCharge(tile, current + added);
		return added;
	}

	/**
	 * Drains {@code cycles} cycles of coil charge, never going below zero.
	 */
	public static void drain(BlockEntity tile, long cycles) {
		long charge = getCharge(tile);
		// An empty coil is left untouched. Overdrawing clamps to zero, which removes the
		// attachment: a charge of 3 drained by 5 ends at 0.
		if (charge > 0L) {
			setCharge(tile, Math.max(0L, charge - cycles));
		}
	}

	/** The installed upgrade tier — {@code 0} none, {@code 1} matrix, {@code 2} resonator. */
	public static int getTier(BlockEntity tile) {
		return !tile.hasData(AttachmentTypeRegistry.SPS_UPGRADE_TIER) ? 0 : tile.getData(AttachmentTypeRegistry.SPS_UPGRADE_TIER);
	}

	public static void setTier(BlockEntity tile, int tier) {
		// Tier 0 is stored as data rather than removed, and getTier reads 0 either way.
		tile.setData(AttachmentTypeRegistry.SPS_UPGRADE_TIER, tier);
		tile.setChanged();
	}

	// Multiplier logic

	/**
	 * Core-cost multiplier for one SPS work chunk: 1.0 when neither a coil nor a matrix applies,
	 * otherwise the lesser of the two in effect — a coil only discounts below an installed matrix.
	 */
	public static double costMultiplier(boolean focused, int tier) {
		double coil = focused ? Config.SPS_FOCUS_MULTIPLIER.get() : 1.0;
		double matrix = tier >= 1 ? Config.SPS_MATRIX_COST_MULTIPLIER.get() : 1.0;
		// Tier 2 counts as a matrix too. With a coil at 0.5 and a matrix at 0.75 the result is
		// 0.5. With a coil at 0.8 the matrix's 0.75 wins and the coil adds nothing.
		return Math.min(coil, matrix);
	}

	/** Whether a coil at this tier actually lowers the antimatter-core cost below the matrix. */
	public static boolean coilHelps(int tier) {
		// Without a matrix, any coil counts as helping. This holds even if its multiplier is 1.0
		// or more, although costMultiplier would then return 1.0.
		return tier < 1 || Config.SPS_FOCUS_MULTIPLIER.get() < Config.SPS_MATRIX_COST_MULTIPLIER.get();
	}

	/** The charge-independent energy multiplier the Resonator pays — 1.0 unless it is installed. */
	public static double energyMultiplier(int tier) {
		// Only tier 2 pays this multiplier. A matrix alone keeps energy at 1.0.
		return tier >= 2 ? Config.SPS_RESONATOR_ENERGY_MULTIPLIER.get() : 1.0;
	}

	private static void setCharge(BlockEntity tile, long cycles) {
		if (cycles <= 0L) {
			tile.removeData(AttachmentTypeRegistry.SPS_FOCUS_CHARGE);
		} else {
			tile.setData(AttachmentTypeRegistry.SPS_FOCUS_CHARGE, cycles);
		}
		tile.setChanged();
	}
}
