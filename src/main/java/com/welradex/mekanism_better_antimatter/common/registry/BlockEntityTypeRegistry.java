/*
 * Declares a Mekanism tile entity type for each block entity class imported here, and binds each
 * one to a block holder from BlockRegistry and to a constructor reference. All entries are queued
 * on the single BLOCK_ENTITY_TYPES deferred register. That register only creates them after it is
 * attached to the mod event bus and the block entity type registry event fires. Blocks are
 * registered before block entity types, so the BlockRegistry holders passed in are already
 * resolved when each type is built. Every type gets a server ticker that routes into
 * TileEntityMekanism.tickServer, and STELLAR_PORT alone also gets a client ticker.
 */
package com.welradex.mekanism_better_antimatter.common.registry;

import com.welradex.mekanism_better_antimatter.common.block_entity.AnnihilationCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.AnnihilationChamberBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.AnnihilationCoreBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.AnnihilationPortBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.BlackHoleCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.BlackHolePortBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.CapturedStarBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.CollectorLensBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ContainmentUnitBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.DecoderCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.DecoderMatrixBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.DecoderPortBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ErrorCorrectionMatrixBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.EventHorizonBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ExoticCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ExoticCrystallizerBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ExoticPortBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ExoticScrubberBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.MatterDigitizerBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.RadiationScrubberBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.SingularityCoreBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.StellarCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.StellarPortBlockEntity;

import mekanism.common.registration.impl.TileEntityTypeDeferredRegister;
import mekanism.common.registration.impl.TileEntityTypeRegistryObject;
import mekanism.common.tile.base.TileEntityMekanism;

/**
 * Holds only static registry handles. Loading the class just queues the deferred entries, so a
 * field can be referenced early. Its value should only be fetched after registration has run.
 */
public class BlockEntityTypeRegistry {
    /**
     * Uses the same namespace string as BlockRegistry.BLOCKS, so each block entity type and its
     * block live under one namespace.
     */
    public static final TileEntityTypeDeferredRegister BLOCK_ENTITY_TYPES = new TileEntityTypeDeferredRegister("mekanism_better_antimatter");

    /**
     * Every entry follows the same pattern. mekBuilder pairs the block holder with the block
     * entity constructor, and serverTicker installs TileEntityMekanism::tickServer as the per-tick
     * callback on the logical server. build() then queues the type on BLOCK_ENTITY_TYPES and
     * returns the typed holder. Without the serverTicker call, the block entity would not be
     * ticked on the server.
     */
    public static final TileEntityTypeRegistryObject<AnnihilationChamberBlockEntity> ANNIHILATION_CHAMBER = BLOCK_ENTITY_TYPES
        .mekBuilder(BlockRegistry.ANNIHILATION_CHAMBER, AnnihilationChamberBlockEntity::new)
        .serverTicker(TileEntityMekanism::tickServer)
        .build();

    /**
     * Casing and port blocks also get ticking types of their own. Each placed casing or port
     * therefore costs a server tick call, just as the chamber and core do.
     */
    public static final TileEntityTypeRegistryObject<AnnihilationCasingBlockEntity> ANNIHILATION_CASING = BLOCK_ENTITY_TYPES
        .mekBuilder(BlockRegistry.ANNIHILATION_CASING, AnnihilationCasingBlockEntity::new)
        .serverTicker(TileEntityMekanism::tickServer)
        .build();

    /**
     * The type argument ties the holder to AnnihilationPortBlockEntity, so callers get the
     * concrete class without a cast. The constructor reference must build that same class.
     */
    public static final TileEntityTypeRegistryObject<AnnihilationPortBlockEntity> ANNIHILATION_PORT = BLOCK_ENTITY_TYPES
        .mekBuilder(BlockRegistry.ANNIHILATION_PORT, AnnihilationPortBlockEntity::new)
        .serverTicker(TileEntityMekanism::tickServer)
        .build();

    public static final TileEntityTypeRegistryObject<AnnihilationCoreBlockEntity> ANNIHILATION_CORE = BLOCK_ENTITY_TYPES
        .mekBuilder(BlockRegistry.ANNIHILATION_CORE, AnnihilationCoreBlockEntity::new)
        .serverTicker(TileEntityMekanism::tickServer)
        .build();

    public static final TileEntityTypeRegistryObject<ExoticCasingBlockEntity> EXOTIC_CASING = BLOCK_ENTITY_TYPES
        .mekBuilder(BlockRegistry.EXOTIC_CASING, ExoticCasingBlockEntity::new)
        .serverTicker(TileEntityMekanism::tickServer)
        .build();

    public static final TileEntityTypeRegistryObject<ExoticPortBlockEntity> EXOTIC_PORT = BLOCK_ENTITY_TYPES
        .mekBuilder(BlockRegistry.EXOTIC_PORT, ExoticPortBlockEntity::new)
        .serverTicker(TileEntityMekanism::tickServer)
        .build();

    public static final TileEntityTypeRegistryObject<SingularityCoreBlockEntity> SINGULARITY_CORE = BLOCK_ENTITY_TYPES
        .mekBuilder(BlockRegistry.SINGULARITY_CORE, SingularityCoreBlockEntity::new)
        .serverTicker(TileEntityMekanism::tickServer)
        .build();

    public static final TileEntityTypeRegistryObject<ExoticCrystallizerBlockEntity> EXOTIC_CRYSTALLIZER = BLOCK_ENTITY_TYPES
        .mekBuilder(BlockRegistry.EXOTIC_CRYSTALLIZER, ExoticCrystallizerBlockEntity::new)
        .serverTicker(TileEntityMekanism::tickServer)
        .build();

