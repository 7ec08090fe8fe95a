// Stand-in for JEI: a mod's JEI plugin; JEI calls its register methods at load.
package mezz.jei.api;

import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
    ResourceLocation getPluginUid();

    default void registerRecipes(IRecipeRegistration registration) {
    }
}
