// Stand-in for Mekanism: the side tab whose tooltip shows energy figures.
package mekanism.client.gui.element.tab;

import java.util.List;
import java.util.function.Supplier;

import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class GuiEnergyTab extends GuiElement {
    private final Supplier<List<Component>> infoHandler;

    public GuiEnergyTab(IGuiWrapper gui, Supplier<List<Component>> infoHandler) {
        super(gui, -26, 138, 26, 26);
        this.infoHandler = infoHandler;
    }

    /**
     * Never reads infoHandler, so no tooltip appears; Mekanism's tab shows these lines on hover.
     */
    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(getX(), getY(), getX() + width, getY() + height, 0xFF555555);
    }
}
