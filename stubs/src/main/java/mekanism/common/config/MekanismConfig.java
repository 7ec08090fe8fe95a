// Stand-in for Mekanism: Mekanism's config values the stand-in host reads (defaults until set).
package mekanism.common.config;

import mekanism.common.config.value.CachedBooleanValue;
import mekanism.common.config.value.CachedDoubleValue;
import mekanism.common.config.value.CachedIntValue;
import mekanism.common.config.value.CachedLongValue;

/**
 * Fixed defaults, changed only by set; Mekanism loads these from config files.
 */
public final class MekanismConfig {
    public static final General general = new General();

    private MekanismConfig() {
    }

    public static final class General {
        public final CachedBooleanValue radiationEnabled = new CachedBooleanValue(true);
        public final CachedIntValue spsInputPerAntimatter = new CachedIntValue(1_000);
        public final CachedLongValue spsEnergyPerInput = new CachedLongValue(1_000_000L);
        public final CachedDoubleValue maxUpgradeMultiplier = new CachedDoubleValue(10);

        private General() {
        }
    }
}
