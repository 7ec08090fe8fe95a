// Stand-in for Mekanism: a tile that takes upgrades.
package mekanism.common.tile.interfaces;

import mekanism.api.Upgrade;
import mekanism.common.tile.component.TileComponentUpgrade;

import org.jetbrains.annotations.Nullable;

public interface IUpgradeTile {
    boolean supportsUpgrades();

    default boolean supportsUpgrade(Upgrade upgrade) {
        return supportsUpgrades() && getComponent() != null && getComponent().supports(upgrade);
    }

    @Nullable
    TileComponentUpgrade getComponent();

    void recalculateUpgrades(Upgrade upgrade);
}
