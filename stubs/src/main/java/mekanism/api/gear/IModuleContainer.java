// Stand-in for Mekanism: the modules installed on one item stack.
package mekanism.api.gear;

import java.util.Collection;

import mekanism.api.providers.IModuleDataProvider;

import org.jetbrains.annotations.Nullable;

public interface IModuleContainer {
    Collection<? extends IModule<?>> modules();

    @Nullable
    <MODULE extends ICustomModule<MODULE>> IModule<MODULE> get(IModuleDataProvider<MODULE> type);
}
