/*
 * Exercises the exotic hazards end to end on a test level: chemical leaks released by breaking
 * filled machines, the contamination sources they create, damage and dose on mobs, block
 * conversion, and the antimatter charge explosion. Each test changes Config values and the shared
 * level, so the config spec is reset after every test. The helpers spill, add and solid all read
 * the level field, which a test may replace with a fresh level. Contamination is checked through
 * sources, which rounds magnitudes so that decayed values compare exactly.
 */
package com.welradex.mekanism_better_antimatter;

import static com.welradex.mekanism_better_antimatter.Config.*;
import static com.welradex.mekanism_better_antimatter.common.block.AntimatterChargeBlock.PRIMED;
import static com.welradex.mekanism_better_antimatter.common.block.StrangeMatterBlock.DEPTH;
import static com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry.*;
import static com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry.*;
import static com.welradex.mekanism_better_antimatter.common.hazard.ExoticHazard.*;
import static com.welradex.mekanism_better_antimatter.common.registry.ChemicalRegistry.*;
import static net.minecraft.world.entity.EntityType.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welradex.mekanism_better_antimatter.common.hazard.*;
import com.welradex.mekanism_better_antimatter.common.registry.ItemRegistry;
import java.util.List;
import java.util.function.Supplier;
import mekanism.api.*;
import mekanism.api.chemical.*;
import mekanism.api.radiation.IRadiationManager;
import mekanism.common.tile.base.TileEntityMekanism;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.*;

class HazardsTest {
    static final BlockPos P = new BlockPos(0, 64, 0);
    ServerLevel level = TestWorld.level();

    @AfterEach
    void reset() { SPEC.resetAll(); }

    BlockPos at(int x, int y, int z) { return P.offset(x, y, z); }
    BlockState state(BlockPos pos) { return level.getBlockState(pos); }
    void set(BlockPos pos, Block block) { level.setBlockAndUpdate(pos, block.defaultBlockState()); }

    /**
     * Places the machine and pours the stack into the first tank that takes all of it, since
     * anyMatch stops at the first empty remainder. It then breaks the machine, and the leak tests
     * rely on this removal to release whatever the tanks hold.
     */
    void spill(BlockPos pos, Supplier<? extends Block> machine, ChemicalStack stack) {
        TestWorld.<TileEntityMekanism>place(level, pos, machine).getChemicalTanks(null).stream()
            .anyMatch(tank -> tank.insert(stack, Action.EXECUTE, AutomationType.INTERNAL).isEmpty());
        level.removeBlock(pos, false);
    }

