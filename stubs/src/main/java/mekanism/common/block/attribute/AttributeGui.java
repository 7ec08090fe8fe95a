// Stand-in for Mekanism: the block opens a menu, optionally with its own title.
package mekanism.common.block.attribute;

import java.util.function.Supplier;

import mekanism.api.text.ILangEntry;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;

import org.jetbrains.annotations.Nullable;

public class AttributeGui implements Attribute {
    private final Supplier<? extends ContainerTypeRegistryObject<?>> containerRegistrar;
    @Nullable
    private final ILangEntry customName;

    public AttributeGui(Supplier<? extends ContainerTypeRegistryObject<?>> containerRegistrar, @Nullable ILangEntry customName) {
        this.containerRegistrar = containerRegistrar;
        this.customName = customName;
    }
}
