/*
 * Exercises several features in a test world: the charge items on a chemical crystallizer, the SPS
 * upgrades on a built supercritical phase shifter, containment lining on pressurized tubes, and
 * exotic matter leaking from broken tubes, removed containment units and the gauge dropper.
 * Helpers place blocks, use an item as the player on a block's top face, read the last action bar
 * message, measure contamination at M and find item drops near a position.
 */
package com.welradex.mekanism_better_antimatter;

import static com.welradex.mekanism_better_antimatter.common.registry.ChemicalRegistry.*;
import static com.welradex.mekanism_better_antimatter.common.registry.ItemRegistry.*;
import static mekanism.common.registries.MekanismBlocks.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welradex.mekanism_better_antimatter.common.block_entity.ContainmentUnitBlockEntity;
import com.welradex.mekanism_better_antimatter.common.catalyst.*;
import com.welradex.mekanism_better_antimatter.common.lang.MBALang;
import com.welradex.mekanism_better_antimatter.common.registry.*;
import java.util.List;
import mekanism.api.*;
import mekanism.api.chemical.*;
import mekanism.common.attachments.containers.chemical.AttachedChemicals;
import mekanism.common.config.MekanismConfig;
import mekanism.common.network.to_server.PacketDropperUse;
import mekanism.common.registries.*;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.tile.machine.TileEntityChemicalCrystallizer;
import mekanism.common.tile.transmitter.TileEntityPressurizedTube;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

class ChargesAndLeaksTest {

    /**
     * M holds the machine, tube or unit under test, and E is its neighbour. PORT is the centre of
     * the z = 10 face of the cube that sps builds.
     */
    static final BlockPos M = new BlockPos(0, 64, 0), E = new BlockPos(1, 64, 0), PORT = new BlockPos(11, 65, 10);
    ServerLevel level = TestWorld.level();
    ServerPlayer p = TestWorld.player(level, M.offset(0, 3, 0));

    @AfterEach
    void reset() {
        Config.SPEC.resetAll();
        // Mekanism's SPS values are not part of this mod's Config. The two that
        // spsMultipliersFloorAtOneAndASpareCoilIsKept changes are set back here by hand, to 1,000
        // and 1,000,000.
        MekanismConfig.general.spsInputPerAntimatter.set(1_000);
        MekanismConfig.general.spsEnergyPerInput.set(1_000_000L);
    }

    static ItemStack stack(ItemLike item, int count) {
        return new ItemStack(item.asItem(), count);
    }

    /**
     * Puts this very stack object in the main hand, so callers can check its count afterwards,
     * then right-clicks the top face of pos.
     */
    InteractionResult use(ItemStack stack, BlockPos pos) {
        p.setItemInHand(MAIN_HAND, stack);
        return p.gameMode.useItemOn(p, level, stack, MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    InteractionResult use(ItemLike item, BlockPos pos) {
        return use(stack(item, 1), pos);
    }

    void said(MBALang lang) {
        List<?> all = p.getActionBarMessages();
        assertEquals(lang.translate().getString(), ((Component) all.get(all.size() - 1)).getString());
    }

    double contamination() {
        return level.getData(AttachmentTypeRegistry.EXOTIC_CONTAMINATION).magnitudeWithin(M, 0.5);
    }

    /**
     * Returns item entities of the given item inside the block's box, grown by one block on every
     * side.
     */
    List<ItemEntity> drops(ItemLike item, BlockPos pos) {
        return level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1), e -> e.getItem().is(item.asItem()));
    }

    int dropped(ItemLike item, BlockPos pos) {
        return drops(item, pos).size();
    }

    TileEntityChemicalCrystallizer machine() {
        return TestWorld.place(level, M, CHEMICAL_CRYSTALLIZER);
    }

