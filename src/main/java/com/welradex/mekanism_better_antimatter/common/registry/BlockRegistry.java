/*
 * Registers each block declared here together with a BlockItem on the BLOCKS deferred register,
 * under a lowercase registry path in the mekanism_better_antimatter namespace. Most entries build
 * a Mekanism block from a block type held in BlockTypeRegistry. That block type is read inside a
 * supplier, so it is only touched when the register fires. BlockEntityTypeRegistry points back at
 * these holders to bind its block entity types. The last two entries, ANTIMATTER_CHARGE and
 * STRANGE_MATTER, have no block type and instead build vanilla BlockBehaviour.Properties inline,
 * setting map colour, strength, sound and light level, plus piston and tool rules for strange
 * matter.
 */
package com.welradex.mekanism_better_antimatter.common.registry;

import com.welradex.mekanism_better_antimatter.common.block.AnnihilationCasing;
import com.welradex.mekanism_better_antimatter.common.block.AnnihilationChamber;
import com.welradex.mekanism_better_antimatter.common.block.AnnihilationCore;
import com.welradex.mekanism_better_antimatter.common.block.AnnihilationPort;
import com.welradex.mekanism_better_antimatter.common.block.AntimatterChargeBlock;
import com.welradex.mekanism_better_antimatter.common.block.BlackHoleCasing;
import com.welradex.mekanism_better_antimatter.common.block.BlackHolePort;
import com.welradex.mekanism_better_antimatter.common.block.CapturedStar;
import com.welradex.mekanism_better_antimatter.common.block.CollectorLens;
import com.welradex.mekanism_better_antimatter.common.block.ContainmentUnit;
import com.welradex.mekanism_better_antimatter.common.block.DecoderCasing;
import com.welradex.mekanism_better_antimatter.common.block.DecoderMatrix;
import com.welradex.mekanism_better_antimatter.common.block.DecoderPort;
import com.welradex.mekanism_better_antimatter.common.block.ErrorCorrectionMatrix;
import com.welradex.mekanism_better_antimatter.common.block.EventHorizon;
import com.welradex.mekanism_better_antimatter.common.block.ExoticCasing;
import com.welradex.mekanism_better_antimatter.common.block.ExoticCrystallizer;
import com.welradex.mekanism_better_antimatter.common.block.ExoticPort;
import com.welradex.mekanism_better_antimatter.common.block.ExoticScrubber;
import com.welradex.mekanism_better_antimatter.common.block.MatterDigitizer;
import com.welradex.mekanism_better_antimatter.common.block.RadiationScrubber;
import com.welradex.mekanism_better_antimatter.common.block.SingularityCore;
import com.welradex.mekanism_better_antimatter.common.block.StellarCasing;
import com.welradex.mekanism_better_antimatter.common.block.StellarPort;
import com.welradex.mekanism_better_antimatter.common.block.StrangeMatterBlock;

import mekanism.common.registration.impl.BlockDeferredRegister;
import mekanism.common.registration.impl.BlockRegistryObject;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

/**
 * Holds only static holders. A block or its item can be fetched through a holder only after BLOCKS
 * has been attached to the mod event bus and registration has run.
 */
public class BlockRegistry {
    /**
     * This namespace is shared with BlockEntityTypeRegistry.BLOCK_ENTITY_TYPES, so blocks and
     * their block entity types use one id prefix.
     */
    public static final BlockDeferredRegister BLOCKS = new BlockDeferredRegister("mekanism_better_antimatter");

    /**
     * register takes a path, a block supplier and an item factory. The path becomes the persisted
     * registry id, so renaming it changes the id saved in worlds, and placed blocks and held items
     * would no longer map to this entry. BlockItem::new creates the item that places the block.
     */
    public static final BlockRegistryObject<AnnihilationChamber, BlockItem> ANNIHILATION_CHAMBER = BLOCKS.register(
        "annihilation_chamber",
        () -> new AnnihilationChamber(BlockTypeRegistry.ANNIHILATION_CHAMBER),
        BlockItem::new
    );