    <T extends Entity> T add(T entity, BlockPos pos, Block floor) {
        set(pos.offset(0, -1, 0), floor);
        // Centres the entity on the block in x and z, so it stands on the floor block just placed
        // below it.
        entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    LivingEntity mob(BlockPos pos, Block floor) { return add(ZOMBIE.create(level), pos, floor); }
    ItemEntity item(BlockPos pos, Block floor) { return add(new ItemEntity(level, 0, 0, 0, new ItemStack(COBBLESTONE), 0, 0, 0), pos, floor); }

    /**
     * Rounds each source magnitude to six decimals, so that a decayed value such as
     * 149.70000000001 compares equal to 149.7.
     */
    List<Double> sources(ServerLevel level) { return level.getData(EXOTIC_CONTAMINATION).getSources().stream().map(s -> Math.round(s.magnitude() * 1e6) / 1e6).toList(); }

    /**
     * Counts every non-air block in the cube from -r to r around P, so solid(3) scans 7 × 7 × 7
     * positions.
     */
    List<BlockState> solid(int r) {
        List<BlockState> found = new java.util.ArrayList<>();
        for (BlockPos pos : BlockPos.betweenClosed(at(-r, -r, -r), at(r, r, r))) if (!state(pos).isAir()) found.add(state(pos));
        return found;
    }

    @Test
    void exoticLeakContaminatesAndPersists() {
        HAZARD_MAX_RADIUS.set(4.0);
        HAZARD_BLOCKS_PER_SECOND.set(4096);
        spill(P, CONTAINMENT_UNIT, EXOTIC_MATTER.asStack(100));
        spill(at(2, 0, 0), EXOTIC_SCRUBBER, IMPURE_EXOTIC_MATTER.asStack(100));
        // The two spills, two blocks apart, are expected to end up as one source of 150 rather
        // than two entries.
        assertEquals(List.of(150.0), sources(level));
        set(at(0, 0, -1), OAK_LEAVES);
        set(at(0, 0, 1), GRASS_BLOCK);
        var zombie = mob(at(-1, 0, 0), STONE);
        level.tick(20);
        // 150 → 149.7 over 20 ticks is a factor of 0.998 for one second, the same factor the
        // dissolution test sees.
        assertEquals(List.of(149.7), sources(level));
        assertTrue(zombie.getHealth() < 20 && zombie.getData(EXOTIC_DOSE).dose() > 0);
        // Leaves next to the leak are removed and grass turns to coarse dirt.
        assertTrue(state(at(0, 0, -1)).isAir() && state(at(0, 0, 1)).is(COARSE_DIRT));
        var loaded = TestWorld.level();
        // Round-trips the level's attachments through serialization into a fresh level, so the
        // contamination must survive saving and loading.
        loaded.deserializeAttachments(level.registryAccess(), level.serializeAttachments(level.registryAccess()));
        assertEquals(List.of(149.7), sources(loaded));
    }

    @Test
    void rawDataLeakPlacesBlocks() {
        spill(P, MATTER_DIGITIZER, RAW_DATA.asStack(3000));
        // 3000 units of raw data leave exactly three placed blocks within radius 3.
        assertEquals(3, solid(3).size());
    }

    @Test
    void strangeMatterLeakConvertsSpreadsAndCollapses() {
        var zombie = mob(at(-1, 1, 0), STONE);
        var item = item(at(-1, 1, 0), STONE);
        set(at(-2, 0, 0), STONE);
        set(at(0, 0, 1), BEDROCK);
        set(at(0, 0, -1), WATER);
        // The crystallizer under the leak holds five cobblestone in its second slot, expected
        // later as a dropped stack of five at that spot.
        TestWorld.<TileEntityMekanism>place(level, at(0, -1, 0), EXOTIC_CRYSTALLIZER).getInventorySlots(null).get(1).setStack(new ItemStack(COBBLESTONE, 5));
        spill(P, CONTAINMENT_UNIT, ACTIVE_STRANGE_MATTER.asStack(1000));
        // 1000 units of active strange matter give the neighbouring block a depth of 5.
        assertEquals(5, state(at(-1, 0, 0)).getValue(DEPTH));
        // Bedrock and water are left unconverted.
        assertTrue(state(at(0, 0, 1)).is(BEDROCK) && state(at(0, 0, -1)).is(WATER));
        assertEquals(5, level.getEntitiesOfClass(ItemEntity.class, new AABB(at(0, -1, 0)), e -> true).get(0).getItem().getCount());
        level.tick(2 + 7 * 3);
        // One block further out the spread has a depth of 4 instead of 5.
        assertEquals(4, state(at(-2, 0, 0)).getValue(DEPTH));
        // The zombie has dropped from 20 to 12 health, while the item resting on strange matter
        // still exists.
        assertTrue(zombie.getHealth() == 12 && !item.isRemoved());
        level.tick(18);
        // 18 more ticks are enough for the item to be consumed.
        assertTrue(item.isRemoved());
        level.tick(305);
        // The converted block eventually collapses to air.
        assertTrue(state(at(-1, 0, 0)).isAir());
    }

    @Test
    void redstoneChargeAnnihilatesSphere() {
        set(at(0, -1, 0), BEDROCK);
        set(at(3, 0, 0), STONE);
        TestWorld.<ChestBlockEntity>place(level, at(-3, 0, 0), () -> CHEST).setItem(0, new ItemStack(COBBLESTONE, 5));
        set(at(0, 0, -4), ANTIMATTER_CHARGE.value());
        item(at(0, 0, 2), BEDROCK);
        LivingEntity near = mob(at(0, 0, 2), BEDROCK), far = mob(at(-5, 0, 0), STONE);
        set(P, ANTIMATTER_CHARGE.value());
        set(at(0, 1, 0), REDSTONE_BLOCK);
        // The redstone block placed above primes the charge.
        assertTrue(state(P).getValue(PRIMED));
        level.tick(40);
        // Removing and replacing the redstone block powers the charge a second time.
        level.removeBlock(at(0, 1, 0), false);
        set(at(0, 1, 0), REDSTONE_BLOCK);
        level.tick(39);
        assertFalse(state(P).isAir());
        // The fuse counts from the first priming: after 40 + 39 = 79 ticks the charge is still
        // there and the 80th tick sets it off, so powering it again does not restart the timer.
        level.tick();
        // Only three non-air blocks remain in the radius-6 cube, and the second charge four blocks
        // away is one of them, since it is still there and primed afterwards.
        assertEquals(3, solid(6).size());
        // Damage falls with distance: the mob two blocks away ends lower than the one five away,
        // which is still hurt.
        assertTrue(near.getHealth() < far.getHealth() && far.getHealth() < 20);
        // No dropped items survive within eight blocks.
        assertEquals(List.of(), level.getEntitiesOfClass(ItemEntity.class, new AABB(P).inflate(8), e -> true));
        assertTrue(IRadiationManager.INSTANCE.getRadiationLevel(level, P) > 0);
        // The blast primes the second charge instead of removing it, and that charge goes off 5
        // ticks later.
        assertTrue(state(at(0, 0, -4)).getValue(PRIMED));
        level.tick(5);
        assertTrue(state(at(0, 0, -4)).isAir());
    }

    @Test
    void curvesForStrengthRadiusDepthAndClearTime() {
        assertEquals(List.of(0.75, 13.0), List.of(strength(300), radius(100)));
        assertEquals(List.of(1, 5, 9), List.of(StrangeMatterLeak.depth(1), StrangeMatterLeak.depth(700), StrangeMatterLeak.depth(3000)));
        HAZARD_MAX_RADIUS.set(1.0);
        // With the maximum radius set to 1, even a magnitude of a million gives radius 2.
        assertEquals(2, radius(1e6));
        HAZARD_DECAY_PER_SECOND.set(0.5);
        HAZARD_MIN_MAGNITUDE.set(1.0);
        contaminate(level, P, 100);
        var c = Vec3.atCenterOf(P);
        // With a per-second factor of 0.5 and a minimum of 1, 100 × 0.5^6 ≈ 1.56 is still above
        // the minimum and 100 × 0.5^7 ≈ 0.78 is below it, which matches the expected 7 seconds.
        assertEquals(7, secondsUntilClear(level, c));
        HAZARD_DECAY_PER_SECOND.set(1.0);
        // A factor of 1.0 means no decay, reported as Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, secondsUntilClear(level, c));
    }

    @Test
    void sourcesMergeAndScrubWithinBudget() {
        double[] amounts = {0.8, 8, 2, 30, 5};
        int[] xs = {-9, 0, 3, 8, 6};
        // Nearby sources combine: 8 at x=0 and 2 at x=3 make 10, 30 at x=8 and 5 at x=6 make 35,
        // and 0.8 at x=-9 stays alone.
        for (int i = 0; i < 5; i++) contaminate(level, at(xs[i], 0, 0), amounts[i]);
        assertEquals(List.of(0.8, 10.0, 35.0), sources(level));
        // Scrubbing with radius 10, fraction 0.5 and budget 8 removes exactly the budget.
        assertEquals(8, level.getData(EXOTIC_CONTAMINATION).scrub(P, 10, 0.5, 8), 1e-9);
        // The lists fit taking half of each source until the budget runs out: 0.4 from the 0.8
        // source, which no longer appears, 5 from the 10, and the remaining 2.6 from the 35.
        assertEquals(List.of(5.0, 32.4), sources(level));
    }

    @Test
    void dissolutionFallsOffShieldsAndSwitchesOff() {
        contaminate(level, P, 100);
        // One second of the 0.998 factor brings 0.5005 to about 0.4995, and the list after 20
        // ticks shows this source gone.
        contaminate(level, at(30, 0, 0), 0.5005);
        LivingEntity bare = mob(at(-1, 0, 0), STONE), far = mob(at(0, 0, 5), STONE);
        // Armour stands are living entities, yet they take neither damage nor a dose attachment.
        LivingEntity gown = mob(at(1, 0, 0), STONE), stand = add(ARMOR_STAND.create(level), at(0, 0, -1), STONE);
        gown.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ItemRegistry.EXOTIC_HAZMAT_GOWN.get()));
        level.tick(20);
        assertTrue(bare.getHealth() < far.getHealth() && far.getHealth() < 20);
        // The exotic hazmat gown reduces the damage but does not remove it.
        assertTrue(bare.getHealth() < gown.getHealth() && gown.getHealth() < 20);
        assertTrue(stand.getHealth() == 20 && !stand.hasData(EXOTIC_DOSE));
        assertEquals(List.of(99.8), sources(level));
        // With the hazard disabled, the new 50 at x=30 adds no source and the mob takes no damage.
        // The existing source still decays from 99.8 to 99.6004 by the same 0.998 factor.
        HAZARD_ENABLED.set(false);
        contaminate(level, at(30, 0, 0), 50);
        var health = bare.getHealth();
        level.tick(20);
        assertEquals(health, bare.getHealth());
        assertEquals(List.of(99.6004), sources(level));
    }

    @Test
    void rawDataCapSuitabilityAndChance() {
        RAW_DATA_MAX_BLOCKS.set(40);
        RAW_DATA_SCATTER_RADIUS.set(4);
        spill(P, MATTER_DIGITIZER, RAW_DATA.asStack(1_000_000));
        // A million units are capped at the 40 configured blocks.
        assertEquals(40, solid(4).size());
        for (BlockState state : solid(4)) {
            Block block = state.getBlock();
            // Placed blocks are never block-entity, liquid or falling blocks, and never in the
            // NEVER tag.
            assertFalse(block instanceof EntityBlock || block instanceof LiquidBlock || block instanceof FallingBlock || state.is(RawDataLeak.NEVER));
        }
        // A fresh level keeps blocks from the capped spill out of the next scan; spill and solid
        // follow the reassigned field.
        level = TestWorld.level();
        RAW_DATA_SCATTER_RADIUS.set(0);
        // Twenty spills of 500 each with no scatter are checked within a band rather than an exact
        // count, so placement is treated as chance here.
        for (int i = 0; i < 20; i++) spill(at(i - 10, 0, 0), MATTER_DIGITIZER, RAW_DATA.asStack(500));
        int placed = solid(10).size();
        assertTrue(placed > 3 && placed < 17);
    }

    @Test
    void chargePlacedPoweredCanSpareBlocks() {
        CHARGE_DESTROYS_BLOCKS.set(false);
        set(at(0, 1, 0), REDSTONE_BLOCK);
        set(P, ANTIMATTER_CHARGE.value());
        level.tick(80);
        // With block destruction off, the charge still goes off and is gone, while the redstone
        // block beside it is kept.
        assertTrue(state(P).isAir() && state(at(0, 1, 0)).is(REDSTONE_BLOCK));
    }
}
