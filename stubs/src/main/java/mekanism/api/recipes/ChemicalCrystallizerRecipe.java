// Stand-in for Mekanism: a crystallizing recipe turning a chemical (usually a slurry) into an item.
package mekanism.api.recipes;

import java.util.function.Predicate;

import mekanism.api.chemical.ChemicalStack;
import mekanism.api.recipes.ingredients.ChemicalStackIngredient;

import net.minecraft.world.item.ItemStack;

public class ChemicalCrystallizerRecipe implements Predicate<ChemicalStack> {
    private final ChemicalStackIngredient input;
    private final ItemStack output;

    public ChemicalCrystallizerRecipe(ChemicalStackIngredient input, ItemStack output) {
        this.input = input;
        this.output = output.copy();
    }

    @Override
    public boolean test(ChemicalStack stack) {
        return input.test(stack);
    }

    public ChemicalStackIngredient getInput() {
        return input;
    }

    public ItemStack getOutput(ChemicalStack stack) {
        return input.testType(stack) ? output.copy() : ItemStack.EMPTY;
    }
}
