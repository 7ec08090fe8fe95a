// Stand-in for Mekanism: decides which chemicals a tank accepts by their attributes.
package mekanism.api.chemical.attribute;

import mekanism.api.chemical.Chemical;

@FunctionalInterface
public interface ChemicalAttributeValidator {
    ChemicalAttributeValidator ALWAYS_ALLOW = chemical -> true;
    ChemicalAttributeValidator DEFAULT = chemical -> !chemical.isRadioactive();

    boolean process(Chemical chemical);
}
