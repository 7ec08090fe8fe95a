// Stand-in for Mekanism: the dark inner panel listing lines of text.
package mekanism.client.gui.element;

import java.util.List;
import java.util.function.Supplier;

import mekanism.client.gui.IGuiWrapper;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class GuiInnerScreen extends GuiElement {
    public static final int TEXT_COLOR = 0xFF3CFE9A;

    private final Supplier<List<Component>> renderStrings;

    public GuiInnerScreen(IGuiWrapper gui, int x, int y, int width, int height, Supplier<List<Component>> renderStrings) {
        super(gui, x, y, width, height);
        this.renderStrings = renderStrings;
    }

    public List<Component> getText() {
        return renderStrings.get();
    }

    @Override
    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // A flat dark fill stands in for the textured inner-screen background that Mekanism draws.
        graphics.fill(getX(), getY(), getX() + width, getY() + height, 0xFF202020);
        int y = getY() + 4;
        for (Component line : getText()) {
            graphics.drawString(net.minecraft.client.gui.Font.DEFAULT, line, getX() + 4, y, TEXT_COLOR, false);
            y += 10;
        }
    }
}
