/*
 * Defines the mod's translation keys as one enum, each constant pairing a category such as
 * description, gui, tooltip, jei, error, module or hud with a path. The two-string constructor
 * turns that pair into the full key once, when the enum loads. getTranslationKey hands that fixed
 * key to the ILangEntry contract, so callers use a constant instead of spelling out a key string.
 */
package com.welradex.mekanism_better_antimatter.common.lang;

import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;

import mekanism.api.text.ILangEntry;

import net.minecraft.Util;

import org.jetbrains.annotations.NotNull;

/**
 * Constants are grouped by the feature they label; only the category and path strings decide the
 * resulting key.
 */
public enum MBALang implements ILangEntry {
    /**
     * Category "description" is used for block and module descriptions, so ANNIHILATION_PROGRESS
     * below yields a key shaped like gui.<namespace>.annihilation_progress.
     */
    DESCRIPTION_ANNIHILATION_CHAMBER("description", "annihilation_chamber"),
    ANNIHILATION_PROGRESS("gui", "annihilation_progress"),
    ANNIHILATION_OUTPUT("gui", "annihilation_output"),

    /**
     * Uses the same path as DESCRIPTION_ANTIMATTER_REACTOR_UNIT, but the category differs, so the
     * two keys stay distinct ("module..." versus "description...").
     */
    MODULE_ANTIMATTER_REACTOR("module", "antimatter_reactor_unit"),
    ANTIMATTER_STORED("gui", "antimatter_stored"),
    CATALYST_APPLIED("tooltip", "catalyst_applied"),
    CATALYST_FULL("tooltip", "catalyst_full"),
    CATALYST_REMAINING("tooltip", "catalyst_remaining"),
    CATALYST_UNSUPPORTED("tooltip", "catalyst_unsupported"),

    ACCELERANT_APPLIED("tooltip", "accelerant_applied"),
    ACCELERANT_FULL("tooltip", "accelerant_full"),
    ACCELERANT_REMAINING("tooltip", "accelerant_remaining"),
    ACCELERANT_UNSUPPORTED("tooltip", "accelerant_unsupported"),
    ACCELERANT_JEI_INFO("jei", "strange_accelerant"),
    STRANGE_SHARD_JEI_INFO("jei", "strange_matter_shard"),

    FOCUS_APPLIED("tooltip", "focus_applied"),
    FOCUS_FULL("tooltip", "focus_full"),
    FOCUS_TOOLTIP("tooltip", "focus_tooltip"),
    FOCUS_UNSUPPORTED("tooltip", "focus_unsupported"),

    CELL_CHARGED("tooltip", "cell_charged"),
    CELL_FULL("tooltip", "cell_full"),
    CELL_NO_PELLETS("tooltip", "cell_no_pellets"),
    CELL_TOOLTIP("tooltip", "cell"),
    CELL_JEI_INFO("jei", "antimatter_cell"),

    SPS_UPGRADE_APPLIED("tooltip", "sps_upgrade_applied"),
    SPS_UPGRADE_ALREADY("tooltip", "sps_upgrade_already"),
    SPS_UPGRADE_NEEDS_MATRIX("tooltip", "sps_upgrade_needs_matrix"),
    SPS_MATRIX_TOOLTIP("tooltip", "sps_matrix"),
    SPS_RESONATOR_TOOLTIP("tooltip", "sps_resonator"),
    SPS_UPGRADE_JEI_INFO("jei", "sps_upgrades"),

    DESCRIPTION_ANNIHILATION_CASING("description", "annihilation_casing"),
    DESCRIPTION_ANNIHILATION_PORT("description", "annihilation_port"),

    DESCRIPTION_ANNIHILATION_CORE("description", "annihilation_core"),
    /**
     * Constants in the "error" category hold messages for a structure that lacks a required inner
     * block.
     */
    REACTOR_NEEDS_CORE("error", "reactor_needs_core"),

    DESCRIPTION_EXOTIC_CASING("description", "exotic_casing"),
    DESCRIPTION_EXOTIC_PORT("description", "exotic_port"),
    DESCRIPTION_SINGULARITY_CORE("description", "singularity_core"),
    DESCRIPTION_EXOTIC_CRYSTALLIZER("description", "exotic_crystallizer"),
    CONDENSER_NEEDS_CORE("error", "condenser_needs_core"),

    DESCRIPTION_STELLAR_CASING("description", "stellar_casing"),
    DESCRIPTION_STELLAR_PORT("description", "stellar_port"),
    DESCRIPTION_COLLECTOR_LENS("description", "collector_lens"),
    DESCRIPTION_CAPTURED_STAR("description", "captured_star"),
    COLLECTOR_NEEDS_LENS("error", "collector_needs_lens"),

    DESCRIPTION_BLACKHOLE_CASING("description", "blackhole_casing"),
    DESCRIPTION_BLACKHOLE_PORT("description", "blackhole_port"),
    DESCRIPTION_EVENT_HORIZON("description", "event_horizon"),

    DESCRIPTION_DECODER_CASING("description", "decoder_casing"),
    DESCRIPTION_DECODER_PORT("description", "decoder_port"),
    DESCRIPTION_DECODER_MATRIX("description", "decoder_matrix"),
    DESCRIPTION_ERROR_CORRECTION_MATRIX("description", "error_correction_matrix"),
    DATA_LOSS("gui", "data_loss"),

    DESCRIPTION_CONTAINMENT_UNIT("description", "containment_unit"),
    DESCRIPTION_MATTER_DIGITIZER("description", "matter_digitizer"),
    CHARGE_JEI_INFO("jei", "antimatter_charge"),

