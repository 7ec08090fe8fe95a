/*
 * Builds each of the mod's multiblocks in a fresh level, feeds it through its port, ticks the
 * level and checks tanks, energy, temperature, cycle progress and formation failures. build lays a
 * hollow casing cube around the inner blocks, puts the port mid west face and returns the
 * structure's data. fill pushes chemicals and energy in through a valve, and reactor, collector
 * and decoder add the config and stock their tests share. Structures within one test sit at
 * different x offsets so they don't touch.
 */
package com.welradex.mekanism_better_antimatter;

import static com.welradex.mekanism_better_antimatter.TestWorld.place;
import static com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry.*;
import static com.welradex.mekanism_better_antimatter.common.registry.ChemicalRegistry.*;
import static mekanism.common.registries.MekanismChemicals.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welradex.mekanism_better_antimatter.common.blackhole.BlackHoleField;
import com.welradex.mekanism_better_antimatter.common.block_entity.*;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.multiblock.data.*;
import java.util.function.Supplier;
import mekanism.api.*;
import mekanism.api.chemical.ChemicalStack;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.lib.multiblock.MultiblockData;
import mekanism.common.tile.prefab.TileEntityMultiblock;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import org.junit.jupiter.api.*;

@SuppressWarnings({"unchecked", "rawtypes"})
class MultiblocksTest {
    private final ServerLevel l = TestWorld.level();

    @AfterEach
    void reset() {
        Config.SPEC.resetAll();
    }

    /** A casing cube (4 wide for 2+ inner blocks) with a port mid west face; ticked once. */
    private <T extends MultiblockData> T build(int ox, int oy, Supplier casing, Supplier port, Supplier... inner) {
        // n is 3 for no inner block or one, leaving one interior cell, and 4 for two or more,
        // leaving eight. Inner blocks past the interior cell count are never placed, and spare
        // cells stay air.
        int n = inner.length > 1 ? 4 : 3, i = 0;
        BlockPos o = new BlockPos(ox, oy, 0);
        for (int x = 0; x < n; x++) for (int y = 0; y < n; y++) for (int z = 0; z < n; z++) {
            // x % (n − 1) == 0 holds only at 0 and n − 1, so a cell on any face is casing, and
            // interior cells take inner blocks in loop order.
            boolean shell = x % (n - 1) == 0 || y % (n - 1) == 0 || z % (n - 1) == 0;
            if (shell || i < inner.length) place(l, o.offset(x, y, z), shell ? casing : inner[i++]);
        }
        // The port overwrites the casing at (0, n/2, n/2): (0,1,1) in a 3-cube and (0,2,2) in a
        // 4-cube.
        TileEntityMultiblock<T> tile = (TileEntityMultiblock) place(l, o.offset(0, n / 2, n / 2), port);
        l.tick();
        return tile.getMultiblock();
    }

    private <T extends MultiblockData> T fill(T d, long joules, ChemicalStack... stacks) {
        // Everything goes through the first valve, reached from its WEST side, which faces out of
        // the west-face port. Energy is inserted only when joules is positive.
        BlockPos p = d.valves.iterator().next().location;
        for (ChemicalStack s : stacks) Capabilities.CHEMICAL.getCapability(l, p, Direction.WEST).insertChemical(s, Action.EXECUTE);
        if (joules > 0) Capabilities.ENERGY.getCapability(l, p, Direction.WEST).insertEnergy(joules, Action.EXECUTE);
        return d;
    }

    private AnnihilationMultiblockData reactor(int x, Supplier... cores) {
        AnnihilationMultiblockData r = build(x, 64, ANNIHILATION_CASING, ANNIHILATION_PORT, cores);
        Config.REACTOR_CYCLE_TICKS.set(1);
        r.waterTank.insert(new FluidStack(Fluids.WATER, 100_000), Action.EXECUTE, AutomationType.EXTERNAL);
        return fill(r, 0, ANTIMATTER.asStack(100));
    }

