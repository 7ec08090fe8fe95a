package com.welradex.mekanism_better_antimatter.common.registry;

import com.mojang.serialization.Codec;
import com.welradex.mekanism_better_antimatter.common.hazard.ExoticContaminationData;
import com.welradex.mekanism_better_antimatter.common.hazard.ExoticDose;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Data attachment types for catalyst, accelerant and SPS focus charge, SPS upgrade tier, exotic
 * contamination and dose, and containment lining.
 */
public class AttachmentTypeRegistry {

    private AttachmentTypeRegistry() {}

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
        DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "mekanism_better_antimatter");

    /**
     * Absent values read as 0, and Codec.LONG makes the charge persist across saves.
     */
    public static final Supplier<AttachmentType<Long>> CATALYST_CHARGE =
        ATTACHMENT_TYPES.register("catalyst_charge", () ->
            AttachmentType.builder(() -> 0L)
                .serialize(Codec.LONG)
                .build());

    /**
     * A separate key from catalyst charge, so the two values are stored independently even on the
     * same holder.
     */
    public static final Supplier<AttachmentType<Long>> SPS_FOCUS_CHARGE =
        ATTACHMENT_TYPES.register("sps_focus_charge", () ->
            AttachmentType.builder(() -> 0L)
                .serialize(Codec.LONG)
                .build());

    /** Strange accelerant charge on a machine, stored apart from the catalyst charge. */
    public static final Supplier<AttachmentType<Long>> ACCELERANT_CHARGE =
        ATTACHMENT_TYPES.register("accelerant_charge", () ->
            AttachmentType.builder(() -> 0L)
                .serialize(Codec.LONG)
                .build());

    /** SPS upgrade installed on a port: 0 none, 1 exotic focusing matrix, 2 strange resonator. */
    public static final Supplier<AttachmentType<Integer>> SPS_UPGRADE_TIER =
        ATTACHMENT_TYPES.register("sps_upgrade_tier", () ->
            AttachmentType.builder(() -> 0)
                .serialize(Codec.INT)
                .build());

    /** A level's exotic contamination sources, saved through the data's own NBT form. */
    public static final Supplier<AttachmentType<ExoticContaminationData>> EXOTIC_CONTAMINATION =
        ATTACHMENT_TYPES.register("exotic_contamination", () ->
            AttachmentType.serializable(ExoticContaminationData::new)
                .build());

    /** The exotic dose an entity has taken in, with the game time it was last updated. */
    public static final Supplier<AttachmentType<ExoticDose>> EXOTIC_DOSE =
        ATTACHMENT_TYPES.register("exotic_dose", () ->
            AttachmentType.builder(() -> ExoticDose.NONE)
                .serialize(ExoticDose.CODEC)
                .build());

    /** Whether a pressurized tube has been lined with containment lining. */
    public static final Supplier<AttachmentType<Boolean>> CONTAINMENT_LINED =
        ATTACHMENT_TYPES.register("containment_lined", () ->
            AttachmentType.builder(() -> false)
                .serialize(Codec.BOOL)
                .build());
}
