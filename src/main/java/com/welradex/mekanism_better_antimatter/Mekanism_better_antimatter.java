/*
 * Entry point of the mod: it defines the mod id, five static multiblock managers and the hooks
 * that wire everything into the loader. Each manager pairs a save name with Mekanism's
 * MultiblockCache factory and a structure validator for one machine type. The constructor hooks
 * every deferred register onto the mod event bus, subscribes sendIMC and registers the common
 * config. sendIMC runs later, when InterModEnqueueEvent fires, and passes the registered modules
 * to Mekanism. rl builds ids in this mod's namespace.
 */
package com.welradex.mekanism_better_antimatter;

import com.welradex.mekanism_better_antimatter.common.multiblock.data.AnnihilationMultiblockData;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.BlackHoleMultiblockData;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.CollectorMultiblockData;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.CondenserMultiblockData;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.DecoderMultiblockData;
import com.welradex.mekanism_better_antimatter.common.multiblock.validator.AnnihilationMultiblockValidator;
import com.welradex.mekanism_better_antimatter.common.multiblock.validator.BlackHoleMultiblockValidator;
import com.welradex.mekanism_better_antimatter.common.multiblock.validator.CollectorMultiblockValidator;
import com.welradex.mekanism_better_antimatter.common.multiblock.validator.CondenserMultiblockValidator;
import com.welradex.mekanism_better_antimatter.common.multiblock.validator.DecoderMultiblockValidator;
import com.welradex.mekanism_better_antimatter.common.registry.ArmorMaterialRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.BlockEntityTypeRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.ChemicalRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.ContainerTypeRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.ItemRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.ModuleRegistry;

import mekanism.api.MekanismIMC;
import mekanism.common.lib.multiblock.MultiblockCache;
import mekanism.common.lib.multiblock.MultiblockManager;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.InterModEnqueueEvent;

/**
 * The loader finds this class through the annotation and its MOD_ID value, then builds it with the
 * mod event bus and container.
 */
@Mod(Mekanism_better_antimatter.MOD_ID)
public class Mekanism_better_antimatter {

    // Define mod id in a common place for everything to reference
    public static final String MOD_ID = "mekanism_better_antimatter";

    /**
     * A multiblock manager that tracks instances of the annihilation reactor multiblocks.
     */
    public static final MultiblockManager<AnnihilationMultiblockData> ANNIHILATION_REACTOR = new MultiblockManager<>("annihilationReactor", MultiblockCache::new, AnnihilationMultiblockValidator::new);

    /**
     * A multiblock manager that tracks instances of the exotic condenser multiblocks.
     */
    public static final MultiblockManager<CondenserMultiblockData> EXOTIC_CONDENSER = new MultiblockManager<>("exoticCondenser", MultiblockCache::new, CondenserMultiblockValidator::new);

    /**
     * A multiblock manager that tracks instances of the stellar collector multiblocks.
     */
    public static final MultiblockManager<CollectorMultiblockData> STELLAR_COLLECTOR = new MultiblockManager<>("stellarCollector", MultiblockCache::new, CollectorMultiblockValidator::new);

    /**
     * A multiblock manager that tracks instances of the black hole generator multiblocks.
     */
    public static final MultiblockManager<BlackHoleMultiblockData> BLACK_HOLE_GENERATOR = new MultiblockManager<>("blackHoleGenerator", MultiblockCache::new, BlackHoleMultiblockValidator::new);

    /**
     * A multiblock manager that tracks instances of the matter decoder multiblocks.
     */
    public static final MultiblockManager<DecoderMultiblockData> MATTER_DECODER = new MultiblockManager<>("matterDecoder", MultiblockCache::new, DecoderMultiblockValidator::new);

    /**
     * Each register call only attaches a deferred register to the bus. The entries are created
     * when the bus fires its registry events, so these calls have to happen here, during
     * construction, before those events run.
     */
    public Mekanism_better_antimatter(IEventBus modEventBus, ModContainer modContainer) {

        // Register all registries
        ChemicalRegistry.CHEMICALS.register(modEventBus);
        ArmorMaterialRegistry.ARMOR_MATERIALS.register(modEventBus);
        BlockRegistry.BLOCKS.register(modEventBus);
        BlockEntityTypeRegistry.BLOCK_ENTITY_TYPES.register(modEventBus);
        ContainerTypeRegistry.CONTAINER_TYPES.register(modEventBus);
        // The module entries registered here are the same holders that sendIMC later passes to
        // Mekanism, so this register must stay in place for those messages to point at real
        // modules.
        ModuleRegistry.MODULES.register(modEventBus);
        ItemRegistry.ITEMS.register(modEventBus);
        // The creative tab register is nested inside ItemRegistry and is hooked on separately from
        // the item register.
        ItemRegistry.ModItemTab.CREATIVE_MODE_TABS.register(modEventBus);
        AttachmentTypeRegistry.ATTACHMENT_TYPES.register(modEventBus);

        // Listener for IMC
        modEventBus.addListener(this::sendIMC);

        // Register config
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * This runs on InterModEnqueueEvent, which comes after registration, so every ModuleRegistry
     * holder used here is already bound.
     */
    private void sendIMC(final InterModEnqueueEvent event) {
        // Registers this mod's modules with Mekanism's MekaSuit and MekaTool
        MekanismIMC.addMekaSuitBodyarmorModules(ModuleRegistry.ANTIMATTER_REACTOR_UNIT);
        // The antimatter cell unit is sent through the tool call, while the other modules go to
        // MekaSuit calls.
        MekanismIMC.addMekaToolModules(ModuleRegistry.ANTIMATTER_CELL_UNIT);
        MekanismIMC.addMekaSuitModules(ModuleRegistry.EXOTIC_SHIELDING_UNIT);
        // One varargs call sends both the geiger and dosimeter units to the body armor, the same
        // target the reactor unit uses.
        MekanismIMC.addMekaSuitBodyarmorModules(ModuleRegistry.EXOTIC_GEIGER_UNIT, ModuleRegistry.EXOTIC_DOSIMETER_UNIT);
    }

    // Helper method for resource lookups
    public static ResourceLocation rl(String path) {
        // Builds an id in this mod's namespace: rl("core") gives mekanism_better_antimatter:core.
        // ResourceLocation rejects paths containing characters not allowed in resource paths.
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}
