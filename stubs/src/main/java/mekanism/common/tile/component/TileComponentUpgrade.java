// Stand-in for Mekanism: the upgrades installed in a tile.
package mekanism.common.tile.component;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import mekanism.api.Upgrade;
import mekanism.common.tile.interfaces.IUpgradeTile;

public class TileComponentUpgrade {

    private final IUpgradeTile tile;
    private final Set<Upgrade> supported;
    private final Map<Upgrade, Integer> upgrades = new EnumMap<>(Upgrade.class);

    public TileComponentUpgrade(IUpgradeTile tile, Set<Upgrade> supported) {
        this.tile = tile;
        this.supported = supported.isEmpty() ? EnumSet.noneOf(Upgrade.class) : EnumSet.copyOf(supported);
    }

    public boolean supports(Upgrade upgrade) {
        return supported.contains(upgrade);
    }

    public Set<Upgrade> getSupportedTypes() {
        return supported;
    }

    public int getUpgrades(Upgrade upgrade) {
        return upgrades.getOrDefault(upgrade, 0);
    }

    /** Installs up to {@code count} upgrades (capped at the upgrade's maximum); returns how many were added. */
    public int addUpgrades(Upgrade upgrade, int count) {
        if (!supports(upgrade) || count <= 0) {
            return 0;
        }
        int current = getUpgrades(upgrade);
        int added = Math.min(count, upgrade.getMax() - current);
        if (added > 0) {
            upgrades.put(upgrade, current + added);
            tile.recalculateUpgrades(upgrade);
        }
        return added;
    }

    public int removeUpgrades(Upgrade upgrade, int count) {
        int current = getUpgrades(upgrade);
        int removed = Math.min(count, current);
        if (removed > 0) {
            upgrades.put(upgrade, current - removed);
            tile.recalculateUpgrades(upgrade);
        }
        return removed;
    }
}