    /**
     * The lambda defers both the constructor and the read of BlockTypeRegistry.ANNIHILATION_CASING
     * until the register creates the block, rather than doing them when this class loads.
     */
    public static final BlockRegistryObject<AnnihilationCasing, BlockItem> ANNIHILATION_CASING = BLOCKS.register(
        "annihilation_casing",
        () -> new AnnihilationCasing(BlockTypeRegistry.ANNIHILATION_CASING),
        BlockItem::new
    );

    public static final BlockRegistryObject<AnnihilationPort, BlockItem> ANNIHILATION_PORT = BLOCKS.register(
        "annihilation_port",
        () -> new AnnihilationPort(BlockTypeRegistry.ANNIHILATION_PORT),
        BlockItem::new
    );

    public static final BlockRegistryObject<AnnihilationCore, BlockItem> ANNIHILATION_CORE = BLOCKS.register(
        "annihilation_core",
        () -> new AnnihilationCore(BlockTypeRegistry.ANNIHILATION_CORE),
        BlockItem::new
    );

    /**
     * The first type argument is the concrete block class, so callers get an ExoticCasing without
     * casting. The second records that the paired item is a plain BlockItem.
     */
    public static final BlockRegistryObject<ExoticCasing, BlockItem> EXOTIC_CASING = BLOCKS.register(
        "exotic_casing",
        () -> new ExoticCasing(BlockTypeRegistry.EXOTIC_CASING),
        BlockItem::new
    );

    public static final BlockRegistryObject<ExoticPort, BlockItem> EXOTIC_PORT = BLOCKS.register(
        "exotic_port",
        () -> new ExoticPort(BlockTypeRegistry.EXOTIC_PORT),
        BlockItem::new
    );

    public static final BlockRegistryObject<SingularityCore, BlockItem> SINGULARITY_CORE = BLOCKS.register(
        "singularity_core",
        () -> new SingularityCore(BlockTypeRegistry.SINGULARITY_CORE),
        BlockItem::new
    );

    public static final BlockRegistryObject<ExoticCrystallizer, BlockItem> EXOTIC_CRYSTALLIZER = BLOCKS.register(
        "exotic_crystallizer",
        () -> new ExoticCrystallizer(BlockTypeRegistry.EXOTIC_CRYSTALLIZER),
        BlockItem::new
    );

    public static final BlockRegistryObject<StellarCasing, BlockItem> STELLAR_CASING = BLOCKS.register(
        "stellar_casing",
        () -> new StellarCasing(BlockTypeRegistry.STELLAR_CASING),
        BlockItem::new
    );

    public static final BlockRegistryObject<StellarPort, BlockItem> STELLAR_PORT = BLOCKS.register(
        "stellar_port",
        () -> new StellarPort(BlockTypeRegistry.STELLAR_PORT),
        BlockItem::new
    );

    public static final BlockRegistryObject<CollectorLens, BlockItem> COLLECTOR_LENS = BLOCKS.register(
        "collector_lens",
        () -> new CollectorLens(BlockTypeRegistry.COLLECTOR_LENS),
        BlockItem::new
    );

    public static final BlockRegistryObject<CapturedStar, BlockItem> CAPTURED_STAR = BLOCKS.register(
        "captured_star",
        () -> new CapturedStar(BlockTypeRegistry.CAPTURED_STAR),
        BlockItem::new
    );

    /**
     * The path spells blackhole without an underscore, unlike the field name. The path string, not
     * the field name, is what resolves models, textures, loot tables and language keys for this
     * block.
     */
    public static final BlockRegistryObject<BlackHoleCasing, BlockItem> BLACKHOLE_CASING = BLOCKS.register(
        "blackhole_casing",
        () -> new BlackHoleCasing(BlockTypeRegistry.BLACKHOLE_CASING),
        BlockItem::new
    );

    public static final BlockRegistryObject<BlackHolePort, BlockItem> BLACKHOLE_PORT = BLOCKS.register(
        "blackhole_port",
        () -> new BlackHolePort(BlockTypeRegistry.BLACKHOLE_PORT),
        BlockItem::new
    );

    public static final BlockRegistryObject<EventHorizon, BlockItem> EVENT_HORIZON = BLOCKS.register(
        "event_horizon",
        () -> new EventHorizon(BlockTypeRegistry.EVENT_HORIZON),
        BlockItem::new
    );

