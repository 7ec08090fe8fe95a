/*
 * Defines the Mekanism block types for the mod's machines and multiblock parts. Each one is built
 * once as a static constant through Mekanism's BlockTypeTile builder chain, which ends in build().
 * Every entry binds a block entity type from BlockEntityTypeRegistry and a description from
 * MBALang, then adds attributes, and entries that open a screen take their menu from
 * ContainerTypeRegistry. The other registries are reached only through lambdas, so their fields
 * are read when the builder calls the supplier, not while this class initializes, and the
 * initialization order between these classes does not matter. Six entries are standalone machines
 * with a horizontal facing, and the rest form five multiblocks, each made of a casing, a port and
 * interior blocks.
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
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;

import mekanism.common.block.attribute.AttributeParticleFX;
import mekanism.common.block.attribute.AttributeStateFacing;
import mekanism.common.block.attribute.Attributes;
import mekanism.common.content.blocktype.BlockTypeTile;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Holds only static constants, and each field's builder chain runs once, when the class is first
 * initialized.
 */
public class BlockTypeRegistry {
    /**
     * Standalone machine. The two method references feed the energy config, so the values come
     * from the block entity class whenever the builder's consumers ask for them rather than being
     * fixed here. ACTIVE gives the block an active state, and AttributeStateFacing restricts its
     * rotation to the four horizontal directions. Particle effects are dropped with
     * without(AttributeParticleFX.class).
     */
    public static final BlockTypeTile<AnnihilationChamberBlockEntity> ANNIHILATION_CHAMBER = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.ANNIHILATION_CHAMBER, MBALang.DESCRIPTION_ANNIHILATION_CHAMBER)
        .withEnergyConfig(AnnihilationChamberBlockEntity::getOutputRate, AnnihilationChamberBlockEntity::getMaxEnergy)
        .withGui(() -> ContainerTypeRegistry.ANNIHILATION_CHAMBER)
        .without(AttributeParticleFX.class)
        .with(
            Attributes.ACTIVE,
            Attributes.SECURITY,
            Attributes.COMPARATOR,
            new AttributeStateFacing(BlockStateProperties.HORIZONTAL_FACING))
        .build();

    /**
     * Shell block of the annihilation reactor, marked by externalMultiblock. It and
     * ANNIHILATION_PORT pass the same ANNIHILATION_REACTOR menu and title, so opening either block
     * of the structure shows the same screen.
     */
    public static final BlockTypeTile<AnnihilationCasingBlockEntity> ANNIHILATION_CASING = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.ANNIHILATION_CASING, MBALang.DESCRIPTION_ANNIHILATION_CASING)
        .withGui(() -> ContainerTypeRegistry.ANNIHILATION_REACTOR, MBALang.ANNIHILATION_REACTOR)
        .with(Attributes.INVENTORY, Attributes.COMPARATOR)
        .externalMultiblock()
        .build();

    /**
     * Differs from ANNIHILATION_CASING only by Attributes.ACTIVE, so the port can show an active
     * state while the casing cannot.
     */
    public static final BlockTypeTile<AnnihilationPortBlockEntity> ANNIHILATION_PORT = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.ANNIHILATION_PORT, MBALang.DESCRIPTION_ANNIHILATION_PORT)
        .withGui(() -> ContainerTypeRegistry.ANNIHILATION_REACTOR, MBALang.ANNIHILATION_REACTOR)
        .with(Attributes.INVENTORY, Attributes.COMPARATOR, Attributes.ACTIVE)
        .externalMultiblock()
        .build();

    /**
     * Interior block of the annihilation reactor, marked by internalMultiblock. No menu, inventory
     * or comparator attribute is added, so it opens no screen of its own.
     */
    public static final BlockTypeTile<AnnihilationCoreBlockEntity> ANNIHILATION_CORE = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.ANNIHILATION_CORE, MBALang.DESCRIPTION_ANNIHILATION_CORE)
        .internalMultiblock()
        .build();

    /**
     * Shell of the exotic condenser, built the same way as ANNIHILATION_CASING. It shares the
     * EXOTIC_CONDENSER menu and title with EXOTIC_PORT.
     */
    public static final BlockTypeTile<ExoticCasingBlockEntity> EXOTIC_CASING = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.EXOTIC_CASING, MBALang.DESCRIPTION_EXOTIC_CASING)
        .withGui(() -> ContainerTypeRegistry.EXOTIC_CONDENSER, MBALang.EXOTIC_CONDENSER)
        .with(Attributes.INVENTORY, Attributes.COMPARATOR)
        .externalMultiblock()
        .build();

    /**
     * Adds ACTIVE on top of the EXOTIC_CASING attributes, the same split as between the
     * annihilation casing and port.
     */
    public static final BlockTypeTile<ExoticPortBlockEntity> EXOTIC_PORT = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.EXOTIC_PORT, MBALang.DESCRIPTION_EXOTIC_PORT)
        .withGui(() -> ContainerTypeRegistry.EXOTIC_CONDENSER, MBALang.EXOTIC_CONDENSER)
        .with(Attributes.INVENTORY, Attributes.COMPARATOR, Attributes.ACTIVE)
        .externalMultiblock()
        .build();

    /**
     * Interior block of the exotic condenser, built like ANNIHILATION_CORE.
     */
    public static final BlockTypeTile<SingularityCoreBlockEntity> SINGULARITY_CORE = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.SINGULARITY_CORE, MBALang.DESCRIPTION_SINGULARITY_CORE)
        .internalMultiblock()
        .build();

    /**
     * Uses the same attribute set as ANNIHILATION_CHAMBER. Here the energy config reads per-tick
     * energy and capacity from ExoticCrystallizerBlockEntity.
     */
    public static final BlockTypeTile<ExoticCrystallizerBlockEntity> EXOTIC_CRYSTALLIZER = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.EXOTIC_CRYSTALLIZER, MBALang.DESCRIPTION_EXOTIC_CRYSTALLIZER)
        .withEnergyConfig(ExoticCrystallizerBlockEntity::getEnergyPerTick, ExoticCrystallizerBlockEntity::getMaxEnergy)
        .withGui(() -> ContainerTypeRegistry.EXOTIC_CRYSTALLIZER)
        .without(AttributeParticleFX.class)
        .with(
            Attributes.ACTIVE,
            Attributes.SECURITY,
            Attributes.COMPARATOR,
            new AttributeStateFacing(BlockStateProperties.HORIZONTAL_FACING))
        .build();

    /**
     * Shell of the stellar collector, sharing the STELLAR_COLLECTOR menu and title with
     * STELLAR_PORT.
     */
    public static final BlockTypeTile<StellarCasingBlockEntity> STELLAR_CASING = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.STELLAR_CASING, MBALang.DESCRIPTION_STELLAR_CASING)
        .withGui(() -> ContainerTypeRegistry.STELLAR_COLLECTOR, MBALang.STELLAR_COLLECTOR)
        .with(Attributes.INVENTORY, Attributes.COMPARATOR)
        .externalMultiblock()
        .build();

    /**
     * Port of the stellar collector, with ACTIVE added over the casing.
     */
    public static final BlockTypeTile<StellarPortBlockEntity> STELLAR_PORT = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.STELLAR_PORT, MBALang.DESCRIPTION_STELLAR_PORT)
        .withGui(() -> ContainerTypeRegistry.STELLAR_COLLECTOR, MBALang.STELLAR_COLLECTOR)
        .with(Attributes.INVENTORY, Attributes.COMPARATOR, Attributes.ACTIVE)
        .externalMultiblock()
        .build();

    /**
     * First of the stellar collector's two interior blocks, with no attributes beyond
     * internalMultiblock.
     */
    public static final BlockTypeTile<CollectorLensBlockEntity> COLLECTOR_LENS = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.COLLECTOR_LENS, MBALang.DESCRIPTION_COLLECTOR_LENS)
        .internalMultiblock()
        .build();

    /**
     * The only interior block here that takes an attribute. ACTIVE_FULL_LIGHT gives it an active
     * state that emits full light while active.
     */
    public static final BlockTypeTile<CapturedStarBlockEntity> CAPTURED_STAR = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.CAPTURED_STAR, MBALang.DESCRIPTION_CAPTURED_STAR)
        .with(Attributes.ACTIVE_FULL_LIGHT)
        .internalMultiblock()
        .build();

    /**
     * Shell of the black hole generator. The menu field is BLACK_HOLE while the title is
     * BLACK_HOLE_GENERATOR, and BLACKHOLE_PORT passes the same pair.
     */
    public static final BlockTypeTile<BlackHoleCasingBlockEntity> BLACKHOLE_CASING = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.BLACKHOLE_CASING, MBALang.DESCRIPTION_BLACKHOLE_CASING)
        .withGui(() -> ContainerTypeRegistry.BLACK_HOLE, MBALang.BLACK_HOLE_GENERATOR)
        .with(Attributes.INVENTORY, Attributes.COMPARATOR)
        .externalMultiblock()
        .build();

    /**
     * Port of the black hole generator, with ACTIVE added over BLACKHOLE_CASING.
     */
    public static final BlockTypeTile<BlackHolePortBlockEntity> BLACKHOLE_PORT = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.BLACKHOLE_PORT, MBALang.DESCRIPTION_BLACKHOLE_PORT)
        .withGui(() -> ContainerTypeRegistry.BLACK_HOLE, MBALang.BLACK_HOLE_GENERATOR)
        .with(Attributes.INVENTORY, Attributes.COMPARATOR, Attributes.ACTIVE)
        .externalMultiblock()
        .build();

    /**
     * Interior block of the black hole generator.
     */
    public static final BlockTypeTile<EventHorizonBlockEntity> EVENT_HORIZON = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.EVENT_HORIZON, MBALang.DESCRIPTION_EVENT_HORIZON)
        .internalMultiblock()
        .build();

    /**
     * Shell of the matter decoder, sharing the MATTER_DECODER menu and title with DECODER_PORT.
     */
    public static final BlockTypeTile<DecoderCasingBlockEntity> DECODER_CASING = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.DECODER_CASING, MBALang.DESCRIPTION_DECODER_CASING)
        .withGui(() -> ContainerTypeRegistry.MATTER_DECODER, MBALang.MATTER_DECODER)
        .with(Attributes.INVENTORY, Attributes.COMPARATOR)
        .externalMultiblock()
        .build();

    /**
     * Port of the matter decoder, with ACTIVE added over DECODER_CASING.
     */
    public static final BlockTypeTile<DecoderPortBlockEntity> DECODER_PORT = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.DECODER_PORT, MBALang.DESCRIPTION_DECODER_PORT)
        .withGui(() -> ContainerTypeRegistry.MATTER_DECODER, MBALang.MATTER_DECODER)
        .with(Attributes.INVENTORY, Attributes.COMPARATOR, Attributes.ACTIVE)
        .externalMultiblock()
        .build();

    /**
     * One of the matter decoder's two interior blocks; ERROR_CORRECTION_MATRIX is the other.
     */
    public static final BlockTypeTile<DecoderMatrixBlockEntity> DECODER_MATRIX = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.DECODER_MATRIX, MBALang.DESCRIPTION_DECODER_MATRIX)
        .internalMultiblock()
        .build();

    /**
     * Second interior block of the matter decoder, built the same way as DECODER_MATRIX.
     */
    public static final BlockTypeTile<ErrorCorrectionMatrixBlockEntity> ERROR_CORRECTION_MATRIX = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.ERROR_CORRECTION_MATRIX, MBALang.DESCRIPTION_ERROR_CORRECTION_MATRIX)
        .internalMultiblock()
        .build();

    /**
     * Standalone machine with the same attributes as ANNIHILATION_CHAMBER but no withEnergyConfig
     * call. The builder therefore gets no energy usage or capacity for this block.
     */
    public static final BlockTypeTile<ContainmentUnitBlockEntity> CONTAINMENT_UNIT = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.CONTAINMENT_UNIT, MBALang.DESCRIPTION_CONTAINMENT_UNIT)
        .withGui(() -> ContainerTypeRegistry.CONTAINMENT_UNIT)
        .without(AttributeParticleFX.class)
        .with(
            Attributes.ACTIVE,
            Attributes.SECURITY,
            Attributes.COMPARATOR,
            new AttributeStateFacing(BlockStateProperties.HORIZONTAL_FACING))
        .build();

    /**
     * Built like EXOTIC_CRYSTALLIZER, with the energy values read from MatterDigitizerBlockEntity.
     */
    public static final BlockTypeTile<MatterDigitizerBlockEntity> MATTER_DIGITIZER = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.MATTER_DIGITIZER, MBALang.DESCRIPTION_MATTER_DIGITIZER)
        .withEnergyConfig(MatterDigitizerBlockEntity::getEnergyPerTick, MatterDigitizerBlockEntity::getMaxEnergy)
        .withGui(() -> ContainerTypeRegistry.MATTER_DIGITIZER)
        .without(AttributeParticleFX.class)
        .with(
            Attributes.ACTIVE,
            Attributes.SECURITY,
            Attributes.COMPARATOR,
            new AttributeStateFacing(BlockStateProperties.HORIZONTAL_FACING))
        .build();

    /**
     * This block and EXOTIC_SCRUBBER are the only entries that add Attributes.REDSTONE. Their
     * energy references point at energyPerTick and maxEnergy rather than getter-named methods.
     */
    public static final BlockTypeTile<RadiationScrubberBlockEntity> RADIATION_SCRUBBER = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.RADIATION_SCRUBBER, MBALang.DESCRIPTION_RADIATION_SCRUBBER)
        .withEnergyConfig(RadiationScrubberBlockEntity::energyPerTick, RadiationScrubberBlockEntity::maxEnergy)
        .withGui(() -> ContainerTypeRegistry.RADIATION_SCRUBBER)
        .without(AttributeParticleFX.class)
        .with(
            Attributes.ACTIVE,
            Attributes.SECURITY,
            Attributes.COMPARATOR,
            Attributes.REDSTONE,
            new AttributeStateFacing(BlockStateProperties.HORIZONTAL_FACING))
        .build();

    /**
     * Mirrors RADIATION_SCRUBBER, taking its energy values from ExoticScrubberBlockEntity.
     */
    public static final BlockTypeTile<ExoticScrubberBlockEntity> EXOTIC_SCRUBBER = BlockTypeTile.BlockTileBuilder
        .createBlock(() -> BlockEntityTypeRegistry.EXOTIC_SCRUBBER, MBALang.DESCRIPTION_EXOTIC_SCRUBBER)
        .withEnergyConfig(ExoticScrubberBlockEntity::energyPerTick, ExoticScrubberBlockEntity::maxEnergy)
        .withGui(() -> ContainerTypeRegistry.EXOTIC_SCRUBBER)
        .without(AttributeParticleFX.class)
        .with(
            Attributes.ACTIVE,
            Attributes.SECURITY,
            Attributes.COMPARATOR,
            Attributes.REDSTONE,
            new AttributeStateFacing(BlockStateProperties.HORIZONTAL_FACING))
        .build();

}