    public static final TileEntityTypeRegistryObject<StellarCasingBlockEntity> STELLAR_CASING = BLOCK_ENTITY_TYPES
        .mekBuilder(BlockRegistry.STELLAR_CASING, StellarCasingBlockEntity::new)
        .serverTicker(TileEntityMekanism::tickServer)
        .build();

    /**
     * This is the only entry that also sets a client ticker, so this block entity is ticked on
     * both logical sides, through tickServer and tickClient. Dropping clientTicker stops any
     * per-tick work StellarPortBlockEntity does on the client.
     */
    public static final TileEntityTypeRegistryObject<StellarPortBlockEntity> STELLAR_PORT = BLOCK_ENTITY_TYPES
        .mekBuilder(BlockRegistry.STELLAR_PORT, StellarPortBlockEntity::new)
        .serverTicker(TileEntityMekanism::tickServer)
        .clientTicker(TileEntityMekanism::tickClient)
        .build();

    public static final TileEntityTypeRegistryObject<CollectorLensBlockEntity> COLLECTOR_LENS = BLOCK_ENTITY_TYPES
        .mekBuilder(BlockRegistry.COLLECTOR_LENS, CollectorLensBlockEntity::new)
        .serverTicker(TileEntityMekanism::tickServer)
        .build();

    public static final TileEntityTypeRegistryObject<CapturedStarBlockEntity> CAPTURED_STAR = BLOCK_ENTITY_TYPES
        .mekBuilder(BlockRegistry.CAPTURED_STAR, CapturedStarBlockEntity::new)
        .serverTicker(TileEntityMekanism::tickServer)
        .build();

    /**
     * The block passed to mekBuilder becomes the block this type is valid for. It must be the same
     * block that creates a BlackHoleCasingBlockEntity, or the pairing between placed block and
     * block entity no longer matches.
     */
    public static final TileEntityTypeRegistryObject<BlackHoleCasingBlockEntity> BLACKHOLE_CASING = BLOCK_ENTITY_TYPES
            .mekBuilder(BlockRegistry.BLACKHOLE_CASING, BlackHoleCasingBlockEntity::new)
            .serverTicker(TileEntityMekanism::tickServer)
            .build();

    public static final TileEntityTypeRegistryObject<BlackHolePortBlockEntity> BLACKHOLE_PORT = BLOCK_ENTITY_TYPES
            .mekBuilder(BlockRegistry.BLACKHOLE_PORT, BlackHolePortBlockEntity::new)
            .serverTicker(TileEntityMekanism::tickServer)
            .build();

    public static final TileEntityTypeRegistryObject<EventHorizonBlockEntity> EVENT_HORIZON = BLOCK_ENTITY_TYPES
            .mekBuilder(BlockRegistry.EVENT_HORIZON, EventHorizonBlockEntity::new)
            .serverTicker(TileEntityMekanism::tickServer)
            .build();

    public static final TileEntityTypeRegistryObject<DecoderCasingBlockEntity> DECODER_CASING = BLOCK_ENTITY_TYPES
            .mekBuilder(BlockRegistry.DECODER_CASING, DecoderCasingBlockEntity::new)
            .serverTicker(TileEntityMekanism::tickServer)
            .build();

    public static final TileEntityTypeRegistryObject<DecoderPortBlockEntity> DECODER_PORT = BLOCK_ENTITY_TYPES
            .mekBuilder(BlockRegistry.DECODER_PORT, DecoderPortBlockEntity::new)
            .serverTicker(TileEntityMekanism::tickServer)
            .build();

    public static final TileEntityTypeRegistryObject<DecoderMatrixBlockEntity> DECODER_MATRIX = BLOCK_ENTITY_TYPES
            .mekBuilder(BlockRegistry.DECODER_MATRIX, DecoderMatrixBlockEntity::new)
            .serverTicker(TileEntityMekanism::tickServer)
            .build();

    public static final TileEntityTypeRegistryObject<ErrorCorrectionMatrixBlockEntity> ERROR_CORRECTION_MATRIX = BLOCK_ENTITY_TYPES
            .mekBuilder(BlockRegistry.ERROR_CORRECTION_MATRIX, ErrorCorrectionMatrixBlockEntity::new)
            .serverTicker(TileEntityMekanism::tickServer)
            .build();

    public static final TileEntityTypeRegistryObject<ContainmentUnitBlockEntity> CONTAINMENT_UNIT = BLOCK_ENTITY_TYPES
            .mekBuilder(BlockRegistry.CONTAINMENT_UNIT, ContainmentUnitBlockEntity::new)
            .serverTicker(TileEntityMekanism::tickServer)
            .build();

    public static final TileEntityTypeRegistryObject<MatterDigitizerBlockEntity> MATTER_DIGITIZER = BLOCK_ENTITY_TYPES
            .mekBuilder(BlockRegistry.MATTER_DIGITIZER, MatterDigitizerBlockEntity::new)
            .serverTicker(TileEntityMekanism::tickServer)
            .build();

    public static final TileEntityTypeRegistryObject<RadiationScrubberBlockEntity> RADIATION_SCRUBBER = BLOCK_ENTITY_TYPES
            .mekBuilder(BlockRegistry.RADIATION_SCRUBBER, RadiationScrubberBlockEntity::new)
            .serverTicker(TileEntityMekanism::tickServer)
            .build();

    /**
     * This is the last entry. A new type is added by appending another mekBuilder chain and a
     * matching block holder in BlockRegistry. The generic argument must match the class made by
     * the constructor reference.
     */
    public static final TileEntityTypeRegistryObject<ExoticScrubberBlockEntity> EXOTIC_SCRUBBER = BLOCK_ENTITY_TYPES
            .mekBuilder(BlockRegistry.EXOTIC_SCRUBBER, ExoticScrubberBlockEntity::new)
            .serverTicker(TileEntityMekanism::tickServer)
            .build();
}
