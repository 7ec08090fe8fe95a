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

    /**
     * Always 0 in this stub, since nothing ever fills the map; Mekanism counts the upgrades
     * installed in the tile.
     */
    public int getUpgrades(Upgrade upgrade) {
        return upgrades.getOrDefault(upgrade, 0);
    }
}
