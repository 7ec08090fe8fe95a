/*
 * Adds JEI information pages to the mod's blocks and items when JEI asks for recipes. Most blocks
 * go through the info helper, which builds the stack from the registry object's block item and
 * attaches one translated description. Items, and a few blocks, are added directly from their
 * registry entries. Some entries pass a list of stacks so that related items (an upgrade pair,
 * shard and powder, every piece of a hazmat set) share one description page. The black hole casing
 * gets two entries: its own description through info, then a separate gravity well text.
 */
package com.welradex.mekanism_better_antimatter.compat.jei;

import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.ItemRegistry;

import java.util.List;

import mekanism.common.registration.impl.BlockRegistryObject;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

// JEI plugin that adds a short "what is this" description to the mod's blocks and items.
@JeiPlugin
public class MBAJeiPlugin implements IModPlugin {

    /**
     * JEI uses this id to tell this plugin apart from others.
     */
    private static final ResourceLocation UID = Mekanism_better_antimatter.rl("jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Each line pairs a block registry entry with the language key for its description; the
        // helper translates the key when the call is made.
        info(registration, BlockRegistry.ANNIHILATION_CHAMBER,     MBALang.DESCRIPTION_ANNIHILATION_CHAMBER);
        info(registration, BlockRegistry.ANNIHILATION_CASING,      MBALang.DESCRIPTION_ANNIHILATION_CASING);
        info(registration, BlockRegistry.ANNIHILATION_PORT,        MBALang.DESCRIPTION_ANNIHILATION_PORT);
        info(registration, BlockRegistry.ANNIHILATION_CORE,        MBALang.DESCRIPTION_ANNIHILATION_CORE);
        info(registration, BlockRegistry.EXOTIC_CASING,            MBALang.DESCRIPTION_EXOTIC_CASING);
        info(registration, BlockRegistry.EXOTIC_PORT,              MBALang.DESCRIPTION_EXOTIC_PORT);
        info(registration, BlockRegistry.SINGULARITY_CORE,         MBALang.DESCRIPTION_SINGULARITY_CORE);
        info(registration, BlockRegistry.EXOTIC_CRYSTALLIZER,      MBALang.DESCRIPTION_EXOTIC_CRYSTALLIZER);
        info(registration, BlockRegistry.STELLAR_CASING,           MBALang.DESCRIPTION_STELLAR_CASING);
        info(registration, BlockRegistry.STELLAR_PORT,             MBALang.DESCRIPTION_STELLAR_PORT);
        info(registration, BlockRegistry.COLLECTOR_LENS,           MBALang.DESCRIPTION_COLLECTOR_LENS);
        info(registration, BlockRegistry.CAPTURED_STAR,            MBALang.DESCRIPTION_CAPTURED_STAR);
        info(registration, BlockRegistry.BLACKHOLE_CASING,         MBALang.DESCRIPTION_BLACKHOLE_CASING);
        info(registration, BlockRegistry.BLACKHOLE_PORT,           MBALang.DESCRIPTION_BLACKHOLE_PORT);
        info(registration, BlockRegistry.EVENT_HORIZON,            MBALang.DESCRIPTION_EVENT_HORIZON);
        // This is a second info entry for the black hole casing, added alongside the description
        // from the line above rather than replacing it, and built from the block's asItem instead
        // of the item holder.
        registration.addItemStackInfo(new ItemStack(BlockRegistry.BLACKHOLE_CASING.asItem()),
              MBALang.GRAVITY_WELL_JEI_INFO.translate());
        info(registration, BlockRegistry.DECODER_CASING,           MBALang.DESCRIPTION_DECODER_CASING);
        info(registration, BlockRegistry.DECODER_PORT,             MBALang.DESCRIPTION_DECODER_PORT);
        info(registration, BlockRegistry.DECODER_MATRIX,           MBALang.DESCRIPTION_DECODER_MATRIX);
        info(registration, BlockRegistry.ERROR_CORRECTION_MATRIX,  MBALang.DESCRIPTION_ERROR_CORRECTION_MATRIX);
        info(registration, BlockRegistry.CONTAINMENT_UNIT,         MBALang.DESCRIPTION_CONTAINMENT_UNIT);
        info(registration, BlockRegistry.MATTER_DIGITIZER,         MBALang.DESCRIPTION_MATTER_DIGITIZER);
        info(registration, BlockRegistry.RADIATION_SCRUBBER,       MBALang.DESCRIPTION_RADIATION_SCRUBBER);
        info(registration, BlockRegistry.EXOTIC_SCRUBBER,          MBALang.DESCRIPTION_EXOTIC_SCRUBBER);

        // Items live in ItemRegistry and are turned into stacks through asItem, so they are added
        // directly rather than through the block-only helper.
        registration.addItemStackInfo(new ItemStack(ItemRegistry.ANTIMATTER_CATALYST.asItem()),
              MBALang.CATALYST_JEI_INFO.translate());
        registration.addItemStackInfo(new ItemStack(ItemRegistry.SPS_FOCUSING_COIL.asItem()),
              MBALang.FOCUS_JEI_INFO.translate());
        registration.addItemStackInfo(new ItemStack(ItemRegistry.MODULE_ANTIMATTER_REACTOR.asItem()),
              MBALang.DESCRIPTION_ANTIMATTER_REACTOR_UNIT.translate());
        registration.addItemStackInfo(new ItemStack(ItemRegistry.MODULE_ANTIMATTER_CELL.asItem()),
              MBALang.DESCRIPTION_ANTIMATTER_CELL_UNIT.translate());
        // Exotic material family.
        registration.addItemStackInfo(new ItemStack(ItemRegistry.EXOTIC_MATTER_CRYSTAL.asItem()),
              MBALang.EXOTIC_CRYSTAL_JEI_INFO.translate());
        registration.addItemStackInfo(new ItemStack(ItemRegistry.EXOTIC_ALLOY.asItem()),
              MBALang.EXOTIC_ALLOY_JEI_INFO.translate());
        registration.addItemStackInfo(new ItemStack(ItemRegistry.EXOTIC_GEIGER_COUNTER.asItem()),
              MBALang.GEIGER_JEI_INFO.translate());
        registration.addItemStackInfo(new ItemStack(ItemRegistry.EXOTIC_DOSIMETER.asItem()),
              MBALang.DOSIMETER_JEI_INFO.translate());
        registration.addItemStackInfo(new ItemStack(ItemRegistry.MODULE_EXOTIC_SHIELDING.asItem()),
              MBALang.DESCRIPTION_EXOTIC_SHIELDING_UNIT.translate());
        // Exotic SPS upgrades share one description.
        registration.addItemStackInfo(List.of(new ItemStack(ItemRegistry.EXOTIC_FOCUSING_MATRIX.asItem()),
              new ItemStack(ItemRegistry.STRANGE_RESONATOR.asItem())),
              MBALang.SPS_UPGRADE_JEI_INFO.translate());
        // The antimatter charge is a block entry, but it is added directly with its own charge
        // text instead of going through info with a description key.
        registration.addItemStackInfo(new ItemStack(BlockRegistry.ANTIMATTER_CHARGE.asItem()),
              MBALang.CHARGE_JEI_INFO.translate());
        registration.addItemStackInfo(new ItemStack(ItemRegistry.ANTIMATTER_CELL.asItem()),
              MBALang.CELL_JEI_INFO.translate());
        registration.addItemStackInfo(new ItemStack(ItemRegistry.STRANGE_ACCELERANT.asItem()),
              MBALang.ACCELERANT_JEI_INFO.translate());
        // Shard and powder share one description, like the upgrade pair above.
        registration.addItemStackInfo(List.of(new ItemStack(ItemRegistry.STRANGE_MATTER_SHARD.asItem()),
              new ItemStack(ItemRegistry.STRANGE_MATTER_POWDER.asItem())),
              MBALang.STRANGE_SHARD_JEI_INFO.translate());
        registration.addItemStackInfo(new ItemStack(ItemRegistry.CONTAINMENT_LINING.asItem()),
              MBALang.LINING_JEI_INFO.translate());
        // The exotic radiation modules.
        registration.addItemStackInfo(new ItemStack(ItemRegistry.MODULE_EXOTIC_GEIGER.asItem()),
              MBALang.DESCRIPTION_EXOTIC_GEIGER_UNIT.translate());
        registration.addItemStackInfo(new ItemStack(ItemRegistry.MODULE_EXOTIC_DOSIMETER.asItem()),
              MBALang.DESCRIPTION_EXOTIC_DOSIMETER_UNIT.translate());

        // The exotic and composite hazmat sets: one description shared by every piece of a set.
        registration.addItemStackInfo(ItemRegistry.EXOTIC_HAZMAT.stream()
                    .map(item -> new ItemStack(item.asItem()))
                    .toList(),
              MBALang.EXOTIC_HAZMAT_JEI_INFO.translate());
        // The composite set is handled the same way as the exotic set, with its own description
        // key.
        registration.addItemStackInfo(ItemRegistry.COMPOSITE_HAZMAT.stream()
                    .map(item -> new ItemStack(item.asItem()))
                    .toList(),
              MBALang.COMPOSITE_HAZMAT_JEI_INFO.translate());
    }

    /**
     * The stack comes from the registry object's item holder, so this helper only suits blocks
     * that have a block item; the description key is translated once, when it is registered.
     */
    private static void info(IRecipeRegistration registration, BlockRegistryObject<?, ?> block, MBALang description) {
        registration.addItemStackInfo(new ItemStack(block.getItemHolder().get()), description.translate());
    }
}
