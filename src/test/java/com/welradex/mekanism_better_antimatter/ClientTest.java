/*
 * After one boot for the whole class, checks what players see for the mod's machines and its five
 * multiblock structures. Using a block must open the bound screen, whose inner screen shows the
 * expected lines and gauges. Only a collecting stellar collector's top port may draw a beam. JEI
 * info pages must read in translated words, and Jade tooltips must show each structure's state.
 * structures builds and feeds the five structures that several tests share, and
 * BeaconRenderer.CALLS records each beam draw.
 */
package com.welradex.mekanism_better_antimatter;

import static com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.welradex.mekanism_better_antimatter.client.gui.*;
import com.welradex.mekanism_better_antimatter.common.block_entity.*;
import com.welradex.mekanism_better_antimatter.common.registry.*;

import java.util.*;
import java.util.function.*;

import mekanism.api.Action;
import mekanism.client.gui.GuiMekanismTile;
import mekanism.client.gui.element.GuiInnerScreen;
import mekanism.client.gui.element.gauge.GuiChemicalGauge;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.registries.MekanismBlocks;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.*;

import org.junit.jupiter.api.*;

import standin.Launcher;
import standin.plugins.JeiRuntime;

class ClientTest {
    @BeforeAll
    static void boot() {
        Launcher.boot(true);
    }

    @AfterEach
    void reset() {
        Config.SPEC.resetAll();
        // Clears the recorded beam calls so that each test counts only its own.
        BeaconRenderer.CALLS.clear();
    }

    /** Forms the five structures (the collector collecting); returns their top ports. */
    private static List<BlockPos> structures(ServerLevel level) {
        // Without the night rule, the collector can work whatever the time is in the test world.
        Config.COLLECTOR_REQUIRE_NIGHT.set(false);
        // The blocks come in groups of three: casing, port, then the block that goes inside. The
        // groups are collector, reactor, condenser, black hole and decoder, which is also the
        // order of the returned tops.
        List<Supplier<? extends Block>> kinds = List.of(STELLAR_CASING, STELLAR_PORT, COLLECTOR_LENS, ANNIHILATION_CASING, ANNIHILATION_PORT,
              ANNIHILATION_CORE, EXOTIC_CASING, EXOTIC_PORT, SINGULARITY_CORE, BLACKHOLE_CASING, BLACKHOLE_PORT, EVENT_HORIZON,
              DECODER_CASING, DECODER_PORT, DECODER_MATRIX);
        List<BlockPos> tops = new ArrayList<>();
        for (int i = 0; i < kinds.size(); i += 3) {
            // Origins are 6 blocks apart along x, at 0, 6, 12, 18 and 24. This leaves a gap of
            // three blocks between the 3×3×3 cubes, so none of them touch.
            BlockPos o = new BlockPos(2 * i, 200, 0);
            for (BlockPos p : BlockPos.betweenClosed(o, o.offset(2, 2, 2))) {
                // The whole cube is filled with casing first. The next three placements then
                // overwrite the centre and the middles of the bottom and top faces.
                TestWorld.place(level, p.immutable(), kinds.get(i));
            }
            TestWorld.place(level, o.offset(1, 1, 1), kinds.get(i + 2));
            TestWorld.place(level, o.offset(1, 0, 1), kinds.get(i + 1));
            TestWorld.place(level, o.offset(1, 2, 1), kinds.get(i + 1));
            tops.add(o.offset(1, 2, 1));
        }
        level.tick();
        // The collector gets as much energy as it will take and 100 exotic matter through its top
        // port, and the decoder gets an exotic alloy pattern, before the second tick.
        Capabilities.ENERGY.getCapability(level, tops.get(0), Direction.UP).insertEnergy(Long.MAX_VALUE, Action.EXECUTE);
        Capabilities.CHEMICAL.getCapability(level, tops.get(0), Direction.UP).insertChemical(ChemicalRegistry.EXOTIC_MATTER.asStack(100), Action.EXECUTE);
        ((DecoderCasingBlockEntity) level.getBlockEntity(tops.get(4))).getMultiblock().patternSlot.setStack(new ItemStack(ItemRegistry.EXOTIC_ALLOY.asItem()));
        level.tick();
        return tops;
    }

