// Stand-in for Minecraft: a text component that can be styled and appended to.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    public MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    public static MutableComponent create(ComponentContents contents) {
        return new MutableComponent(contents);
    }

    @Override
    public ComponentContents getContents() {
        return contents;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public List<Component> getSiblings() {
        // Callers get a read-only view here, so adding to it throws; Minecraft's getSiblings
        // returns the component's own mutable list, which callers can add to.
        return Collections.unmodifiableList(siblings);
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        this.style = this.style.applyFormat(format);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && c.contents.equals(contents) && c.style.equals(style) && c.siblings.equals(siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(contents, style, siblings);
    }

    @Override
    public String toString() {
        return "Component{" + contents + ", style=" + style + ", siblings=" + siblings + "}";
    }
}
