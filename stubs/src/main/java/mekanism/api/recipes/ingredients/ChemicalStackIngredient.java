// Stand-in for Mekanism: a recipe input matching a chemical with a needed amount.
package mekanism.api.recipes.ingredients;

import java.util.List;
import java.util.function.Predicate;

import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.ChemicalStack;

public final class ChemicalStackIngredient implements Predicate<ChemicalStack> {
    private final List<Chemical> chemicals;
    private final long amount;

    private ChemicalStackIngredient(List<Chemical> chemicals, long amount) {
        this.chemicals = List.copyOf(chemicals);
        this.amount = amount;
    }

    public static ChemicalStackIngredient of(Chemical chemical, long amount) {
        return new ChemicalStackIngredient(List.of(chemical), amount);
    }

    @Override
    public boolean test(ChemicalStack stack) {
        return testType(stack) && stack.getAmount() >= amount;
    }

    public boolean testType(ChemicalStack stack) {
        return !stack.isEmpty() && chemicals.contains(stack.getChemical());
    }

    public long getNeededAmount(ChemicalStack stack) {
        return testType(stack) ? amount : 0;
    }
}