    @Test
    void reactorBurnsFuelIntoEnergyCoolsAndEmits() {
        // The digitizer sits directly west of the 4-cube's port at (0,66,2), so it receives the
        // reactor's output.
        MatterDigitizerBlockEntity load = place(l, new BlockPos(-1, 66, 2), MATTER_DIGITIZER);
        var r = fill(reactor(0, ANNIHILATION_CORE, ANNIHILATION_CORE), 0, SODIUM.asStack(8_000));
        double ambient = r.getTemperature();
        l.tick();
        // Two cores are expected to give 2e9 × 2^1.35 ≈ 5.098e9 per cycle.
        long perCycle = (long) (2e9 * Math.pow(2, 1.35));
        assertEquals(perCycle, load.getEnergyContainer().getEnergy(), 1);
        assertEquals(98, r.antimatterTank.getStored());
        assertEquals(80_000, r.waterTank.getFluidAmount());
        // About 5.098 GJ gives 45 × 5.098 / 0.25 ≈ 917.7, rounded up to 918 heated coolant.
        assertEquals((long) Math.ceil(45 * perCycle / 1e9 / 0.25), r.heatedCoolantTank.getStored());
        assertTrue(r.getTemperature() <= ambient && r.getTemperature() > ambient - 0.25);
    }

    @Test
    void reactorThrottlesAboveThresholdAndBreachesAtMeltdown() {
        var r = reactor(0, ANNIHILATION_CORE);
        double ambient = r.getTemperature();
        // Sized so that one 2 GJ cycle adds 1500 − ambient degrees. The core reaches 1500, above
        // the 1000 throttle, so the next cycle runs at half, 1e9, while staying below the 2000
        // meltdown.
        Config.HEAT_PER_GIGAJOULE.set((1500 - ambient) / 2);
        Config.THROTTLE_TEMPERATURE.set(1000.0);
        Config.MELTDOWN_TEMPERATURE.set(2000.0);
        l.tick();
        assertEquals(2e9, r.getLastGenerationRate(), 1);
        l.tick();
        assertEquals(1e9, r.getLastGenerationRate(), 1);
        // At 1600 the next cycle's heat passes meltdown. The breach empties both tanks, clears the
        // core at (1,65,1), resets the temperature to ambient and adds one explosion.
        Config.MELTDOWN_TEMPERATURE.set(1600.0);
        l.tick();
        assertTrue(r.antimatterTank.isEmpty() && r.waterTank.isEmpty() && l.getBlockState(new BlockPos(1, 65, 1)).isAir());
        assertEquals(ambient, r.getTemperature(), 1e-6);
        assertEquals(1, l.getExplosions().size());

        // With CONTAINMENT_EXPLOSION off, a second breach still empties the antimatter, but the
        // explosion count stays at 1.
        Config.CONTAINMENT_EXPLOSION.set(false);
        Config.HEAT_PER_GIGAJOULE.set(1000.0);
        var quiet = reactor(40, ANNIHILATION_CORE);
        l.tick(2);
        assertTrue(quiet.antimatterTank.isEmpty());
        assertEquals(1, l.getExplosions().size());
    }

    @Test
    void condenserMakesExoticMatterAndDecaysWhenStalled() {
        Config.CONDENSER_CYCLE_TICKS.set(4);
        CondenserMultiblockData c = build(0, 64, EXOTIC_CASING, EXOTIC_PORT, SINGULARITY_CORE, SINGULARITY_CORE);
        // Per these numbers each exotic matter costs 10 antimatter and 100 polonium, so 2 are made
        // from 20 and 200.
        fill(c, 6_000_000_000L, ANTIMATTER.asStack(100), POLONIUM.asStack(1_000));
        l.tick(7);
        assertEquals(2, c.exoticMatterTank.getStored());
        assertEquals(80, c.antimatterTank.getStored());
        assertEquals(800, c.poloniumTank.getStored());
        assertEquals(0.25, c.getCycleFraction());
    }

