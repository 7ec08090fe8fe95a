// Stand-in for Mekanism: queries modules installed on item stacks.
package mekanism.api.gear;

import mekanism.api.providers.IModuleDataProvider;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public interface IModuleHelper {
    IModuleHelper INSTANCE = mekanism.common.attachments.component.ItemModules.HELPER;

    @Nullable
    <MODULE extends ICustomModule<MODULE>> IModule<MODULE> getModule(ItemStack stack, IModuleDataProvider<MODULE> type);

    boolean isEnabled(ItemStack stack, IModuleDataProvider<?> type);

    @Nullable
    IModuleContainer getModuleContainer(ItemStack stack);

    IHUDElement hudElement(ResourceLocation icon, Component text, IHUDElement.HUDColor color);
}
