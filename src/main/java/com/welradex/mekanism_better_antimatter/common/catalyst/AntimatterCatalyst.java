package com.welradex.mekanism_better_antimatter.common.catalyst;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry;

import mekanism.api.Upgrade;
import mekanism.common.tile.interfaces.IUpgradeTile;

import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The per-block-entity charge behind the Antimatter Catalyst: the remaining number of catalysed
 * cycles stored on the machine, and the energy discount applied while any charge remains.
 */
public final class AntimatterCatalyst {

    private AntimatterCatalyst() {
    }

    public static long getCharge(BlockEntity tile) {
        // A tile without the attachment reads as zero charge, so the attachment can be dropped
        // once the charge is spent.
        return !tile.hasData(AttachmentTypeRegistry.CATALYST_CHARGE) ? 0L : tile.getData(AttachmentTypeRegistry.CATALYST_CHARGE);
    }

    public static boolean isCatalysed(BlockEntity tile) {
        return getCharge(tile) > 0L;
    }

    public static long addCharge(BlockEntity tile, long cycles) {
        long max = Config.CATALYST_MAX_CHARGE.get();
        long current = getCharge(tile);
        // This caps the charge at the configured maximum. With max 1000 and current 900, adding
        // 500 stores 100. If the max was lowered below the stored charge, or cycles is not
        // positive, added is zero or negative and nothing changes.
        long added = Math.min(cycles, max - current);
        if (added <= 0L) {
            return 0L;
        }
        setCharge(tile, current + added);
        return added;
    }

    private static void setCharge(BlockEntity tile, long cycles) {
        // A zero charge removes the attachment instead of storing 0. setChanged then marks the
        // tile for saving either way.
        if (cycles <= 0L) {
            tile.removeData(AttachmentTypeRegistry.CATALYST_CHARGE);
        } else {
            tile.setData(AttachmentTypeRegistry.CATALYST_CHARGE, cycles);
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
        // This is true only on the step from 1 to 0, so the caller sees the emptying exactly once.
        return charge == 1L;
    }

    /**
     * Reduces a tick's raw energy use by the configured reduction while the tile is catalysed.
     *
     * @return the discounted energy, at least 1 so that ticks never become free.
     */
    public static long discount(IUpgradeTile tile, long baseEnergy) {
        // Non-positive energy, tiles that are not block entities and uncharged tiles all pass
        // through unchanged.
        if (baseEnergy <= 0L || !(tile instanceof BlockEntity be) || !isCatalysed(be)) {
            return baseEnergy;
        }
        // With a reduction of 0.25, a base of 10 gives ceil(7.5) = 8. A reduction of 1.0 would
        // give 0, which is raised to 1.
        double multiplier = 1.0 - Config.CATALYST_ENERGY_REDUCTION.get();
        return Math.max(1L, (long) Math.ceil(baseEnergy * multiplier));
    }

    /**
     * Makes the machine recalculate its energy and speed upgrades, e.g. after charge was installed or
     * ran out, so the discounted per-tick energy takes effect without waiting for a slot change.
     */
    public static void refreshEnergyUsage(BlockEntity tile) {
        if (tile instanceof IUpgradeTile iut) {
            iut.recalculateUpgrades(Upgrade.ENERGY);
            iut.recalculateUpgrades(Upgrade.SPEED);
        }
    }
}
