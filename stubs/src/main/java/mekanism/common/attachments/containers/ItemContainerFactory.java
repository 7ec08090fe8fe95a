// Stand-in for Mekanism: creates the containers (energy, chemical...) an item stack carries.
package mekanism.common.attachments.containers;

import java.util.List;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemContainerFactory<CONTAINER> {
    List<CONTAINER> create(ItemStack stack);
}
