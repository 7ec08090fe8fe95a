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

    public static ChemicalStackIngredient of(ChemicalStack stack) {
        return of(stack.getChemical(), stack.getAmount());
    }

    public static ChemicalStackIngredient ofAny(List<Chemical> chemicals, long amount) {
        return new ChemicalStackIngredient(chemicals, amount);
    }

    @Override
    public boolean test(ChemicalStack stack) {
        return testType(stack) && stack.getAmount() >= amount;
    }

    public boolean testType(ChemicalStack stack) {
        return !stack.isEmpty() && chemicals.contains(stack.getChemical());
    }

    public boolean testType(Chemical chemical) {
        return chemicals.contains(chemical);
    }

    public long getNeededAmount(ChemicalStack stack) {
        return testType(stack) ? amount : 0;
    }

    public long getAmount() {
        return amount;
    }

    public List<ChemicalStack> getRepresentations() {
        return chemicals.stream().map(c -> new ChemicalStack(c, amount)).toList();
    }
}
