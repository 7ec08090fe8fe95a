// Stand-in for Mekanism: client registration helpers.
package mekanism.client;

import mekanism.client.gui.GuiMekanism;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public final class ClientRegistrationUtil {
    private ClientRegistrationUtil() {
    }

    public static <C extends AbstractContainerMenu, U extends GuiMekanism<C>> void registerScreen(RegisterMenuScreensEvent event,
          ContainerTypeRegistryObject<C> type, ScreenFactory<C, U> factory) {
        MenuScreens.ScreenConstructor<C, U> constructor = factory::create;
        event.register(type.get(), constructor);
    }

    @FunctionalInterface
    public interface ScreenFactory<C extends AbstractContainerMenu, U> {
        U create(C container, Inventory inv, Component title);
    }
}
