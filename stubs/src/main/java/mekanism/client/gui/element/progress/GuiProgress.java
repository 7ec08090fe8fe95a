// Stand-in for Mekanism: a progress bar.
package mekanism.client.gui.element.progress;

import mekanism.client.gui.IGuiWrapper;
import mekanism.client.gui.element.GuiElement;

import net.minecraft.client.gui.GuiGraphics;

public class GuiProgress extends GuiElement {
    private final IProgressInfoHandler handler;
    private final ProgressType type;

    public GuiProgress(IProgressInfoHandler handler, ProgressType type, IGuiWrapper gui, int x, int y) {
        super(gui, x, y, type.getWidth(), type.getHeight());
        this.handler = handler;
        this.type = type;
    }

    public ProgressType getType() {
        return type;
    }

    public double getProgress() {
        return Math.max(0, Math.min(1, handler.getProgress()));
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Solid green fills replace the textured bars that Mekanism draws for each progress type.
        graphics.fill(getX(), getY(), getX() + width, getY() + height, 0xFF8B8B8B);
        if (type.isHorizontal()) {
            int filled = (int) Math.round(getProgress() * width);
            graphics.fill(getX(), getY(), getX() + filled, getY() + height, 0xFF3CFE9A);
        } else {
            int filled = (int) Math.round(getProgress() * height);
            graphics.fill(getX(), getY() + height - filled, getX() + width, getY() + height, 0xFF3CFE9A);
        }
    }
}
