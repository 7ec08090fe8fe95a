// Stand-in for Mekanism: the behaviour of one module type installed in modular gear.
package mekanism.api.gear;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface ICustomModule<MODULE extends ICustomModule<MODULE>> {
    default void tickServer(IModule<MODULE> module, IModuleContainer moduleContainer, ItemStack stack, Player player) {
    }

    default void addHUDElements(IModule<MODULE> module, IModuleContainer moduleContainer, ItemStack stack, Player player,
          Consumer<IHUDElement> hudElementAdder) {
    }
}
