// Stand-in for Mekanism: a gauge showing how full something is.
package mekanism.client.gui.element.gauge;

import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;

import net.minecraft.client.gui.GuiGraphics;

public abstract class GuiGauge extends GuiElement {
    protected final GaugeType gaugeType;

    protected GuiGauge(GaugeType gaugeType, IGuiWrapper gui, int x, int y) {
        super(gui, x, y, gaugeType.getGaugeWidth(), gaugeType.getGaugeHeight());
        this.gaugeType = gaugeType;
    }

    public abstract double getLevel();

    public int getScaledLevel() {
        return (int) Math.round(Math.max(0, Math.min(1, getLevel())) * (height - 2));
    }

    protected static double ratio(long stored, long capacity) {
        return capacity <= 0 ? 0 : (double) stored / capacity;
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Only flat colour fills are drawn here, a grey frame and a level bar, where Mekanism
        // draws its gauge textures and contents.
        graphics.fill(getX(), getY(), getX() + width, getY() + height, 0xFF8B8B8B);
        int scaled = getScaledLevel();
        if (scaled > 0) {
            graphics.fill(getX() + 1, getY() + height - 1 - scaled, getX() + width - 1, getY() + height - 1, getColor());
        }
    }

    protected int getColor() {
        return 0xFFFFFFFF;
    }
}
