// Stand-in for Mekanism: the block opens a menu, optionally with its own title.
package mekanism.common.block.attribute;

import java.util.function.Supplier;

import mekanism.api.text.ILangEntry;
import mekanism.common.registration.impl.ContainerTypeRegistryObject;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public class AttributeGui implements Attribute {
    private final Supplier<? extends ContainerTypeRegistryObject<?>> containerRegistrar;
    @Nullable
    private final ILangEntry customName;

    public AttributeGui(Supplier<? extends ContainerTypeRegistryObject<?>> containerRegistrar, @Nullable ILangEntry customName) {
        this.containerRegistrar = containerRegistrar;
        this.customName = customName;
    }

    public AbstractContainerMenu open(Player player, BlockEntity tile) {
        // Assigns the menu directly and ignores customName. ServerPlayer.openMenu would also send
        // the screen to the client.
        return player.containerMenu = containerRegistrar.get().create(++player.containerCounter, player.getInventory(), tile);
    }
}
