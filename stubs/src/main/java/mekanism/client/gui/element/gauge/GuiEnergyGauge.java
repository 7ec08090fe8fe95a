// Stand-in for Mekanism: a gauge showing stored energy.
package mekanism.client.gui.element.gauge;

import mekanism.api.energy.IEnergyContainer;
import mekanism.client.gui.IGuiWrapper;

public class GuiEnergyGauge extends GuiGauge {
    private final IEnergyInfoHandler infoHandler;

    public GuiEnergyGauge(IEnergyContainer container, GaugeType type, IGuiWrapper gui, int x, int y) {
        this(new IEnergyInfoHandler() {
            @Override
            public long getEnergy() {
                return container.getEnergy();
            }

            @Override
            public long getMaxEnergy() {
                return container.getMaxEnergy();
            }
        }, type, gui, x, y);
    }

    public GuiEnergyGauge(IEnergyInfoHandler infoHandler, GaugeType type, IGuiWrapper gui, int x, int y) {
        super(type, gui, x, y);
        this.infoHandler = infoHandler;
    }

    @Override
    public double getLevel() {
        return ratio(infoHandler.getEnergy(), infoHandler.getMaxEnergy());
    }

    @Override
    protected int getColor() {
        // A fixed red fill stands in for the energy texture that Mekanism's own energy gauge
        // draws.
        return 0xFFE02020;
    }

    public interface IEnergyInfoHandler {
        long getEnergy();

        long getMaxEnergy();
    }
}
