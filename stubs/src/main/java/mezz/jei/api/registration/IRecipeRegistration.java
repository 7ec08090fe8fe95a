// Stand-in for JEI: what a plugin registers recipes and info pages through.
package mezz.jei.api.registration;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface IRecipeRegistration {
    /** Adds an info page with these lines to the stack's item. */
    void addItemStackInfo(ItemStack stack, Component... description);

    /** Adds one info page shared by all of these stacks. */
    void addItemStackInfo(List<ItemStack> stacks, Component... description);
}
