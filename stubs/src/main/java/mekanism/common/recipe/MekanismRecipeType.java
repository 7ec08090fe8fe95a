// Stand-in for Mekanism: Mekanism's recipe types; each keeps its recipes and an input lookup.
package mekanism.common.recipe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

import mekanism.api.chemical.ChemicalStack;
import mekanism.api.recipes.ChemicalCrystallizerRecipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public final class MekanismRecipeType<RECIPE, INPUT> {
    public static final MekanismRecipeType<ChemicalCrystallizerRecipe, ChemicalStack> CRYSTALLIZING =
          new MekanismRecipeType<>("crystallizing", (recipe, stack) -> recipe.getInput().testType(stack), ChemicalCrystallizerRecipe::test);

    private final ResourceLocation id;
    private final Map<ResourceLocation, RECIPE> recipes = new LinkedHashMap<>();
    private final InputCache<RECIPE, INPUT> inputCache;

    private MekanismRecipeType(String name, BiPredicate<RECIPE, INPUT> matchesType, BiPredicate<RECIPE, INPUT> matches) {
        this.id = ResourceLocation.fromNamespaceAndPath("mekanism", name);
        this.inputCache = new InputCache<>(this, matchesType, matches);
    }

    public void addRecipe(ResourceLocation recipeId, RECIPE recipe) {
        recipes.put(recipeId, recipe);
    }

    public void clearRecipes() {
        recipes.clear();
    }

    /**
     * The level argument is ignored, so only recipes given to addRecipe are returned, unlike
     * Mekanism, which reads recipes from the level's recipe manager.
     */
    public List<RECIPE> getRecipes(@Nullable Level level) {
        return Collections.unmodifiableList(new ArrayList<>(recipes.values()));
    }

    public InputCache<RECIPE, INPUT> getInputCache() {
        return inputCache;
    }

    public static final class InputCache<RECIPE, INPUT> {
        private final MekanismRecipeType<RECIPE, INPUT> type;
        private final BiPredicate<RECIPE, INPUT> matchesType;
        private final BiPredicate<RECIPE, INPUT> matches;

        private InputCache(MekanismRecipeType<RECIPE, INPUT> type, BiPredicate<RECIPE, INPUT> matchesType, BiPredicate<RECIPE, INPUT> matches) {
            this.type = type;
            this.matchesType = matchesType;
            this.matches = matches;
        }

        public boolean containsInput(@Nullable Level level, INPUT input) {
            for (RECIPE recipe : type.getRecipes(level)) {
                if (matchesType.test(recipe, input)) {
                    return true;
                }
            }
            return false;
        }

        @Nullable
        public RECIPE findFirstRecipe(@Nullable Level level, INPUT input) {
            for (RECIPE recipe : type.getRecipes(level)) {
                if (matches.test(recipe, input)) {
                    return recipe;
                }
            }
            return null;
        }
    }
}
