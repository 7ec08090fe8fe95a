// Stand-in for Mekanism: reads the containers an item stack carries.
package mekanism.common.util;

import java.util.List;

import mekanism.api.chemical.IChemicalTank;
import mekanism.api.energy.IEnergyContainer;
import mekanism.common.attachments.containers.ContainerType;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public final class StorageUtils {
    private StorageUtils() {
    }

    @Nullable
    public static IEnergyContainer getEnergyContainer(ItemStack stack, int container) {
        List<IEnergyContainer> containers = ContainerType.ENERGY.getAttachedContainers(stack);
        return container >= 0 && container < containers.size() ? containers.get(container) : null;
    }
}
