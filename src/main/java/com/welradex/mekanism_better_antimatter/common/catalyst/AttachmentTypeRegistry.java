package com.welradex.mekanism_better_antimatter.common.catalyst;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Data attachment types for catalyst charge storage and SPS focus charge.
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
}
