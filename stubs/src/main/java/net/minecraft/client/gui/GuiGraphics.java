// Stand-in for Minecraft: a GUI draw target; text draws are recorded (resolved to plain strings) so they can be read.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record DrawnText(String text, int x, int y, int color) {
    }

    public record DrawnRect(int x1, int y1, int x2, int y2, int color) {
    }

    public record DrawnSprite(ResourceLocation texture, int x, int y, int width, int height) {
    }

    private final PoseStack pose = new PoseStack();
    private final int width;
    private final int height;
    public final List<DrawnText> drawnText = new ArrayList<>();
    public final List<DrawnRect> filled = new ArrayList<>();
    public final List<DrawnSprite> sprites = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public GuiGraphics() {
        this(854, 480);
    }

    public PoseStack pose() {
        return pose;
    }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        // This stub draws nothing: each string is recorded in drawnText for later reading, where
        // Minecraft's GuiGraphics would render it to its buffer.
        drawnText.add(new DrawnText(text, x, y, color));
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return drawString(font, text.getString(), x, y, color, dropShadow);
    }

    public void drawCenteredString(Font font, Component text, int centerX, int y, int color) {
        String s = text.getString();
        drawString(font, s, centerX - font.width(s) / 2, y, color, true);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        // The rectangle is recorded in filled rather than painted, unlike Minecraft, which draws
        // it.
        filled.add(new DrawnRect(x1, y1, x2, y2, color));
    }
}