    TileEntityMekanism sps(ItemLike... onPort) {
        // Builds a 3×3×3 SPS from casing, with the centre left empty and one port in the middle of
        // a face. betweenClosed reuses one mutable position, so it is made immutable before
        // placing.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(10, 64, 10), new BlockPos(12, 66, 12))) {
            if (!pos.equals(new BlockPos(11, 65, 11))) TestWorld.place(level, pos.immutable(), pos.equals(PORT) ? SPS_PORT : SPS_CASING);
        }
        // Every item given must be consumed by the port, in order, before the single tick runs.
        for (ItemLike item : onPort) assertEquals(CONSUME, use(item, PORT));
        level.tick();
        return (TileEntityMekanism) level.getBlockEntity(PORT);
    }

    /**
     * Feeds polonium into the port's first tank and energy into its first container, runs one
     * tick, and returns the amount in the second tank, the output the tests check.
     */
    long run(TileEntityMekanism port, long polonium, long energy) {
        List<IChemicalTank> tanks = port.getChemicalTanks(null);
        tanks.get(0).insert(MekanismChemicals.POLONIUM.asStack(polonium), Action.EXECUTE, AutomationType.EXTERNAL);
        port.getEnergyContainers(null).get(0).insert(energy, Action.EXECUTE, AutomationType.EXTERNAL);
        level.tick();
        return tanks.get(1).getStored();
    }

    /**
     * Builds a two-tube network, E first and then M, lining each only when asked. It fills the
     * network with 2000 exotic matter, breaks M as the player and returns the contamination
     * measured there.
     */
    double breakTube(boolean lined, boolean otherLined) {
        TestWorld.place(level, E, BASIC_PRESSURIZED_TUBE);
        if (otherLined) use(CONTAINMENT_LINING, E);
        TileEntityPressurizedTube a = TestWorld.place(level, M, BASIC_PRESSURIZED_TUBE);
        if (lined) use(CONTAINMENT_LINING, M);
        a.getTransmitter().getTransmitterNetwork().insert(EXOTIC_MATTER.asStack(2000), Action.EXECUTE);
        assertTrue(p.gameMode.destroyBlock(M));
        return contamination();
    }

    /**
     * Places a containment unit at M, with exotic matter in its first tank and inactive strange
     * matter in its second.
     */
    ContainmentUnitBlockEntity unit(long exotic, long inactive) {
        ContainmentUnitBlockEntity unit = TestWorld.place(level, M, BlockRegistry.CONTAINMENT_UNIT);
        unit.getChemicalTanks(null).get(0).insert(EXOTIC_MATTER.asStack(exotic), Action.EXECUTE, AutomationType.EXTERNAL);
        unit.getChemicalTanks(null).get(1).insert(INACTIVE_STRANGE_MATTER.asStack(inactive), Action.EXECUTE, AutomationType.EXTERNAL);
        return unit;
    }

    @Test
    void catalystLowersEnergyUntilItsChargeRunsOut() {
        Config.CATALYST_CHARGE_PER_PELLET.set(3L);
        TileEntityChemicalCrystallizer m = machine();
        ItemStack pellets = stack(ANTIMATTER_CATALYST, 2);
        assertEquals(CONSUME, use(pellets, M));
        assertEquals(1, pellets.getCount());
        assertEquals(200, m.getEnergyPerTick());
        // A charge of 3 keeps the reduced 200 through the next two ticks. The third tick uses it
        // up, and the crystallizer is back at 400.
        level.tick(2);
        assertEquals(200, m.getEnergyPerTick());
        level.tick();
        assertEquals(400, m.getEnergyPerTick());
    }

    @Test
    void accelerantSpeedsMachineForSquaredEnergy() {
        Config.ACCELERANT_CHARGE_PER_USE.set(2L);
        TileEntityChemicalCrystallizer m = machine();
        assertEquals(CONSUME, use(STRANGE_ACCELERANT, M));
        // Accelerated, the machine needs 100 ticks instead of 200 and 1600 energy per tick instead
        // of 400: twice the speed for four times the energy.
        assertEquals(100, m.getTicksRequired());
        assertEquals(1600, m.getEnergyPerTick());
        // A charge of 2 lasts two ticks, after which both values are back at the base.
        level.tick(2);
        assertEquals(200, m.getTicksRequired());
        assertEquals(400, m.getEnergyPerTick());
    }

    @Test
    void focusedSpsNeedsLessPoloniumAndDrainsTheCoil() {
        Config.SPS_FOCUS_DURATION.set(100L);
        TileEntityMekanism port = sps(SPS_FOCUSING_COIL);
        // With 1000 polonium per unit, as set in reset, 1000 polonium would give 1; the focused
        // SPS gives 2.
        assertEquals(2, run(port, 1000, 1_000_000_000L));
        level.tick(19);
        // 80 is below the configured duration of 100, so running the SPS has drained the coil.
        assertEquals(80, SPSFocus.getCharge(port));
    }

    @Test
    void spsUpgradesLowerCostThenEnergyAndDropOnBreak() {
        TileEntityMekanism port = sps(EXOTIC_FOCUSING_MATRIX, STRANGE_RESONATOR);
        // Half the energy of the focused run still makes 2: the resonator lowers the energy per
        // unit and the matrix the polonium per unit.
        assertEquals(2, run(port, 1000, 500_000_000L));
        assertTrue(p.gameMode.destroyBlock(PORT));
        assertEquals(1, dropped(EXOTIC_FOCUSING_MATRIX, PORT));
        assertEquals(1, dropped(STRANGE_RESONATOR, PORT));
    }

    @Test
    void liningSealsANetworkAndDropsWhenBroken() {
        // With both tubes lined, breaking M leaks nothing, and the lining from M drops as an item.
        assertEquals(0, breakTube(true, true));
        assertEquals(1, dropped(CONTAINMENT_LINING, M));
        ItemStack linings = stack(CONTAINMENT_LINING, 2);
        TestWorld.place(level, M, BASIC_PRESSURIZED_TUBE);
        assertEquals(CONSUME, use(linings, M));
        said(MBALang.LINING_APPLIED);
        // A second lining on an already lined tube fails and is not used, leaving 1 of the 2.
        assertEquals(FAIL, use(linings, M));
        said(MBALang.LINING_ALREADY);
        assertEquals(1, linings.getCount());
    }

    @Test
    void unlinedBrokenTubeLeaksExoticMatterWhereItWas() {
        // The unlined tube at M leaks 1000, half of the 2000 held by the two-tube network.
        assertEquals(1000, breakTube(false, true));
    }

    @Test
    void networkWithAnUnlinedTubeLeaksToo() {
        assertEquals(1000, breakTube(true, false));
    }

    /** Breaks the unit at M as the player and returns the chemicals its dropped item carries. */
    AttachedChemicals brokenUnitDrop() {
        assertTrue(p.gameMode.destroyBlock(M));
        List<ItemEntity> drops = drops(BlockRegistry.CONTAINMENT_UNIT, M);
        assertEquals(1, drops.size());
        return drops.get(0).getItem().get(MekanismDataComponents.ATTACHED_CHEMICALS);
    }

    @Test
    void removedTileLeaksHazardsAndItsDropKeepsOnlyTheRest() {
        ContainmentUnitBlockEntity unit = unit(100, 50);
        unit.activeTank.insert(ACTIVE_STRANGE_MATTER.asStack(10), Action.EXECUTE, AutomationType.INTERNAL);
        // Only the 50 inactive strange matter stays in the drop; the exotic and active tanks come
        // back empty.
        assertEquals(List.of(ChemicalStack.EMPTY, INACTIVE_STRANGE_MATTER.asStack(50), ChemicalStack.EMPTY), brokenUnitDrop().containers());
        // The contamination is the 100 exotic matter alone; the 10 active strange matter does not
        // add to it.
        assertEquals(100, contamination());
    }

    @Test
    void dumpingExoticMatterWithTheDropperContaminates() {
        unit(300, 0);
        p.setItemInHand(MAIN_HAND, stack(MekanismItems.GAUGE_DROPPER, 1));
        // Dumps the unit's first tank through the dropper packet, as the player holding a gauge
        // dropper. All 300 exotic matter ends up as contamination.
        new PacketDropperUse(M, PacketDropperUse.DropperAction.DUMP, 0).handle(p);
        assertEquals(300, contamination());
    }

    @Test
    void dropOfOnlyHazardsCarriesNoChemicals() {
        unit(100, 0);
        assertNull(brokenUnitDrop());
    }

    @Test
    void itemsRefuseWrongBlocksAndFullCharges() {
        Config.CATALYST_CHARGE_PER_PELLET.set(3L);
        Config.CATALYST_MAX_CHARGE.set(5L);
        TileEntityChemicalCrystallizer m = machine();
        ItemStack pellets = stack(ANTIMATTER_CATALYST, 3);
        use(pellets, M);
        // The first pellet gives charge 3. A second 3 would make 6, which is capped at the maximum
        // of 5. The third pellet is then refused with CATALYST_FULL, and 1 of the 3 remains.
        assertEquals(CONSUME, use(pellets, M));
        assertEquals(5, AntimatterCatalyst.getCharge(m));
        assertEquals(FAIL, use(pellets, M));
        said(MBALang.CATALYST_FULL);
        assertEquals(1, pellets.getCount());
        TestWorld.place(level, E, SPS_CASING);
        for (ItemLike item : List.of(ANTIMATTER_CATALYST, STRANGE_ACCELERANT, SPS_FOCUSING_COIL, EXOTIC_FOCUSING_MATRIX, CONTAINMENT_LINING)) {
            ItemStack one = stack(item, 1);
            assertEquals(FAIL, use(one, E));
            assertEquals(1, one.getCount());
        }
    }

    @Test
    void spsUpgradesGoOneStepAtATime() {
        sps();
        // With no upgrades, a resonator is refused until the focusing matrix is in; a second
        // matrix is refused too.
        assertEquals(FAIL, use(STRANGE_RESONATOR, PORT));
        said(MBALang.SPS_UPGRADE_NEEDS_MATRIX);
        assertEquals(CONSUME, use(EXOTIC_FOCUSING_MATRIX, PORT));
        assertEquals(FAIL, use(EXOTIC_FOCUSING_MATRIX, PORT));
        said(MBALang.SPS_UPGRADE_ALREADY);
    }

    @Test
    void chargesCombineRoundUpAndTickApart() {
        Config.CATALYST_ENERGY_REDUCTION.set(0.9499);
        Config.CATALYST_CHARGE_PER_PELLET.set(1L);
        Config.ACCELERANT_SPEED.set(3.0);
        Config.ACCELERANT_CHARGE_PER_USE.set(3L);
        TileEntityChemicalCrystallizer m = machine();
        use(ANTIMATTER_CATALYST, M);
        use(STRANGE_ACCELERANT, M);
        // The base 400 times 3 squared for the accelerant is 3600. The catalyst leaves 1 - 0.9499
        // of that, which is 180.36, rounded up to 181.
        assertEquals(181, m.getEnergyPerTick());
        assertEquals(200 / 3.0, m.getTicksRequiredExact(), 1e-9);
        level.tick();
        // After one tick the catalyst's charge of 1 is gone, while the accelerant still has 2 of
        // its 3. Only the ninefold cost remains: 3600.
        assertEquals(2, StrangeAccelerant.getCharge(m));
        assertEquals(3600, m.getEnergyPerTick());
    }

    @Test
    void spsMultipliersFloorAtOneAndASpareCoilIsKept() {
        MekanismConfig.general.spsInputPerAntimatter.set(1);
        MekanismConfig.general.spsEnergyPerInput.set(5L);
        Config.SPS_MATRIX_COST_MULTIPLIER.set(0.05);
        Config.SPS_FOCUS_MULTIPLIER.set(0.05);
        Config.SPS_RESONATOR_ENERGY_MULTIPLIER.set(0.05);
        TileEntityMekanism port = sps(EXOTIC_FOCUSING_MATRIX, STRANGE_RESONATOR, SPS_FOCUSING_COIL);
        long charge = SPSFocus.getCharge(port);
        // Polonium per unit, 1 times 0.05 times 0.05, floors at 1. Energy per input, 5 times 0.05,
        // floors at 1 too. So the 4 energy turns 4 of the 10 polonium into 4 output.
        assertEquals(4, run(port, 10, 4));
        level.tick(40);
        // The coil's charge is unchanged after 40 ticks, so the spare coil is kept.
        assertEquals(charge, SPSFocus.getCharge(port));
    }
}