    private static void use(ServerPlayer player, BlockPos pos) {
        player.gameMode.useItemOn(player, player.level(), player.getMainHandItem(), InteractionHand.MAIN_HAND,
              new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static GuiMekanismTile<?, ?> open(ServerPlayer player, BlockPos pos) {
        // Using the block with the player's current hand opens its menu. The screen is then built
        // from the constructor registered for that menu type and laid out at 854 by 480.
        use(player, pos);
        GuiMekanismTile<?, ?> screen = (GuiMekanismTile<?, ?>) ((MenuScreens.ScreenConstructor) Launcher.menuScreens().getScreens()
              .get(player.containerMenu.getType())).create(player.containerMenu, player.getInventory(), Component.empty());
        screen.init(854, 480);
        return screen;
    }

    @Test
    @SuppressWarnings("unchecked")
    void menusOpenTheirBoundScreensShowingLiveState() {
        ServerLevel level = TestWorld.level();
        ServerPlayer player = TestWorld.player(level, BlockPos.ZERO);
        // Each row holds the block to place, the expected screen class, and then the lines its
        // inner screen should show, in order.
        Object[][] machines = {{ANNIHILATION_CHAMBER, AnnihilationChamberScreen.class}, {EXOTIC_CRYSTALLIZER, ExoticCrystallizerScreen.class},
              {CONTAINMENT_UNIT, ContainmentUnitScreen.class, "Field inactive"}, {MATTER_DIGITIZER, MatterDigitizerScreen.class, "Using: 100 MJ/t"},
              {RADIATION_SCRUBBER, ScrubberScreen.class, "Area clean", "Radiation left: 0.000 Sv/h", "Using: 2 kJ/t"},
              {EXOTIC_SCRUBBER, ScrubberScreen.class, "Area clean", "Contamination left: 0.0 mB", "Using: 20 kJ/t"},
              {STELLAR_CASING, StellarCollectorScreen.class, "Structure incomplete"}};
        Map<BlockPos, List<Object>> cases = new LinkedHashMap<>();
        for (Object[] machine : machines) {
            // Machines go 2 blocks apart along x at y 0, well away from the structures at y 200.
            BlockPos pos = new BlockPos(2 * cases.size(), 0, 0);
            TestWorld.place(level, pos, (Supplier<? extends Block>) machine[0]);
            // The block itself is left out, keeping only the class and the expected lines.
            cases.put(pos, List.of(machine).subList(1, machine.length));
        }
        List<BlockPos> tops = structures(level);
        // The collector is opened through its bottom port; the other structures are opened through
        // their top ports.
        cases.put(tops.get(0).offset(0, -2, 0), List.of(StellarCollectorScreen.class, "Tier: 1", "Sky clear: 100% speed", "Status: Active", "Progress: 0.17%"));
        cases.put(tops.get(1), List.of(AnnihilationReactorScreen.class, "Tier: 1", "Temperature: 300 K", "Producing: 0 J/t"));
        cases.put(tops.get(2), List.of(ExoticCondenserScreen.class, "Tier: 1", "Status: Idle", "Progress: 0%", "Using: 500 MJ/t"));
        cases.put(tops.get(3), List.of(BlackHoleScreen.class, "Field inactive", "Using: 2 GJ/t", "Field radius: 16 blocks"));
        cases.put(tops.get(4), List.of(MatterDecoderScreen.class, "Tier: 1", "Pattern: Exotic Alloy", "Data per item: 125 mB", "Data loss: 1.250x", "Progress: 0%"));
        cases.forEach((pos, want) -> {
            GuiMekanismTile<?, ?> screen = open(player, pos);
            assertEquals(want.get(0), screen.getClass());
            GuiGraphics graphics = new GuiGraphics();
            screen.render(graphics, 0, 0, 0);
            // Only text drawn in the inner screen's colour is compared, so labels in other colours
            // do not count.
            assertEquals(want.subList(1, want.size()), graphics.drawnText.stream().filter(t -> t.color() == GuiInnerScreen.TEXT_COLOR)
                  .map(GuiGraphics.DrawnText::text).toList());
            List<?> tanks = screen.getTileEntity().getChemicalTanks(null);
            // For a block entity with chemical tanks, the screen's gauges must show exactly those
            // tanks, in the same order.
            if (!tanks.isEmpty()) {
                assertEquals(tanks, screen.renderables.stream().filter(GuiChemicalGauge.class::isInstance).map(g -> ((GuiChemicalGauge) g).getTank()).toList());
            }
        });
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    void beamDrawsFromTopPortOfCollectingCollectorOnly() {
        ServerLevel level = TestWorld.level();
        BlockPos top = structures(level).get(0);
        BlockEntityRenderer renderer = Launcher.renderers().getBlockEntityRenderers().get(BlockEntityTypeRegistry.STELLAR_PORT.get())
              .create(new BlockEntityRendererProvider.Context());
        PoseStack pose = new PoseStack();
        Consumer<BlockPos> draw = pos -> renderer.render(level.getBlockEntity(pos), 0.5f, pose, null, 0, 0);
        draw.accept(top);
        assertEquals(1, BeaconRenderer.CALLS.size());
        BeaconRenderer.BeamCall c = BeaconRenderer.CALLS.get(0);
        // One beam comes from the top port, with height 512, that colour, beam radius 0.25 and
        // glow radius 0.4. A pose depth of 0 means every push was popped.
        assertEquals(List.of(512, 0xFF7FE8FF, 0.25f, 0.4f), List.of(c.height(), c.color(), c.beamRadius(), c.glowRadius()));
        assertEquals(0, pose.depth());

        // None of the next three draws may add a call. They are the bottom port, the top port once
        // the night rule is on, and the top port after the lens at the centre is removed and the
        // structure ticks.
        draw.accept(top.offset(0, -2, 0));
        Config.COLLECTOR_REQUIRE_NIGHT.set(true);
        level.tick();
        draw.accept(top);
        level.removeBlock(top.offset(0, -1, 0), false);
        level.tick();
        draw.accept(top);
        assertEquals(1, BeaconRenderer.CALLS.size());
    }

    @Test
    void jeiGivesNamedItemsInfoInModsWords() {
        JeiRuntime jei = Launcher.jei();
        // 50 items have info pages, and no line on any of them may contain the mod id, as a raw
        // translation key under that id would.
        assertEquals(50, jei.getItemsWithInfo().size());
        assertEquals(List.of(), jei.getItemsWithInfo().stream().flatMap(item -> jei.getInfo(item).stream())
              .map(Component::getString).filter(line -> line.contains(Mekanism_better_antimatter.MOD_ID)).toList());
        assertEquals("While its field is stable, the Black Hole Generator pulls loose items toward it and stores them.",
              jei.getInfo(BLACKHOLE_CASING).get(1).getString());
    }

    private static List<String> jade(ServerLevel level, BlockPos pos) {
        return Launcher.jade().tooltip(level, pos, null).stream().map(Component::getString).toList();
    }

    @Test
    void jadeShowsEachStructuresState() {
        ServerLevel level = TestWorld.level();
        TestWorld.place(level, BlockPos.ZERO, CONTAINMENT_UNIT);
        List<BlockPos> tops = structures(level);
        // Any block of a structure shows its state. Here it is read from a casing beside the
        // collector's top port, from the middle of the condenser's side face, and from the ports
        // of the others.
        assertEquals(List.of("Tier: 1", "Sky clear: 100% speed"), jade(level, tops.get(0).offset(1, 0, 0)));
        assertEquals(List.of("Tier: 1", "Temperature: 300 K"), jade(level, tops.get(1)));
        assertEquals(List.of("Tier: 1"), jade(level, tops.get(2).offset(0, -1, 1)));
        assertEquals(List.of("Field inactive"), jade(level, tops.get(3)));
        assertEquals(List.of("Tier: 1", "Pattern: Exotic Alloy"), jade(level, tops.get(4)));
        // A lone containment unit shows only its field state.
        assertEquals(List.of("Field inactive"), jade(level, BlockPos.ZERO));
    }

    @Test
    void jadeShowsLiningFirstThenIncompleteOrNothing() {
        ServerLevel level = TestWorld.level();
        BlockPos tube = BlockPos.ZERO, port = new BlockPos(2, 0, 0);
        TestWorld.place(level, tube, MekanismBlocks.BASIC_PRESSURIZED_TUBE);
        TestWorld.place(level, port, DECODER_PORT);
        level.tick();
        // An unlined tube shows nothing, and a port without a structure shows that it is
        // incomplete.
        assertEquals(List.of(), jade(level, tube));
        assertEquals(List.of("Structure incomplete"), jade(level, port));
        ServerPlayer player = TestWorld.player(level, tube);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemRegistry.CONTAINMENT_LINING.asItem()));
        // Once the player lines the tube, its tooltip names the lining.
        use(player, tube);
        assertEquals(List.of("Containment lining"), jade(level, tube));
    }
}
