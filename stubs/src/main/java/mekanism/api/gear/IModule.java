// Stand-in for Mekanism: a module installed on one item stack.
package mekanism.api.gear;

import mekanism.api.energy.IEnergyContainer;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public interface IModule<MODULE extends ICustomModule<MODULE>> {
    MODULE getCustomInstance();

    ModuleData<MODULE> getData();

    int getInstalledCount();

    boolean isEnabled();

    @Nullable
    IEnergyContainer getEnergyContainer(ItemStack stack);
}
