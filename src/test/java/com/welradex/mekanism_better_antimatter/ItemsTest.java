/*
 * Tests the mod's handheld items against a test level and a server player. It covers the
 * antimatter cell, which is fed by pellets and by machine energy slots, the exotic Geiger counter
 * and dosimeter readouts with their colour bands, hazmat shielding sums, and tooltip and language
 * text. Items are used through the player's game mode, so the results, chat lines and action-bar
 * text are those a real use produces. Config changes made by a test are undone by resetting the
 * spec after each test.
 */
package com.welradex.mekanism_better_antimatter;

import static com.welradex.mekanism_better_antimatter.Config.*;
import static com.welradex.mekanism_better_antimatter.common.hazard.ExoticShielding.protection;
import static com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry.EXOTIC_DOSE;
import static com.welradex.mekanism_better_antimatter.common.registry.ItemRegistry.*;
import static net.minecraft.ChatFormatting.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.entity.EquipmentSlot.*;
import static net.minecraft.world.level.GameType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welradex.mekanism_better_antimatter.common.block_entity.*;
import com.welradex.mekanism_better_antimatter.common.hazard.*;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import java.util.*;
import java.util.function.Supplier;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.registration.impl.*;
import mekanism.common.registries.MekanismItems;
import mekanism.common.util.StorageUtils;
import net.minecraft.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.*;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

class ItemsTest {
    ServerLevel level = TestWorld.level();
    ServerPlayer player = TestWorld.player(level, BlockPos.ZERO);

    @AfterEach
    void reset() {
        SPEC.resetAll();
    }

    static ItemStack stack(Supplier<? extends Item> item) {
        return new ItemStack(item.get());
    }

    /**
     * Puts the stack in the main hand before using it, so the held item and the used stack are the
     * same object.
     */
    InteractionResult use(ItemStack stack) {
        player.setItemInHand(MAIN_HAND, stack);
        return player.gameMode.useItem(player, level, stack, MAIN_HAND);
    }

    List<Component> chat() {
        return player.getChatMessages();
    }

    String msg(int i) {
        return chat().get(i).getString();
    }

    String bar() {
        // Returns the newest action-bar message, which is the last in the list.
        return player.getActionBarMessages().get(player.getActionBarMessages().size() - 1).getString();
    }

    /**
     * Reads the first translation argument of chat line i, which carries the reading, and compares
     * its colour with the colour of the expected formatting code.
     */
    void assertColor(ChatFormatting expected, int i) {
        Object value = ((TranslatableContents) chat().get(i).getContents()).getArgs()[0];
        assertEquals(TextColor.fromLegacyFormat(expected), ((Component) value).getStyle().getColor());
    }

