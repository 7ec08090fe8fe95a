/*
 * Runs the mod's MekaSuit and Meka-Tool modules on a player in a fresh level and checks the
 * energy, antimatter, shielding fractions and HUD lines they give. gear builds a stack with a
 * module installed, and pipeIn feeds antimatter and reports the tank. hud and read turn the HUD
 * output into strings or colours for comparison. Each test sets the Config values it relies on,
 * and reset puts every value back afterwards so none leak into the next test.
 */
package com.welradex.mekanism_better_antimatter;

import static com.welradex.mekanism_better_antimatter.common.registry.ModuleRegistry.*;
import static mekanism.common.registries.MekanismItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.welradex.mekanism_better_antimatter.common.hazard.ExoticDose;
import com.welradex.mekanism_better_antimatter.common.hazard.ExoticHazard;
import com.welradex.mekanism_better_antimatter.common.hazard.ExoticReadings;
import com.welradex.mekanism_better_antimatter.common.hazard.ExoticShielding;
import com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import mekanism.api.Action;
import mekanism.api.chemical.IChemicalHandler;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.gear.IHUDElement;
import mekanism.api.gear.IHUDElement.HUDColor;
import mekanism.common.attachments.component.ItemModules;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.registration.impl.ModuleRegistryObject;
import mekanism.common.registries.MekanismChemicals;
import mekanism.common.util.StorageUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ModulesTest {
    private static final BlockPos AT = new BlockPos(0, 64, 0);
    private static final ItemModules MODULES = ItemModules.HELPER;

    @AfterEach
    void reset() { Config.SPEC.resetAll(); }

    private static ItemStack gear(Supplier<? extends Item> item, ModuleRegistryObject<?> module, int count) {
        ItemStack stack = new ItemStack(item.get());
        MODULES.install(stack, module, count);
        return stack;
    }

    /**
     * Inserts one unit per call rather than the whole amount, ignores what each call leaves over,
     * and returns what tank 1 holds. The result therefore shows capacity: 20 offered to one
     * reactor unit leaves 8. An amount of 0 just reads the tank.
     */
    private static long pipeIn(ItemStack stack, long amount) {
        IChemicalHandler handler = Capabilities.CHEMICAL.getCapability(stack);
        for (int i = 0; i < amount; i++) {
            handler.insertChemical(MekanismChemicals.ANTIMATTER.asStack(1), Action.EXECUTE);
        }
        return handler.getChemicalInTank(1).getAmount();
    }

    private static List<IHUDElement> hud(ItemStack stack, ServerPlayer player) {
        List<IHUDElement> elements = new ArrayList<>();
        MODULES.addHUDElements(stack, player, elements::add);
        return elements;
    }

    /**
     * With text true each element becomes its string, otherwise its HUDColor, in HUD order.
     */
    private static List<?> read(List<IHUDElement> hud, boolean text) {
        return hud.stream().map(e -> text ? e.getText().getString() : e.getColor()).toList();
    }

    /**
     * With rate 1000 and 4000 per antimatter, four ticks of generation are worth exactly one
     * antimatter, which the reactor tests rely on.
     */
    private static void reactorConfig() {
        Config.SUIT_MAX_GENERATION_RATE.set(1000L);
        Config.SUIT_ENERGY_PER_ANTIMATTER.set(4000L);
    }

    @Test
    void reactorUnitBurnsAntimatterIntoSuitEnergy() {
        reactorConfig();
        ServerLevel level = TestWorld.level();
        ServerPlayer p = TestWorld.player(level, AT);
        ItemStack chest = gear(MEKASUIT_BODYARMOR, ANTIMATTER_REACTOR_UNIT, 1);
        p.setItemSlot(EquipmentSlot.CHEST, chest);
        assertEquals(8, pipeIn(chest, 20));
        IEnergyContainer energy = StorageUtils.getEnergyContainer(chest, 0);
        // Emptying the energy first makes the gain after four ticks exactly the reactor's output:
        // 4 × 1000 = 4000, one antimatter, leaving 7 of 8.
        energy.setEnergy(0);
        level.tick(4);
        assertEquals(4000, energy.getEnergy());
        assertEquals(7, Capabilities.CHEMICAL.getCapability(chest).getChemicalInTank(1).getAmount());
    }

    @Test
    void reactorCapacityAndCadenceFollowInstalledUnits() {
        reactorConfig();
        ServerLevel level = TestWorld.level();
        ServerPlayer p = TestWorld.player(level, AT);
        ItemStack chest = new ItemStack(MEKASUIT_BODYARMOR.get());
        // Without a reactor unit the suit takes no antimatter at all; two units double the
        // capacity to 16.
        assertEquals(0, pipeIn(chest, 1));
        MODULES.install(chest, ANTIMATTER_REACTOR_UNIT, 2);
        assertEquals(16, pipeIn(chest, 20));
        p.setItemSlot(EquipmentSlot.CHEST, chest);
        IEnergyContainer energy = StorageUtils.getEnergyContainer(chest, 0);
        // The suit is only 3000 short of full. After four ticks the energy is capped at max, yet
        // one whole antimatter worth 4000 is still spent, 16 down to 15.
        energy.setEnergy(energy.getMaxEnergy() - 3000);
        level.tick(4);
        assertEquals(energy.getMaxEnergy(), energy.getEnergy());
        assertEquals(15, pipeIn(chest, 0));

        // A fresh suit with a unit but no antimatter makes nothing.
        ItemStack dry = gear(MEKASUIT_BODYARMOR, ANTIMATTER_REACTOR_UNIT, 1);
        p.setItemSlot(EquipmentSlot.CHEST, dry);
        StorageUtils.getEnergyContainer(dry, 0).setEnergy(0);
        level.tick(2);
        assertEquals(0, StorageUtils.getEnergyContainer(dry, 0).getEnergy());
    }

    @Test
    void shieldingUnitShieldsOnlyWhileEnabled() {
        ServerPlayer p = TestWorld.player(TestWorld.level(), AT);
        ItemStack helmet = gear(MEKASUIT_HELMET, EXOTIC_SHIELDING_UNIT, 1);
        p.setItemSlot(EquipmentSlot.HEAD, helmet);
        p.setItemSlot(EquipmentSlot.CHEST, gear(MEKASUIT_BODYARMOR, EXOTIC_SHIELDING_UNIT, 1));
        p.setItemSlot(EquipmentSlot.FEET, new ItemStack(MEKASUIT_BOOTS.get()));
        // Helmet and chest units with bare boots give 0.65. Disabling the helmet unit gives 0.40,
        // so that unit's share is 0.25.
        assertEquals(0.65, ExoticShielding.protection(p), 1e-9);
        MODULES.setEnabled(helmet, EXOTIC_SHIELDING_UNIT, false);
        assertEquals(0.40, ExoticShielding.protection(p), 1e-9);
    }

    @Test
    void geigerAndDosimeterShowSyncedReadings() {
        Config.DOSE_HALF_LIFE_SECONDS.set(1.0);
        Config.HAZARD_DECAY_PER_SECOND.set(0.5);
        ServerLevel level = TestWorld.level();
        ServerPlayer p = TestWorld.player(level, AT);
        ExoticHazard.contaminate(level, AT, 37);
        p.setData(AttachmentTypeRegistry.EXOTIC_DOSE, new ExoticDose(8, 0));
        // Starting tickCount at 5 puts the sync on the 15th level tick: 14 ticks leave the
        // intensity unsynced, and one more sets it.
        p.tickCount = 5;
        ItemStack chest = gear(MEKASUIT_BODYARMOR, EXOTIC_GEIGER_UNIT, 1);
        MODULES.install(chest, EXOTIC_DOSIMETER_UNIT, 1);
        p.setItemSlot(EquipmentSlot.CHEST, chest);
        level.tick(14);
        assertNotEquals(37 / 137.0, ExoticReadings.intensity());
        level.tick();
        assertEquals(37 / 137.0, ExoticReadings.intensity(), 1e-9);
        // A dose of 8 halved over 0.75 s, which is 15 ticks at 20 per second with a 1 s half-life,
        // gives 8 × 0.5^0.75 ≈ 4.757, shown as 4.76.
        assertEquals(8 * Math.pow(0.5, 0.75), ExoticReadings.dose(), 1e-9);
        assertEquals(7, ExoticReadings.secondsUntilClear());
        List<IHUDElement> hud = hud(chest, p);
        // 37/137 ≈ 0.2701 prints as 0.270, and the clear time goes in brackets after it.
        assertEquals(List.of("Exotic Hazard: 0.270 (7s)", "Exotic Dose: 4.76"), read(hud, true));
        assertEquals(List.of(HUDColor.WARNING, HUDColor.WARNING), read(hud, false));
        MODULES.setEnabled(chest, EXOTIC_GEIGER_UNIT, false);
        assertEquals(List.of("Exotic Dose: 4.76"), read(hud(chest, p), true));
    }

    @Test
    void hudColourBandsAndClearTimeAtTheirEdges() {
        ServerPlayer p = TestWorld.player(TestWorld.level(), AT);
        ItemStack chest = gear(MEKASUIT_BODYARMOR, EXOTIC_GEIGER_UNIT, 1);
        MODULES.install(chest, EXOTIC_DOSIMETER_UNIT, 1);
        // Columns are intensity, dose, seconds until clear, hazard text, hazard colour and dose
        // colour. Intensity 0.3999 is WARNING but 0.4 is DANGER, and 1e-4 prints as 0.000 yet is
        // WARNING, so colours follow the raw value, not the rounded text. Dose 0.0099 is REGULAR,
        // 0.01 is WARNING and 30.0 is DANGER. 90 s prints as (1m) only in the third row; zero
        // intensity, Long.MAX_VALUE and 0 give no bracket.
        Object[][] cases = {
            {0.0, 0.0099, 90L, "Exotic Hazard: 0.000", HUDColor.REGULAR, HUDColor.REGULAR},
            {0.3999, 0.01, Long.MAX_VALUE, "Exotic Hazard: 0.400", HUDColor.WARNING, HUDColor.WARNING},
            {0.4, 29.999, 90L, "Exotic Hazard: 0.400 (1m)", HUDColor.DANGER, HUDColor.WARNING},
            {1e-4, 30.0, 0L, "Exotic Hazard: 0.000", HUDColor.WARNING, HUDColor.DANGER},
        };
        for (Object[] c : cases) {
            // No tick runs between sending and reading, so the HUD reflects each payload as soon
            // as it is sent.
            PacketDistributor.sendToPlayer(p, new ExoticReadings.Payload((double) c[0], (double) c[1], (long) c[2]));
            List<IHUDElement> hud = hud(chest, p);
            assertEquals(c[3], hud.get(0).getText().getString());
            assertEquals(List.of(c[4], c[5]), read(hud, false));
        }
    }

    @Test
    void cellUnitBurnsAPelletBelowTheThreshold() {
        Config.TOOL_ENERGY_PER_PELLET.set(1_000_000L);
        ServerLevel level = TestWorld.level();
        ServerPlayer p = TestWorld.player(level, AT);
        ItemStack tool = gear(MEKA_TOOL, ANTIMATTER_CELL_UNIT, 1);
        ItemStack pellets = new ItemStack(ANTIMATTER_PELLET.get(), 2);
        // Tool and pellets sit in slots 20 and 30, away from the hands, so the unit must find both
        // anywhere in the inventory.
        p.getInventory().setItem(20, tool);
        p.getInventory().setItem(30, pellets);
        IEnergyContainer energy = StorageUtils.getEnergyContainer(tool, 0);
        // Energy starts one below a quarter of max, so the unit burns one pellet, adding 1,000,000
        // to reach max/4 + 999,999. That level is above the threshold, so the second tick burns
        // none and one of two pellets remains.
        energy.setEnergy(energy.getMaxEnergy() / 4 - 1);
        level.tick(2);
        assertEquals(energy.getMaxEnergy() / 4 + 999_999, energy.getEnergy());
        assertEquals(1, pellets.getCount());
    }

    @Test
    void cellUnitKeepsPelletsAtThresholdAndNeedsPellets() {
        ServerLevel level = TestWorld.level();
        ServerPlayer p = TestWorld.player(level, AT);
        ItemStack tool = gear(MEKA_TOOL, ANTIMATTER_CELL_UNIT, 1);
        p.getInventory().setItem(0, tool);
        IEnergyContainer energy = StorageUtils.getEnergyContainer(tool, 0);
        // Exactly at max/4 no pellet burns, so the threshold is strict.
        energy.setEnergy(energy.getMaxEnergy() / 4);
        ItemStack pellet = new ItemStack(ANTIMATTER_PELLET.get());
        p.getInventory().setItem(5, pellet);
        level.tick();
        assertEquals(1, pellet.getCount());
        // With no pellet in the inventory, an empty tool still gains nothing.
        p.getInventory().setItem(5, ItemStack.EMPTY);
        energy.setEnergy(0);
        level.tick();
        assertEquals(0, energy.getEnergy());
    }
}
