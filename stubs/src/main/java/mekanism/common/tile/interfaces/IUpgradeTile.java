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

    /** Re-reads the installed upgrades of this kind (e.g. the energy use or speed). */
    void recalculateUpgrades(Upgrade upgrade);
}
