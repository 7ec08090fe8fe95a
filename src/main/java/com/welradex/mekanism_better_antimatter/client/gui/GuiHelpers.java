package com.welradex.mekanism_better_antimatter.client.gui;

import java.util.function.Supplier;

import mekanism.api.energy.IEnergyContainer;
import mekanism.client.gui.element.gauge.GuiEnergyGauge;

/** Shared helpers reused across multiblock screens */
public final class GuiHelpers {
    /**
     * Static helpers only; the private constructor prevents instantiation.
     */
    private GuiHelpers() {}

    /** An {@link GuiEnergyGauge.IEnergyInfoHandler} that looks the container up through the supplier on every read. */
    public static GuiEnergyGauge.IEnergyInfoHandler energy(Supplier<IEnergyContainer> container) {
        return new GuiEnergyGauge.IEnergyInfoHandler() {
            @Override
            public long getEnergy() {
                // The supplier is called again for each value, so energy and max energy may come
                // from different containers if it changes between reads. It must not return null.
                return container.get().getEnergy();
            }

            @Override
            public long getMaxEnergy() {
                return container.get().getMaxEnergy();
            }
        };
    }
}
