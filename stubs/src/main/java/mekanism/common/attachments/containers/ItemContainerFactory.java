// Stand-in for Mekanism: creates the containers (energy, chemical...) an item stack carries.
package mekanism.common.attachments.containers;

import java.util.List;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemContainerFactory<CONTAINER> {

    /** Creates fresh (empty) containers for one stack. */
    List<CONTAINER> create(ItemStack stack);
}