    private CollectorMultiblockData collector(int x, int y, Supplier... inner) {
        return fill(build(x, y, STELLAR_CASING, STELLAR_PORT, inner), 100_000_000_000L, EXOTIC_MATTER.asStack(100));
    }

    @Test
    void collectorGathersStrangeMatterAtNight() {
        // Moves the clock to tick 13,000, night in Minecraft's day cycle, before the collector is
        // built.
        l.tick(13_000);
        Config.COLLECTOR_CYCLE_TICKS.set(2);
        var c = collector(0, 197, COLLECTOR_LENS);
        l.tick(2);
        assertEquals(1, c.strangeMatterTank.getStored());
        assertEquals(90, c.exoticMatterTank.getStored());
    }

    @Test
    void collectorSpeedFollowsSkyWeatherTimeAltitudeAndStar() {
        Config.COLLECTOR_OPTIMAL_ALTITUDE.set(126);
        Config.COLLECTOR_MIN_ALTITUDE_SPEED.set(0.25);
        var high = collector(0, 123, COLLECTOR_LENS);
        var mid = collector(20, 91, COLLECTOR_LENS);
        var roofed = collector(40, 123, COLLECTOR_LENS);
        var star = collector(60, 123, COLLECTOR_LENS, CAPTURED_STAR);
        // Stone at y 140 roofs the x=40 and x=60 structures. The captured-star one still runs
        // under its roof; the plain lens does not.
        for (int x : new int[] {41, 61}) place(l, new BlockPos(x, 140, 1), () -> Blocks.STONE);
        l.tick();
        assertEquals(0, high.getCycleFraction());
        assertEquals(2.5 / 600, star.getCycleFraction(), 1e-9);
        assertEquals(97_000_000_000L, star.energyContainer.getEnergy());
        Config.COLLECTOR_REQUIRE_NIGHT.set(false);
        l.tick();
        assertEquals(1.0 / 600, high.getCycleFraction(), 1e-9);
        // Mid altitude gives 0.625, between the 0.25 floor set above and full speed.
        assertEquals(0.625 / 600, mid.getCycleFraction(), 1e-9);
        assertEquals(0, roofed.getCycleFraction());
        l.setRaining(true);
        // Rain leaves the plain lens at 1.0/600, while the star collector reads 7.5/600, three
        // times its first reading.
        l.tick();
        assertEquals(1.0 / 600, high.getCycleFraction(), 1e-9);
        assertEquals(7.5 / 600, star.getCycleFraction(), 1e-9);
    }

    @Test
    void blackHoleStabilisesActivatesStrangeMatterAndSwallowsItems() {
        ContainmentUnitBlockEntity unit = place(l, new BlockPos(6, 64, 0), CONTAINMENT_UNIT);
        unit.inactiveTank.insert(INACTIVE_STRANGE_MATTER.asStack(50), Action.EXECUTE, AutomationType.EXTERNAL);
        for (int x = 3; x < 10; x++) place(l, new BlockPos(x, 64, 1), () -> Blocks.STONE);
        // The loose stack of 3 rests on the stone row several blocks from the hole and ends up in
        // collectedSlots.
        var loose = new ItemEntity(l, 9.5, 65, 1.5, new ItemStack(Items.STONE, 3), 0, 0, 0);
        l.addFreshEntity(loose);
        BlackHoleMultiblockData b = build(0, 64, BLACKHOLE_CASING, BLACKHOLE_PORT, EVENT_HORIZON);
        assertFalse(b.isStable());
        fill(b, 400_000_000_000L, EXOTIC_MATTER.asStack(100));
        l.tick(40);
        assertTrue(b.isStable() && loose.isRemoved());
        // Over forty ticks 2 exotic matter were spent, and the containment unit at (6,64,0) turned
        // some inactive strange matter active.
        assertEquals(98, b.exoticMatterTank.getStored());
        assertEquals(3, b.collectedSlots.get(0).getCount());
        assertTrue(unit.activeTank.getStored() > 0);
    }

