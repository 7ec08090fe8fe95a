// Stand-in for Mekanism: a widget placed relative to its screen's image.
package mekanism.client.gui.element;

import mekanism.client.gui.IGuiWrapper;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class GuiElement extends AbstractWidget {
    protected final IGuiWrapper gui;
    protected final int relativeX;
    protected final int relativeY;

    protected GuiElement(IGuiWrapper gui, int x, int y, int width, int height) {
        super(gui.getLeft() + x, gui.getTop() + y, width, height, Component.empty());
        this.gui = gui;
        this.relativeX = x;
        this.relativeY = y;
    }

}
