// Stand-in for Mekanism: Mekanism's own chemicals (namespace "mekanism").
package mekanism.common.registries;

import mekanism.api.chemical.Chemical;
import mekanism.common.registration.impl.ChemicalDeferredRegister;
import mekanism.common.registration.impl.DeferredChemical;

/**
 * Only these fifteen chemicals are registered under the mekanism namespace in this stub, whereas
 * Mekanism itself registers many more, so any other mekanism chemical id has no entry here.
 */
public final class MekanismChemicals {
    private MekanismChemicals() {
    }

    public static final ChemicalDeferredRegister CHEMICALS = new ChemicalDeferredRegister("mekanism");

    public static final DeferredChemical<Chemical> HYDROGEN = CHEMICALS.register("hydrogen", 0xFFFFFF);
    public static final DeferredChemical<Chemical> OXYGEN = CHEMICALS.register("oxygen", 0x6CE2FF);
    public static final DeferredChemical<Chemical> WATER = CHEMICALS.register("water", 0x2D5AFF);
    public static final DeferredChemical<Chemical> STEAM = CHEMICALS.register("steam", 0xC4C4C4);
    public static final DeferredChemical<Chemical> CHLORINE = CHEMICALS.register("chlorine", 0xCFE800);
    public static final DeferredChemical<Chemical> SODIUM = CHEMICALS.register("sodium", 0xE9FEF4);
    public static final DeferredChemical<Chemical> SUPERHEATED_SODIUM = CHEMICALS.register("superheated_sodium", 0xD19469);
    public static final DeferredChemical<Chemical> ETHENE = CHEMICALS.register("ethene", 0xEACCF9);
    public static final DeferredChemical<Chemical> LITHIUM = CHEMICALS.register("lithium", 0xEBA400);
    public static final DeferredChemical<Chemical> FISSILE_FUEL = CHEMICALS.register("fissile_fuel", 0x2E332F, b -> b.radioactivity(0.01));
    public static final DeferredChemical<Chemical> NUCLEAR_WASTE = CHEMICALS.register("nuclear_waste", 0x4F412A, b -> b.radioactivity(0.01));
    public static final DeferredChemical<Chemical> SPENT_NUCLEAR_WASTE = CHEMICALS.register("spent_nuclear_waste", 0x262015, b -> b.radioactivity(0.01));
    public static final DeferredChemical<Chemical> PLUTONIUM = CHEMICALS.register("plutonium", 0x1F919C, b -> b.radioactivity(0.02));
    public static final DeferredChemical<Chemical> POLONIUM = CHEMICALS.register("polonium", 0x1B9E7B, b -> b.radioactivity(0.05));
    public static final DeferredChemical<Chemical> ANTIMATTER = CHEMICALS.register("antimatter", 0xA464B3);
}