    DESCRIPTION_RADIATION_SCRUBBER("description", "radiation_scrubber"),
    DESCRIPTION_EXOTIC_SCRUBBER("description", "exotic_scrubber"),
    LINING_APPLIED("tooltip", "lining_applied"),
    LINING_ALREADY("tooltip", "lining_already"),
    LINING_PRESENT("tooltip", "lining_present"),
    LINING_JEI_INFO("jei", "containment_lining"),
    SCRUBBER_SCRUBBING("gui", "scrubber_scrubbing"),
    SCRUBBER_CLEAN("gui", "scrubber_clean"),
    SCRUBBER_TANK_FULL("gui", "scrubber_tank_full"),
    SCRUBBER_NO_POWER("gui", "scrubber_no_power"),
    SCRUBBER_DISABLED("gui", "scrubber_disabled"),
    SCRUBBER_REMAINING_RADIATION("gui", "scrubber_remaining_radiation"),
    SCRUBBER_REMAINING_EXOTIC("gui", "scrubber_remaining_exotic"),

    BLACKHOLE_NEEDS_CORE("error", "blackhole_needs_core"),
    DECODER_NEEDS_MATRIX("error", "decoder_needs_matrix"),

    DESCRIPTION_ANTIMATTER_REACTOR_UNIT("description", "antimatter_reactor_unit"),
    DESCRIPTION_EXOTIC_SHIELDING_UNIT("description", "exotic_shielding_unit"),
    DESCRIPTION_EXOTIC_GEIGER_UNIT("description", "exotic_geiger_unit"),
    DESCRIPTION_EXOTIC_DOSIMETER_UNIT("description", "exotic_dosimeter_unit"),
    /**
     * Category "hud" sets these keys apart from the tooltip readings of the same instruments
     * further down.
     */
    HUD_DOSE_RATE("hud", "dose_rate"),
    HUD_DOSE("hud", "dose"),
    GEIGER_READING("tooltip", "geiger_reading"),
    GEIGER_CLEARS_IN("tooltip", "geiger_clears_in"),
    GEIGER_NEVER_CLEARS("tooltip", "geiger_never_clears"),
    DOSIMETER_READING("tooltip", "dosimeter_reading"),
    DOSIMETER_READING_ENTITY("tooltip", "dosimeter_reading_entity"),
    DOSIMETER_HALF_LIFE("tooltip", "dosimeter_half_life"),

    SHIELDING_EXOTIC("tooltip", "shielding_exotic"),
    SHIELDING_RADIATION("tooltip", "shielding_radiation"),
    SHIELDING_FULL_SET("tooltip", "shielding_full_set"),

    GEIGER_JEI_INFO("jei", "exotic_geiger_counter"),
    DOSIMETER_JEI_INFO("jei", "exotic_dosimeter"),
    EXOTIC_HAZMAT_JEI_INFO("jei", "exotic_hazmat"),
    COMPOSITE_HAZMAT_JEI_INFO("jei", "composite_hazmat"),

    DESCRIPTION_ANTIMATTER_CELL_UNIT("description", "antimatter_cell_unit"),
    CATALYST_JEI_INFO("jei", "antimatter_catalyst"),
    FOCUS_JEI_INFO("jei", "sps_focusing_coil"),
    EXOTIC_CRYSTAL_JEI_INFO("jei", "exotic_matter_crystal"),
    EXOTIC_ALLOY_JEI_INFO("jei", "exotic_alloy"),

    ANNIHILATION_REACTOR("gui", "annihilation_reactor"),
    EXOTIC_CONDENSER("gui", "exotic_condenser"),
    STELLAR_COLLECTOR("gui", "stellar_collector"),
    BLACK_HOLE_GENERATOR("gui", "black_hole_generator"),
    MATTER_DECODER("gui", "matter_decoder"),
    STATUS_FORMED("gui", "status_formed"),
    STATUS_INCOMPLETE("gui", "status_incomplete"),
    FIELD_ACTIVE("gui", "field_active"),
    GRAVITY_WELL_JEI_INFO("jei", "gravity_well"),
    FIELD_INACTIVE("gui", "field_inactive"),
    FIELD_RADIUS("gui", "field_radius"),
    SKY_BLOCKED("gui", "sky_blocked"),
    SKY_CLEAR("gui", "sky_clear"),
    CAPTURED_STAR_MODE("gui", "captured_star_mode"),
    TIER("gui", "tier"),
    PATTERN_NONE("gui", "pattern_none"),
    PATTERN_SET("gui", "pattern_set"),
    DATA_COST("gui", "data_cost"),
    TEMPERATURE("gui", "temperature"),
    /**
     * The lone semicolon ends the constant list so the field and constructors can follow; new
     * constants go above it.
     */
    ;

    /**
     * Full dotted key, computed once per constant and never changed afterwards.
     */
    private final String key;

    /**
     * Util.makeDescriptionId joins the category, the namespace and the path of the location that
     * rl builds, with dots between them, so every constant shares the mod's namespace.
     */
    MBALang(String type, String path) {
        this(Util.makeDescriptionId(type, Mekanism_better_antimatter.rl(path)));
    }

    /**
     * Stores a finished key as given; in this enum only the two-string constructor calls it.
     */
    MBALang(String key) {
        this.key = key;
    }

    /**
     * Returns the key fixed at construction, so repeated calls give the same string with no work.
     */
    @Override
    public @NotNull String getTranslationKey() {
        return key;
    }
}
