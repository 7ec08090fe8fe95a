// Stand-in for Mekanism: decides which chemicals a tank accepts by their attributes.
package mekanism.api.chemical.attribute;

import mekanism.api.chemical.Chemical;

@FunctionalInterface
public interface ChemicalAttributeValidator {

    /** Accepts every chemical, radioactive or not. */
    ChemicalAttributeValidator ALWAYS_ALLOW = chemical -> true;
    /** Accepts only chemicals that are not radioactive. */
    ChemicalAttributeValidator DEFAULT = chemical -> !chemical.isRadioactive();

    boolean process(Chemical chemical);
}
