// Stand-in for Mekanism: energy amounts as text, in Joules with SI prefixes.
package mekanism.common.util.text;

import mekanism.api.energy.IEnergyContainer;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public final class EnergyDisplay {
    private static final String[] PREFIXES = {"", "k", "M", "G", "T", "P", "E"};

    private final long energy;
    private final long max;

    private EnergyDisplay(long energy, long max) {
        this.energy = energy;
        this.max = max;
    }

    public static EnergyDisplay of(IEnergyContainer container) {
        return new EnergyDisplay(container.getEnergy(), container.getMaxEnergy());
    }

    public static EnergyDisplay of(long energy) {
        return new EnergyDisplay(energy, 0);
    }

    /**
     * Units are always Joules here, with an SI prefix; Mekanism formats in the energy unit the
     * player has configured.
     */
    public static String format(long joules) {
        double value = joules;
        int prefix = 0;
        while (Math.abs(value) >= 1000 && prefix < PREFIXES.length - 1) {
            value /= 1000;
            prefix++;
        }
        String number = prefix == 0 ? Long.toString(joules) : TextUtils.format(Math.round(value * 100) / 100.0);
        return number + " " + PREFIXES[prefix] + "J";
    }

    @Override
    public String toString() {
        return max > 0 ? format(energy) + "/" + format(max) : format(energy);
    }
}