    static List<String> tooltip(Supplier<? extends Item> item) {
        List<Component> lines = new ArrayList<>();
        // Builds the tooltip for a fresh stack with an empty context and the normal flag, then
        // keeps each line as plain text.
        item.get().appendHoverText(stack(item), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    /**
     * Slot 5 of the main inventory holds the pellets: a positive count fills it, and pellets(0)
     * only reads the current count.
     */
    int pellets(int count) {
        if (count > 0) player.getInventory().items.set(5, new ItemStack(MekanismItems.ANTIMATTER_PELLET.get(), count));
        return player.getInventory().items.get(5).getCount();
    }

    @Test
    void cellBurnsAPellet() {
        ItemStack cell = stack(ANTIMATTER_CELL);
        pellets(2);
        // One pellet is burned, so the count drops from 2 to 1 and the cell holds 4,000,000,000,
        // the 4 GJ named in the tooltip.
        assertEquals(CONSUME, use(cell));
        assertEquals(1, pellets(0));
        assertEquals(4_000_000_000L, StorageUtils.getEnergyContainer(cell, 0).getEnergy());
        assertEquals("An antimatter pellet was burned into the cell.", bar());
        assertEquals(List.of("Burns antimatter pellets from your inventory. Each pellet adds 4 GJ."), tooltip(ANTIMATTER_CELL));
    }

    @Test
    void cellChargesAndDischargesThroughEnergySlots() {
        AnnihilationChamberBlockEntity chamber = TestWorld.place(level, new BlockPos(0, 1, 0), BlockRegistry.ANNIHILATION_CHAMBER);
        chamber.getEnergyContainers(null).get(0).setEnergy(300_000_000L);
        chamber.getInventorySlots(null).get(3).setStack(stack(ANTIMATTER_CELL));
        level.tick();
        ItemStack cell = chamber.getInventorySlots(null).get(3).getStack();
        // The chamber starts with 300,000,000, and one tick moves only 100,000,000 into the cell
        // in slot 3, so the transfer is limited per tick.
        assertEquals(100_000_000L, StorageUtils.getEnergyContainer(cell, 0).getEnergy());
        ExoticCrystallizerBlockEntity crystallizer = TestWorld.place(level, new BlockPos(0, -1, 0), BlockRegistry.EXOTIC_CRYSTALLIZER);
        // The same cell placed in the crystallizer's slot 2 hands its whole 100,000,000 to the
        // machine in one tick.
        crystallizer.getInventorySlots(null).get(2).setStack(cell);
        level.tick();
        assertEquals(100_000_000L, crystallizer.getEnergyContainers(null).get(0).getEnergy());
    }

    @Test
    void cellRefusesWithoutPelletOrRoomAndCreativeKeepsIt() {
        ItemStack cell = stack(ANTIMATTER_CELL);
        // With no pellets the use fails, and the action bar says why.
        assertEquals(FAIL, use(cell));
        assertEquals("You have no antimatter pellets.", bar());
        // A 6 GJ capacity fits one 4 GJ pellet but not a second, since 8 GJ would exceed it, so
        // the second use fails and one pellet is left.
        CELL_CAPACITY.set(6_000_000_000L);
        pellets(2);
        use(cell);
        assertEquals(FAIL, use(cell));
        assertEquals(1, pellets(0));
        assertEquals("The cell has no room for another pellet.", bar());
        player.gameMode.changeGameModeForPlayer(CREATIVE);
        // In creative mode the use succeeds while the pellet count stays at 1.
        assertEquals(CONSUME, use(stack(ANTIMATTER_CELL)));
        assertEquals(1, pellets(0));
    }

    @Test
    void geigerReportsIntensityAndClearing() {
        HAZARD_REFERENCE_MAGNITUDE.set(150.0);
        ExoticHazard.contaminate(level, BlockPos.ZERO, 100);
        assertEquals(CONSUME, use(stack(EXOTIC_GEIGER_COUNTER)));
        // 100 of contamination against a reference of 150 reads 0.400 at the player and is shown
        // in red.
        assertEquals("Exotic hazard: 0.400", msg(0));
        assertColor(RED, 0);
        assertEquals("Clears in: 44m", msg(1));
        HAZARD_DECAY_PER_SECOND.set(1.0);
        use(stack(EXOTIC_GEIGER_COUNTER));
        // With a decay factor of 1.0, the second reading's clearing line at index 3 says the area
        // never clears.
        assertEquals("This area will never clear.", msg(3));
        player.setShiftKeyDown(true);
        // Sneaking makes the counter pass without adding chat lines, so the total stays at 4.
        assertEquals(PASS, use(stack(EXOTIC_GEIGER_COUNTER)));
        assertEquals(4, chat().size());
    }

    @Test
    void geigerSeverityBands() {
        // Each case gives a magnitude, a reference, the expected colour and the chat line count; a
        // zero reading gets only one line.
        for (Object[] c : new Object[][] {{0.0, 100.0, GREEN, 1}, {1.0, 100.0, YELLOW, 2}, {100.0, 900.0, GOLD, 2}}) {
            // A fresh level and player for each case restart chat indices at 0 and keep
            // contamination from adding up.
            level = TestWorld.level();
            player = TestWorld.player(level, BlockPos.ZERO);
            HAZARD_REFERENCE_MAGNITUDE.set((double) c[1]);
            ExoticHazard.contaminate(level, BlockPos.ZERO, (double) c[0]);
            use(stack(EXOTIC_GEIGER_COUNTER));
            assertColor((ChatFormatting) c[2], 0);
            assertEquals(c[3], chat().size());
        }
    }

    @Test
    void dosimeterReportsPlayerAndTarget() {
        DOSE_HALF_LIFE_SECONDS.set(60.0);
        long now = level.getGameTime();
        // The dose of 8 was recorded 2400 ticks, or 120 seconds, ago; with a 60-second half-life
        // that is two halvings, 8 → 4 → 2, matching the 2.00 shown.
        player.setData(EXOTIC_DOSE, new ExoticDose(8, now - 2400));
        assertEquals(CONSUME, use(stack(EXOTIC_DOSIMETER)));
        assertEquals("Your exotic dose: 2.00", msg(0));
        assertEquals("Dose half-life: 1m", msg(1));
        LivingEntity pig = EntityType.PIG.create(level);
        pig.setData(EXOTIC_DOSE, new ExoticDose(40, now));
        // Using the dosimeter on another entity reports that entity's dose, and 40 recorded at the
        // current tick reads undecayed.
        assertEquals(CONSUME, player.gameMode.interactOn(player, pig, MAIN_HAND));
        assertEquals("Target's exotic dose: 40.00", msg(2));
        player.setShiftKeyDown(true);
        assertEquals(PASS, use(stack(EXOTIC_DOSIMETER)));
        // Sneaking passes on both the self reading and the target reading, adding no lines.
        assertEquals(PASS, player.gameMode.interactOn(player, pig, MAIN_HAND));
        assertEquals(4, chat().size());
    }

    @Test
    void doseBandEdgesDecayAndAbsorb() {
        // Each case gives a dose, a colour and a line count; 0.0099 and 0.01 sit on either side of
        // the first band edge, which also decides whether a second line appears.
        for (Object[] c : new Object[][] {{0.0099, GREEN, 1}, {0.01, YELLOW, 2}, {5.0, GOLD, 2}, {30.0, RED, 2}}) {
            // Each case gets a new player on the same level, so chat starts empty.
            player = TestWorld.player(level, BlockPos.ZERO);
            player.setData(EXOTIC_DOSE, new ExoticDose((double) c[0], level.getGameTime()));
            use(stack(EXOTIC_DOSIMETER));
            assertColor((ChatFormatting) c[1], 0);
            assertEquals(c[2], chat().size());
        }
        LivingEntity pig = EntityType.PIG.create(level);
        // Reading a pig with no dose attachment shows 0.00 and does not create one; the message is
        // at index 2, after the last case's two lines.
        player.gameMode.interactOn(player, pig, MAIN_HAND);
        assertEquals("Target's exotic dose: 0.00", msg(2));
        assertFalse(pig.hasData(EXOTIC_DOSE));
        DOSE_HALF_LIFE_SECONDS.set(60.0);
        // 1200 ticks is 60 seconds, one half-life, so 8 halves to 4, the absorbed 1 makes 5, and
        // the timestamp moves to 1200.
        ExoticDose dose = new ExoticDose(8, 0).absorb(1, 1200);
        assertEquals(new ExoticDose(5, 1200), dose);
        // Asking for a time before the stored timestamp returns the stored 5 without growing it.
        assertEquals(5, dose.at(0));
    }

    @Test
    void hazmatShieldsAndListsFigures() {
        EquipmentSlot[] slots = {HEAD, CHEST, LEGS, FEET};
        for (int i = 0; i < 4; i++) player.setItemSlot(slots[i], stack(EXOTIC_HAZMAT.get(i)));
        // The full set of four exotic pieces gives complete protection.
        assertEquals(1.0, protection(player), 1e-9);
        assertEquals(0.4, stack(COMPOSITE_HAZMAT_GOWN).getCapability(Capabilities.RADIATION_SHIELDING).getRadiationShielding());
        // The exotic gown has no radiation shielding capability, while the composite gown has 0.4.
        assertNull(stack(EXOTIC_HAZMAT_GOWN).getCapability(Capabilities.RADIATION_SHIELDING));
        assertEquals(List.of("Exotic shielding: 25%", "Wear the full set for complete protection."), tooltip(EXOTIC_HAZMAT_MASK));
        assertEquals("Radiation shielding: 15%", tooltip(COMPOSITE_HAZMAT_BOOTS).get(1));
    }

    @Test
    void shieldingSumsCapsAndSpares() {
        player.setItemSlot(HEAD, stack(EXOTIC_HAZMAT_MASK));
        player.setItemSlot(FEET, stack(COMPOSITE_HAZMAT_BOOTS));
        player.setItemSlot(MAINHAND, stack(EXOTIC_HAZMAT_GOWN));
        // The mask, the composite boots and a gown held in the main hand together give 0.4.
        assertEquals(0.4, protection(player), 1e-9);
        // Raising the helmet share to 0.9 makes the pieces add up to more than 1.0, and protection
        // is capped at 1.0.
        SHIELDING_HELMET.set(0.9);
        assertEquals(1.0, protection(player));
        ServerPlayer bare = TestWorld.player(level, BlockPos.ZERO);
        // Spectator and creative players count as fully protected with no armour, and so does an
        // armour stand.
        for (var mode : List.of(SPECTATOR, CREATIVE)) {
            bare.gameMode.changeGameModeForPlayer(mode);
            assertEquals(1.0, protection(bare));
        }
        assertEquals(1.0, protection(EntityType.ARMOR_STAND.create(level)));
    }

    @Test
    void consumableTooltips() {
        assertEquals(List.of("Cuts a machine's energy use by 50 percent for 3600 seconds."), tooltip(ANTIMATTER_CATALYST));
        // A multiplier of 0.75 is shown as a 25 percent cut.
        SPS_FOCUS_MULTIPLIER.set(0.75);
        assertEquals(List.of("Cuts an SPS's polonium cost by 25 percent for 3600 seconds."), tooltip(SPS_FOCUSING_COIL));
        // Both the speed and the power factor in the text follow the configured speed.
        ACCELERANT_SPEED.set(3.0);
        assertEquals(List.of("Makes a machine work 3.0x faster, at 9.0x the power per tick, for 600 seconds."), tooltip(STRANGE_ACCELERANT));
        assertEquals(List.of("Permanently lowers the polonium cost of an SPS."), tooltip(EXOTIC_FOCUSING_MATRIX));
    }

    @Test
    void everyKeyHasEnglish() {
        // The creative tab key is added by hand, since none of the enumerations below produce it.
        List<String> keys = new ArrayList<>(List.of("item_group.mekanism_better_antimatter"));
        for (MBALang entry : MBALang.values()) keys.add(entry.getTranslationKey());
        BuiltInRegistries.ITEM.keySet().forEach(id -> keys.add(BuiltInRegistries.ITEM.get(id).getDescriptionId()));
        ChemicalDeferredRegister.registry().keySet().forEach(id -> keys.add(Util.makeDescriptionId("chemical", id)));
        ModuleDeferredRegister.registry().keySet().forEach(id -> keys.add(Util.makeDescriptionId("module", id)));
        // The registries include other mods' entries, so only keys containing this mod's id are
        // checked. A null from getOrDefault means there is no English text, and the key becomes
        // the failure message.
        keys.stream().filter(key -> key.contains(Mekanism_better_antimatter.MOD_ID))
            .forEach(key -> assertNotNull(Language.getInstance().getOrDefault(key, null), key));
    }
}
