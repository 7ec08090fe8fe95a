// Stand-in for Mekanism: Mekanism's own translatable texts (keys resolve via assets/mekanism/lang/en_us.json).
package mekanism.common;

import mekanism.api.text.ILangEntry;

public enum MekanismLang implements ILangEntry {
    GENERIC_WITH_PARENTHESIS("generic", "with_parenthesis"),
    STATUS("gui", "status"),
    ACTIVE("gui", "active"),
    IDLE("gui", "idle"),
    PROGRESS("gui", "progress"),
    STORING("gui", "storing"),
    USING("gui", "using"),
    NEEDED("gui", "needed"),
    EMPTY("gui", "empty"),
    MULTIBLOCK_INCOMPLETE("multiblock", "incomplete"),
    MULTIBLOCK_FORMED("multiblock", "formed"),
    DESCRIPTION_SPS_CASING("description", "sps_casing"),
    DESCRIPTION_SPS_PORT("description", "sps_port"),
    DESCRIPTION_CHEMICAL_CRYSTALLIZER("description", "chemical_crystallizer");

    private final String key;

    MekanismLang(String type, String path) {
        this.key = type + ".mekanism." + path;
    }

    @Override
    public String getTranslationKey() {
        return key;
    }
}
