/*
 * Registers the mod's six Mekanism chemicals through a single ChemicalDeferredRegister and exposes
 * each one as a DeferredChemical handle.
 */
package com.welradex.mekanism_better_antimatter.common.registry;

import mekanism.api.chemical.Chemical;
import mekanism.common.registration.impl.ChemicalDeferredRegister;
import mekanism.common.registration.impl.DeferredChemical;

public class ChemicalRegistry {

    /**
     * Every chemical below is registered under this namespace, so "exotic_matter" becomes
     * mekanism_better_antimatter:exotic_matter.
     */
    public static final ChemicalDeferredRegister CHEMICALS = new ChemicalDeferredRegister("mekanism_better_antimatter");

    /**
     * The second argument is the chemical's tint color, given as an RGB integer, and the same form
     * is used by each register call below.
     */
    public static final DeferredChemical<Chemical> EXOTIC_MATTER = CHEMICALS.register(
        "exotic_matter", 0x35F0D0
    );

    public static final DeferredChemical<Chemical> INACTIVE_STRANGE_MATTER = CHEMICALS.register(
        "inactive_strange_matter", 0xFFD86B
    );
    public static final DeferredChemical<Chemical> ACTIVE_STRANGE_MATTER = CHEMICALS.register(
        "active_strange_matter", 0xFF8A3D
    );

    public static final DeferredChemical<Chemical> RAW_DATA = CHEMICALS.register(
        "raw_data", 0x6BFF9E
    );

    public static final DeferredChemical<Chemical> IMPURE_RADIOACTIVE_WASTE = CHEMICALS.register(
        "impure_radioactive_waste", 0x6B6A3A
    );

    public static final DeferredChemical<Chemical> IMPURE_EXOTIC_MATTER = CHEMICALS.register(
        "impure_exotic_matter", 0x2E7F70
    );

    /**
     * Prevent instantiation
     */
    private ChemicalRegistry() {
    }


}
