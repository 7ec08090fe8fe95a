// Stand-in for Mekanism: upgrade maths and small helpers.
package mekanism.common.util;

import mekanism.api.Upgrade;
import mekanism.api.math.MathUtils;
import mekanism.common.config.MekanismConfig;
import mekanism.common.tile.component.TileComponentUpgrade;
import mekanism.common.tile.interfaces.IUpgradeTile;

public final class MekanismUtils {
    private MekanismUtils() {
    }

    private static double fractionUpgrades(IUpgradeTile tile, Upgrade upgrade) {
        TileComponentUpgrade component = tile.supportsUpgrade(upgrade) ? tile.getComponent() : null;
        return component == null ? 0 : component.getUpgrades(upgrade) / (double) upgrade.getMax();
    }

    public static long getEnergyPerTick(IUpgradeTile tile, long def) {
        double multiplier = MekanismConfig.general.maxUpgradeMultiplier.get();
        double exponent = 2 * fractionUpgrades(tile, Upgrade.SPEED) - fractionUpgrades(tile, Upgrade.ENERGY);
        return MathUtils.clampToLong(def * Math.pow(multiplier, exponent));
    }

    public static double getTicksD(IUpgradeTile tile, int def) {
        double multiplier = MekanismConfig.general.maxUpgradeMultiplier.get();
        return def * Math.pow(multiplier, -fractionUpgrades(tile, Upgrade.SPEED));
    }

    public static int getTicks(IUpgradeTile tile, int def) {
        return Math.max(1, MathUtils.clampToInt(getTicksD(tile, def)));
    }

    public static int redstoneLevelFromContents(long amount, long capacity) {
        if (amount <= 0 || capacity <= 0) {
            return 0;
        }
        double fraction = Math.min(1, amount / (double) capacity);
        return 1 + (int) Math.floor(fraction * 14);
    }

    public static int redstoneLevelFromContents(double amount, double capacity) {
        if (amount <= 0 || capacity <= 0) {
            return 0;
        }
        return 1 + (int) Math.floor(Math.min(1, amount / capacity) * 14);
    }
}
