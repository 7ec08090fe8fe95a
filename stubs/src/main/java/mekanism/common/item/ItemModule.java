// Stand-in for Mekanism: the item form of an installable module.
package mekanism.common.item;

import mekanism.api.gear.ModuleData;
import mekanism.api.providers.IModuleDataProvider;

import net.minecraft.world.item.Item;

public class ItemModule extends Item {
    private final IModuleDataProvider<?> moduleData;

    public ItemModule(IModuleDataProvider<?> moduleData, Item.Properties properties) {
        super(properties);
        this.moduleData = moduleData;
    }

    public ModuleData<?> getModuleData() {
        return moduleData.getModuleData();
    }
}