    public static final BlockRegistryObject<DecoderCasing, BlockItem> DECODER_CASING = BLOCKS.register(
        "decoder_casing",
        () -> new DecoderCasing(BlockTypeRegistry.DECODER_CASING),
        BlockItem::new
    );

    public static final BlockRegistryObject<DecoderPort, BlockItem> DECODER_PORT = BLOCKS.register(
        "decoder_port",
        () -> new DecoderPort(BlockTypeRegistry.DECODER_PORT),
        BlockItem::new
    );

    public static final BlockRegistryObject<DecoderMatrix, BlockItem> DECODER_MATRIX = BLOCKS.register(
        "decoder_matrix",
        () -> new DecoderMatrix(BlockTypeRegistry.DECODER_MATRIX),
        BlockItem::new
    );

    public static final BlockRegistryObject<ErrorCorrectionMatrix, BlockItem> ERROR_CORRECTION_MATRIX = BLOCKS.register(
            "error_correction_matrix",
            () -> new ErrorCorrectionMatrix(BlockTypeRegistry.ERROR_CORRECTION_MATRIX),
            BlockItem::new
    );

    public static final BlockRegistryObject<ContainmentUnit, BlockItem> CONTAINMENT_UNIT = BLOCKS.register(
            "containment_unit",
            () -> new ContainmentUnit(BlockTypeRegistry.CONTAINMENT_UNIT),
            BlockItem::new
    );

    public static final BlockRegistryObject<MatterDigitizer, BlockItem> MATTER_DIGITIZER = BLOCKS.register(
            "matter_digitizer",
            () -> new MatterDigitizer(BlockTypeRegistry.MATTER_DIGITIZER),
            BlockItem::new
    );

    public static final BlockRegistryObject<RadiationScrubber, BlockItem> RADIATION_SCRUBBER = BLOCKS.register(
            "radiation_scrubber",
            () -> new RadiationScrubber(BlockTypeRegistry.RADIATION_SCRUBBER),
            BlockItem::new
    );

    /**
     * This is the last block backed by a BlockTypeRegistry entry. Every block above has a matching
     * type in BlockEntityTypeRegistry, while the two below have none.
     */
    public static final BlockRegistryObject<ExoticScrubber, BlockItem> EXOTIC_SCRUBBER = BLOCKS.register(
            "exotic_scrubber",
            () -> new ExoticScrubber(BlockTypeRegistry.EXOTIC_SCRUBBER),
            BlockItem::new
    );

    /**
     * Built from raw properties rather than a block type. strength(1.0F) sets both hardness and
     * blast resistance to 1.0. The light function is evaluated per block state: with PRIMED true
     * it returns 10, otherwise 3, so priming raises the emitted light from 3 to 10. The state
     * definition of AntimatterChargeBlock must contain PRIMED, because getValue throws for a
     * property the state lacks.
     */
    public static final BlockRegistryObject<AntimatterChargeBlock, BlockItem> ANTIMATTER_CHARGE = BLOCKS.register(
            "antimatter_charge",
            () -> new AntimatterChargeBlock(BlockBehaviour.Properties.of()
                                                                     .mapColor(MapColor.COLOR_PURPLE)
                                                                     .strength(1.0F)
                                                                     .sound(SoundType.METAL)
                                                                     .lightLevel(state -> state.getValue(AntimatterChargeBlock.PRIMED) ? 10 : 3)),
            BlockItem::new
    );
    
    /**
     * strength(3.0F) sets hardness and blast resistance to 3.0, and the light level is a constant
     * 7 for every state. PushReaction.BLOCK stops pistons from pushing or pulling it.
     * requiresCorrectToolForDrops means breaking it yields drops only with a tool that counts as
     * correct for it; which tools count is not decided here.
     */
    public static final BlockRegistryObject<StrangeMatterBlock, BlockItem> STRANGE_MATTER = BLOCKS.register(
            "strange_matter",
            () -> new StrangeMatterBlock(BlockBehaviour.Properties.of()
                                                                     .mapColor(MapColor.COLOR_ORANGE)
                                                                     .strength(3.0F)
                                                                     .sound(SoundType.AMETHYST)
                                                                     .lightLevel(state -> 7)
                                                                     .pushReaction(PushReaction.BLOCK)
                                                                     .requiresCorrectToolForDrops())
                ,
            BlockItem::new
    );
}
