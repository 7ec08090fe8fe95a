/*
 * Boots the mod once and checks that its registries, creative tab, config, Mekanism IMC messages
 * and network payload hold exactly what the mod declares. ours narrows a registry to the mod's own
 * namespace, and the single test compares counts and contents against those lists. Every assertion
 * therefore reads global state that the boot leaves behind.
 */
package com.welradex.mekanism_better_antimatter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welradex.mekanism_better_antimatter.common.block.StrangeMatterBlock;
import com.welradex.mekanism_better_antimatter.common.registry.ItemRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.ModuleRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.PayloadRegistry;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import mekanism.api.MekanismIMC;
import mekanism.common.block.BlockBounding;
import mekanism.common.registration.impl.ChemicalDeferredRegister;
import mekanism.common.registration.impl.ModuleDeferredRegister;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Job 1: the mod loads through the host's start and registers everything it declares. */
class ModLoadsTest {

    /**
     * Runs once for the class, before the test reads any registry.
     */
    @BeforeAll
    static void boot() {
        Launcher.boot(false);
    }

    /**
     * Sorting the keys by id makes the list order the same on every run, whatever order the
     * registry iterates in; each key then maps back to its value through registry.get.
     */
    private static <T> List<T> ours(Registry<T> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(Mekanism_better_antimatter.MOD_ID))
            .sorted().map(registry::get).collect(Collectors.toList());
    }

    @Test
    void registersItsContent() {
        List<Block> blocks = ours(BuiltInRegistries.BLOCK);
        // The counts are exact, so adding or removing a block, block entity, menu, chemical,
        // module, attachment type or armour material means changing the matching number here.
        assertEquals(25, blocks.size());
        // asItem gives AIR when a block has no item, so each of the 25 blocks needs its own block
        // item.
        blocks.forEach(block -> assertTrue(block.asItem() != Items.AIR, "block item for " + block));
        assertEquals(23, ours(BuiltInRegistries.BLOCK_ENTITY_TYPE).size());
        assertEquals(11, ours(BuiltInRegistries.MENU).size());
        assertEquals(6, ours(ChemicalDeferredRegister.registry()).size());
        assertEquals(5, ours(ModuleDeferredRegister.registry()).size());
        assertEquals(7, ours(NeoForgeRegistries.ATTACHMENT_TYPES).size());
        assertEquals(2, ours(BuiltInRegistries.ARMOR_MATERIAL).size());

        CreativeModeTab tab = ItemRegistry.ModItemTab.MAIN.get();
        // buildContents fills the tab's display list, which getDisplayItems reads next.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false, null));
        Set<Item> listed = tab.getDisplayItems().stream().map(ItemStack::getItem).collect(Collectors.toSet());
        for (Item item : ours(BuiltInRegistries.ITEM)) {
            Block block = BuiltInRegistries.BLOCK.get(BuiltInRegistries.ITEM.getKey(item));
            // An item shares its id with its block. An item with no such block gets the registry's
            // default air, which is neither class, so that item must be listed.
            boolean hidden = block instanceof BlockBounding || block instanceof StrangeMatterBlock;
            assertEquals(!hidden, listed.contains(item), "tab entry for " + item);
        }

        ModConfig config = Launcher.container().getConfigs().get(0);
        assertEquals(ModConfig.Type.COMMON, config.getType());
        assertEquals(Config.SPEC, config.getSpec());

        // The body armour list must match in order. Helmet and boots are only checked for
        // membership, so other modules sent there don't fail the test.
        assertEquals(List.of(ModuleRegistry.ANTIMATTER_REACTOR_UNIT, ModuleRegistry.EXOTIC_SHIELDING_UNIT,
                ModuleRegistry.EXOTIC_GEIGER_UNIT, ModuleRegistry.EXOTIC_DOSIMETER_UNIT),
            MekanismIMC.getReceived(MekanismIMC.ADD_MEKA_SUIT_BODYARMOR_MODULES));
        assertEquals(List.of(ModuleRegistry.ANTIMATTER_CELL_UNIT), MekanismIMC.getReceived(MekanismIMC.ADD_MEKA_TOOL_MODULES));
        assertTrue(MekanismIMC.accepts(MekanismIMC.ADD_MEKA_SUIT_HELMET_MODULES, ModuleRegistry.EXOTIC_SHIELDING_UNIT));
        assertTrue(MekanismIMC.accepts(MekanismIMC.ADD_MEKA_SUIT_BOOTS_MODULES, ModuleRegistry.EXOTIC_SHIELDING_UNIT));

        assertNotNull(PayloadRegistrar.getRegistration(Mekanism_better_antimatter.rl("exotic_readings")));
    }
}
