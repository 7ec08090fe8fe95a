// Stand-in for Mekanism: anything that names a module type (e.g. a module registry entry).
package mekanism.api.providers;

import mekanism.api.gear.ICustomModule;
import mekanism.api.gear.ModuleData;

@FunctionalInterface
public interface IModuleDataProvider<MODULE extends ICustomModule<MODULE>> {
    ModuleData<MODULE> getModuleData();
}
