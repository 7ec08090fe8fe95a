// Stand-in for Minecraft: a GUI screen holding widgets; render draws them into a GuiGraphics.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable {
    protected final Component title;
    public int width;
    public int height;
    protected Font font = Font.DEFAULT;
    public final List<Renderable> renderables = new ArrayList<>();
    private final List<GuiEventListener> children = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        renderables.clear();
        children.clear();
        init();
    }

    protected void init() {
    }

    public void tick() {
    }

    public void onClose() {
    }

    public void removed() {
    }

    protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    protected <T extends Renderable> T addRenderableOnly(T renderable) {
        renderables.add(renderable);
        return renderable;
    }

    protected <T extends GuiEventListener> T addWidget(T listener) {
        children.add(listener);
        return listener;
    }

    protected void removeWidget(GuiEventListener listener) {
        children.remove(listener);
        if (listener instanceof Renderable r) renderables.remove(r);
    }

    public List<GuiEventListener> children() {
        return children;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Minecraft's screen draws its background before the renderables; this stub draws only the
        // renderables.
        for (Renderable renderable : List.copyOf(renderables)) {
            renderable.render(graphics, mouseX, mouseY, partialTick);
        }
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : List.copyOf(children)) {
            // When a child takes the click, Minecraft also makes it the focused element and, for
            // the left button, starts dragging; this stub only returns true.
            if (child.mouseClicked(mouseX, mouseY, button)) return true;
        }
        return false;
    }
}
