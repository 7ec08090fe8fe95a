// Stand-in for Mekanism: something (block side, item) exposing chemical tanks.
package mekanism.api.chemical;

import mekanism.api.Action;

public interface IChemicalHandler {
    int getChemicalTanks();

    ChemicalStack getChemicalInTank(int tank);

    long getChemicalTankCapacity(int tank);

    boolean isValid(int tank, ChemicalStack stack);

    ChemicalStack insertChemical(int tank, ChemicalStack stack, Action action);

    ChemicalStack extractChemical(int tank, long amount, Action action);

    /**
     * This stub fills tanks strictly by index, while Mekanism first fills tanks that already hold
     * the same chemical, then empty ones.
     */
    default ChemicalStack insertChemical(ChemicalStack stack, Action action) {
        ChemicalStack toInsert = stack;
        for (int tank = 0; tank < getChemicalTanks() && !toInsert.isEmpty(); tank++) {
            ChemicalStack remainder = insertChemical(tank, toInsert, action);
            if (remainder.getAmount() < toInsert.getAmount()) {
                toInsert = remainder;
            }
        }
        return toInsert;
    }

    default ChemicalStack extractChemical(ChemicalStack stack, Action action) {
        if (stack.isEmpty()) {
            return ChemicalStack.EMPTY;
        }
        long needed = stack.getAmount();
        long taken = 0;
        for (int tank = 0; tank < getChemicalTanks() && taken < needed; tank++) {
            if (getChemicalInTank(tank).isSameType(stack)) {
                taken += extractChemical(tank, needed - taken, action).getAmount();
            }
        }
        return stack.copyWithAmount(taken);
    }

    default ChemicalStack extractChemical(long amount, Action action) {
        for (int tank = 0; tank < getChemicalTanks(); tank++) {
            ChemicalStack inTank = getChemicalInTank(tank);
            if (!inTank.isEmpty()) {
                return extractChemical(inTank.copyWithAmount(amount), action);
            }
        }
        return ChemicalStack.EMPTY;
    }
}
