package com.welradex.mekanism_better_antimatter.common.catalyst;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry;

import mekanism.common.tile.interfaces.IUpgradeTile;

import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Strange Accelerant charge on a machine. While charged, the machine's tick cost is divided by the
 * configured speed multiplier and its per-tick energy is raised by the square of that multiplier.
 */
public final class StrangeAccelerant {

	private StrangeAccelerant() {
	}

	// Charge

	public static long getCharge(BlockEntity tile) {
		return !tile.hasData(AttachmentTypeRegistry.ACCELERANT_CHARGE) ? 0L : tile.getData(AttachmentTypeRegistry.ACCELERANT_CHARGE);
	}

	public static boolean isAccelerated(BlockEntity tile) {
		return getCharge(tile) > 0L;
	}

	public static long addCharge(BlockEntity tile, long cycles) {
		long current = getCharge(tile);
		// This caps the charge at the configured maximum. A lowered maximum or a non-positive
		// request adds nothing.
		long added = Math.min(cycles, Config.ACCELERANT_MAX_CHARGE.get() - current);
		if (added <= 0L) {
			return 0L;
		}
		setCharge(tile, current + added);
		return added;
	}

	private static void setCharge(BlockEntity tile, long cycles) {
		if (cycles <= 0L) {
			tile.removeData(AttachmentTypeRegistry.ACCELERANT_CHARGE);
		} else {
			tile.setData(AttachmentTypeRegistry.ACCELERANT_CHARGE, cycles);
		}
		tile.setChanged();
	}

	/**
	 * Consumes one cycle of charge, if any.
	 *
	 * @return {@code true} if this cycle emptied the charge.
	 */
	public static boolean tickCharge(BlockEntity tile) {
		long charge = getCharge(tile);
		if (charge <= 0L) {
			return false;
		}
		setCharge(tile, charge - 1L);
		// This is true only when the last cycle is consumed.
		return charge == 1L;
	}

	// Multiplier logic

	private static double multiplier(IUpgradeTile tile) {
		// Tiles that are not block entities are never accelerated.
		if (tile instanceof BlockEntity be && isAccelerated(be)) {
			return Config.ACCELERANT_SPEED.get();
		}
		return 1.0;
	}

	/**
	 * Scales a whole batch's tick cost down by the speed multiplier so the work completes that many
	 * times faster. Fractional costs are kept exact; non-accelerated machines are left untouched.
	 */
	public static double accelerateTicks(IUpgradeTile tile, double baseTicks) {
		double multiplier = multiplier(tile);
		// A multiplier of 1.0 returns the input as is. At speed 4, 200 ticks become 50. At speed 3
		// they become 66.67, kept fractional.
		return multiplier == 1.0 ? baseTicks : baseTicks / multiplier;
	}

	/**
	 * Scales the per-tick energy up by the square of the speed multiplier, capped at
	 * {@link Long#MAX_VALUE}.
	 */
	public static long accelerateEnergy(IUpgradeTile tile, long baseEnergy) {
		double multiplier = multiplier(tile);
		// Non-positive energy is passed through unscaled.
		if (multiplier == 1.0 || baseEnergy <= 0L) {
			return baseEnergy;
		}
		// This is computed in double so large products cannot wrap a long. A base of 100 at speed
		// 4 gives 1600.
		double scaled = (double) baseEnergy * multiplier * multiplier;
		return scaled >= Long.MAX_VALUE ? Long.MAX_VALUE : (long) Math.ceil(scaled);
	}
}
