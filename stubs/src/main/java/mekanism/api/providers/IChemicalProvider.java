// Stand-in for Mekanism: anything that names a chemical (e.g. a chemical registry entry).
package mekanism.api.providers;

import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.ChemicalStack;

@FunctionalInterface
public interface IChemicalProvider {
    Chemical getChemical();

    default ChemicalStack asStack(long amount) {
        return new ChemicalStack(getChemical(), amount);
    }
}
