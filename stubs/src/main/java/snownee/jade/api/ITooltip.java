// Stand-in for Jade: the lines of a tooltip being built.
package snownee.jade.api;

import java.util.List;

import net.minecraft.network.chat.Component;

public interface ITooltip {
    void add(Component line);

    List<Component> getLines();

    default int size() {
        return getLines().size();
    }

    default boolean isEmpty() {
        return getLines().isEmpty();
    }
}
