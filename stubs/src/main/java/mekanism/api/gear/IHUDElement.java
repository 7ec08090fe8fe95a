// Stand-in for Mekanism: one icon-and-text element on the MekaSuit HUD.
package mekanism.api.gear;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public interface IHUDElement {
    ResourceLocation getIcon();

    Component getText();

    HUDColor getColor();

    enum HUDColor {
        REGULAR,
        FADED,
        WARNING,
        DANGER;
    }
}