    @Test
    void blackHoleStaysUnstableWhileExoticMatterIsUnpaid() {
        // BlackHoleField holds static state, so clearing it first keeps an earlier test's black
        // hole from counting here.
        BlackHoleField.clear();
        ContainmentUnitBlockEntity unit = place(l, new BlockPos(6, 64, 0), CONTAINMENT_UNIT);
        unit.inactiveTank.insert(INACTIVE_STRANGE_MATTER.asStack(50), Action.EXECUTE, AutomationType.EXTERNAL);
        BlackHoleMultiblockData b = fill(build(0, 64, BLACKHOLE_CASING, BLACKHOLE_PORT, EVENT_HORIZON), 400_000_000_000L);
        long energy = b.energyContainer.getEnergy();
        // With energy alone and no exotic matter, sixty ticks stay unstable, activate nothing and
        // draw no energy.
        for (int t = 0; t < 60; t++) {
            l.tick();
            assertFalse(b.isStable());
        }
        assertEquals(0, unit.activeTank.getStored());
        assertEquals(energy, b.energyContainer.getEnergy());
        fill(b, 0, EXOTIC_MATTER.asStack(100));
        l.tick(20);
        assertTrue(b.isStable() && unit.activeTank.getStored() > 0);
    }

    private DecoderMultiblockData decoder(int ticks, Supplier... inner) {
        Config.DECODER_TICKS.set(ticks);
        DecoderMultiblockData d = fill(build(0, 64, DECODER_CASING, DECODER_PORT, inner), 10_000_000_000L, RAW_DATA.asStack(1_000));
        d.patternSlot.insertItem(new ItemStack(Items.STONE, 5), Action.EXECUTE, AutomationType.MANUAL);
        // Two-tick jobs get 4 ticks and longer ones get 2, enough for the copies each test
        // expects.
        l.tick(ticks == 2 ? 4 : 2);
        return d;
    }

    @Test
    void decoderCopiesThePatternForData() {
        var d = decoder(2, DECODER_MATRIX);
        assertEquals(2, d.outputSlot.getCount());
        assertEquals(5, d.patternSlot.getCount());
        // Each copy costs 125 data with no correctors, so 2 copies take 250, and the pattern stack
        // of 5 is not used up.
        assertEquals(1_000 - 2 * 125, d.dataTank.getStored());
    }

    @Test
    void correctorsLowerLossToTheFloorAndMatricesSpeedUp() {
        Supplier e = ERROR_CORRECTION_MATRIX;
        // Eight inner blocks fill the 4-cube's eight interior cells. One copy finishes within 2
        // ticks though DECODER_TICKS is 4, and six correctors cut its data cost to 105, the floor
        // named in the test.
        var d = decoder(4, DECODER_MATRIX, DECODER_MATRIX, e, e, e, e, e, e);
        assertEquals(1, d.outputSlot.getCount());
        assertEquals(1_000 - 105, d.dataTank.getStored());
    }

    @Test
    void structuresWithoutTheirInnerBlockDoNotForm() {
        // Each structure lacks its required inner block. The collector and decoder get another
        // inner block instead, which does not count.
        fails(MBALang.REACTOR_NEEDS_CORE, build(0, 64, ANNIHILATION_CASING, ANNIHILATION_PORT));
        fails(MBALang.CONDENSER_NEEDS_CORE, build(10, 64, EXOTIC_CASING, EXOTIC_PORT));
        fails(MBALang.COLLECTOR_NEEDS_LENS, build(20, 64, STELLAR_CASING, STELLAR_PORT, CAPTURED_STAR));
        fails(MBALang.BLACKHOLE_NEEDS_CORE, build(30, 64, BLACKHOLE_CASING, BLACKHOLE_PORT));
        fails(MBALang.DECODER_NEEDS_MATRIX, build(40, 64, DECODER_CASING, DECODER_PORT, ERROR_CORRECTION_MATRIX));
    }

    private static void fails(MBALang expected, MultiblockData data) {
        assertFalse(data.isFormed());
        assertEquals(expected.translate().getString(), data.getLastFormationFailure().getString());
    }
}
