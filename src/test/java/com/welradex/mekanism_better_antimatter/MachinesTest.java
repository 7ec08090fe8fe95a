/*
 * Tests the mod's machines at one block position of a test level: the annihilation chamber, exotic
 * crystallizer, containment unit, matter digitizer and the two scrubbers. Chemicals and energy
 * enter through the capabilities on the top face, as a pipe or cable would feed them. Each test
 * then runs ticks and checks tanks, energy and status. Config values, the black hole field and the
 * crystallizing recipes are shared across tests, so reset restores all three after every test.
 */
package com.welradex.mekanism_better_antimatter;

import static com.welradex.mekanism_better_antimatter.Config.*;
import static com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry.*;
import static com.welradex.mekanism_better_antimatter.common.registry.ChemicalRegistry.*;
import static mekanism.api.Action.EXECUTE;
import static mekanism.common.registries.MekanismChemicals.*;
import static org.junit.jupiter.api.Assertions.*;

import com.welradex.mekanism_better_antimatter.common.blackhole.BlackHoleField;
import com.welradex.mekanism_better_antimatter.common.block_entity.*;
import com.welradex.mekanism_better_antimatter.common.block_entity.ScrubberBlockEntity.Status;
import com.welradex.mekanism_better_antimatter.common.hazard.ExoticContaminationData;
import com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry;
import java.util.function.Supplier;
import mekanism.api.AutomationType;
import mekanism.api.providers.IChemicalProvider;
import mekanism.api.radiation.IRadiationManager;
import mekanism.api.recipes.ChemicalCrystallizerRecipe;
import mekanism.api.recipes.ingredients.ChemicalStackIngredient;
import mekanism.common.capabilities.Capabilities;
import mekanism.common.recipe.MekanismRecipeType;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.tile.base.TileEntityMekanism.RedstoneControl;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidStack;
import org.junit.jupiter.api.*;

class MachinesTest {
    private static final BlockPos AT = new BlockPos(0, 64, 0);
    private static final IRadiationManager RAD = IRadiationManager.INSTANCE;
    private final net.minecraft.server.level.ServerLevel level = TestWorld.level();

    @AfterEach
    void reset() {
        SPEC.resetAll();
        BlackHoleField.clear();
        MekanismRecipeType.CRYSTALLIZING.clearRecipes();
    }

    <T extends TileEntityMekanism> T place(Supplier<? extends Block> block) {
        return TestWorld.place(level, AT, block);
    }

    /**
     * Inserts through the chemical capability on the top face and returns the amount left over, so
     * a full rejection returns the whole amount.
     */
    long pipe(IChemicalProvider chemical, long amount) {
        return Capabilities.CHEMICAL.getCapability(level, AT, Direction.UP).insertChemical(chemical.asStack(amount), EXECUTE).getAmount();
    }

    /**
     * Energy goes in the same way, and the result of the insert is ignored.
     */
    void charge(long energy) {
        Capabilities.ENERGY.getCapability(level, AT, Direction.UP).insertEnergy(energy, EXECUTE);
    }

    void water(AnnihilationChamberBlockEntity c, int amount) {
        c.waterTank.insert(new FluidStack(Fluids.WATER, amount), EXECUTE, AutomationType.EXTERNAL);
    }

    /**
     * Inserts stone into slot 0 as external automation would.
     */
    void items(TileEntityMekanism tile, int count) {
        tile.getInventorySlots(null).get(0).insertItem(new ItemStack(Items.STONE, count), EXECUTE, AutomationType.EXTERNAL);
    }

    /**
     * Sets the decay factor to 1.0 so contamination does not fade on its own and any loss comes
     * from the scrubber alone, then returns the level's contamination data.
     */
    ExoticContaminationData contamination() {
        HAZARD_DECAY_PER_SECOND.set(1.0);
        return level.getData(AttachmentTypeRegistry.EXOTIC_CONTAMINATION);
    }

    @Test
    void chamberEmptiesWaterBucketsIntoItsTank() {
        AnnihilationChamberBlockEntity c = place(ANNIHILATION_CHAMBER);
        c.getInventorySlots(null).get(1).setStack(new ItemStack(Items.WATER_BUCKET));
        level.tick();
        // A water bucket in slot 1 is emptied into the tank as 1000 mB, and the empty bucket comes
        // out in slot 2.
        assertEquals(1000, c.waterTank.getFluidAmount());
        assertEquals(Items.BUCKET, c.getInventorySlots(null).get(2).getStack().getItem());
    }

    @Test
    void chamberBurnsACycleIntoItsFront() {
        AnnihilationChamberBlockEntity c = place(ANNIHILATION_CHAMBER);
        // The sink is placed on the chamber's front face, where the chamber sends its energy.
        ExoticCrystallizerBlockEntity sink = TestWorld.place(level, AT.relative(c.getDirection()), EXOTIC_CRYSTALLIZER);
        pipe(ANTIMATTER, 1000);
        water(c, 20_000);
        level.tick(200);
        // One cycle over 200 ticks uses 1 antimatter and 10,000 mB of water and yields
        // 2,000,000,000 in all: 800,000,000 went to the sink and 1,200,000,000 stayed in the
        // chamber.
        assertEquals(999, c.antimatterTank.getStored());
        assertEquals(10_000, c.waterTank.getFluidAmount());
        assertEquals(800_000_000L, sink.getEnergyContainer().getEnergy());
        assertEquals(1_200_000_000L, c.getEnergyContainer().getEnergy());
        // The comparator output reflects the stored energy, and the chamber stays active.
        assertEquals(14, c.getCurrentRedstoneLevel());
        assertTrue(c.getActive());
    }

    @Test
    void chamberPaysRemainderLastAndShortfallTakesNothing() {
        ANNIHILATION_CYCLE_TICKS.set(4);
        ANNIHILATION_ANTIMATTER_PER_CYCLE.set(7L);
        ANNIHILATION_WATER_PER_CYCLE.set(10);
        ANNIHILATION_ENERGY_PER_CYCLE.set(400L);
        AnnihilationChamberBlockEntity c = place(ANNIHILATION_CHAMBER);
        pipe(ANTIMATTER, 100);
        water(c, 9);
        level.tick(4);
        // The figures equal three ticks of floored shares: 7/4 → 1 antimatter, 10/4 → 2 water and
        // 400/4 → 100 energy, giving 97, 3 and 300. On the fourth tick the water due exceeds the 3
        // mB left, so nothing is taken and progress reads 0.
        assertEquals(97, c.antimatterTank.getStored());
        assertEquals(3, c.waterTank.getFluidAmount());
        assertEquals(300, c.getEnergyContainer().getEnergy());
        assertEquals(0, c.getCycleProgress());
    }

    @Test
    void chamberStallsWhenFull() {
        ANNIHILATION_ENERGY_CAPACITY.set(20_000_000L);
        AnnihilationChamberBlockEntity c = place(ANNIHILATION_CHAMBER);
        pipe(ANTIMATTER, 10);
        water(c, 1000);
        level.tick(8);
        // With the energy buffer at 20,000,000, the chamber fills and stops after using 100 mB of
        // water, then goes inactive.
        assertEquals(900, c.waterTank.getFluidAmount());
        assertFalse(c.getActive());
    }

    @Test
    void crystallizerMultipliesRecipeOutput() {
        MekanismRecipeType.CRYSTALLIZING.addRecipe(Mekanism_better_antimatter.rl("lithium"),
            new ChemicalCrystallizerRecipe(ChemicalStackIngredient.of(LITHIUM.get(), 200), new ItemStack(Items.GLASS)));
        ExoticCrystallizerBlockEntity c = place(EXOTIC_CRYSTALLIZER);
        // Hydrogen matches no recipe here and is refused in full, so the whole 100 comes back.
        assertEquals(100, pipe(HYDROGEN, 100));
        pipe(LITHIUM, 500);
        pipe(EXOTIC_MATTER, 10);
        charge(800_000_000L);
        level.tick(100);
        // One recipe run consumes 200 of the 500 lithium and 1 exotic matter, and yields 2 glass
        // instead of 1.
        assertEquals(2, c.getInventorySlots(null).get(1).getCount());
        assertEquals(300, c.slurryTank.getStored());
        assertEquals(9, c.exoticMatterTank.getStored());
    }

    @Test
    void containmentActivatesInFieldCappedByStockAndRoom() {
        CONTAINMENT_CAPACITY.set(1000L);
        BLACKHOLE_ACTIVATION_RATE.set(30L);
        ContainmentUnitBlockEntity u = place(CONTAINMENT_UNIT);
        pipe(INACTIVE_STRANGE_MATTER, 20);
        // A black hole 17 blocks away is out of range; at 16 blocks the unit activates.
        BlackHoleField.report(level, AT.offset(17, 0, 0));
        level.tick(5);
        assertEquals(0, u.activeTank.getStored());
        assertFalse(u.getActive());
        BlackHoleField.report(level, AT.offset(16, 0, 0));
        level.tick();
        // With only 20 inactive in stock, the rate of 30 is capped at 20.
        assertEquals(20, u.activeTank.getStored());
        assertTrue(u.getActive());
        pipe(INACTIVE_STRANGE_MATTER, 1000);
        pipe(ACTIVE_STRANGE_MATTER, 965);
        level.tick();
        // The active tank now holds 985 of 1000, so only the 15 units of room are converted,
        // leaving 985 inactive.
        assertEquals(1000, u.activeTank.getStored());
        assertEquals(985, u.inactiveTank.getStored());
    }

    @Test
    void digitizerMakesRawData() {
        MatterDigitizerBlockEntity d = place(MATTER_DIGITIZER);
        items(d, 2);
        pipe(ACTIVE_STRANGE_MATTER, 10);
        charge(20_000_000_000L);
        level.tick(40);
        // In 40 ticks one of the two items is processed, costing 1 strange matter and
        // 4,000,000,000 energy and yielding 100 raw data.
        assertEquals(100, d.dataTank.getStored());
        assertEquals(9, d.strangeMatterTank.getStored());
        assertEquals(1, d.getInventorySlots(null).get(0).getCount());
        assertEquals(16_000_000_000L, d.getEnergyContainer().getEnergy());
    }

    @Test
    void digitizerNeedsMatterAndRoom() {
        DIGITIZER_DATA_PER_ITEM.set(40_000L);
        MatterDigitizerBlockEntity d = place(MATTER_DIGITIZER);
        items(d, 3);
        charge(20_000_000_000L);
        level.tick(40);
        // Without strange matter no item is processed.
        assertEquals(3, d.getInventorySlots(null).get(0).getCount());
        pipe(ACTIVE_STRANGE_MATTER, 2);
        level.tick(80);
        // Only one item is processed even though one unit of strange matter remains, and the
        // machine goes inactive.
        assertEquals(40_000, d.dataTank.getStored());
        assertEquals(1, d.strangeMatterTank.getStored());
        assertEquals(2, d.getInventorySlots(null).get(0).getCount());
        assertFalse(d.getActive());
    }

    @Test
    void radiationScrubberCollectsWaste() {
        RadiationScrubberBlockEntity s = place(RADIATION_SCRUBBER);
        charge(400_001);
        RAD.radiate(level, AT.offset(3, 0, 0), 10);
        level.tick(20);
        // 20 ticks collect 20 mB and leave the source at 9.8 times a factor of 0.995.
        assertEquals(20, s.outputTank.getStored());
        assertEquals(9.8 * 0.995, RAD.getRadiationSources(level, 0, 0).get(0).getMagnitude(), 1e-9);
    }

    @Test
    void fadingSourceRemovedFarOneSpared() {
        RADIATION_SCRUBBER_MB_PER_SIEVERT.set(1_000_000.0);
        RadiationScrubberBlockEntity s = place(RADIATION_SCRUBBER);
        charge(400_001);
        // A source of 1.01e-5 at a million mB per sievert gives 10 mB and is removed entirely. The
        // source 17 blocks up is untouched by the scrubber and shows only the 0.995 factor.
        RAD.radiate(level, AT.offset(1, 0, 0), 1.01e-5);
        RAD.radiate(level, AT.offset(0, 17, 0), 5);
        level.tick(20);
        assertEquals(10, s.outputTank.getStored());
        assertEquals(5 * 0.995, RAD.getRadiationSources(level, 0, 0).get(0).getMagnitude(), 1e-9);
    }

    @Test
    void exoticScrubberCollectsAndCarriesFractions() {
        ExoticScrubberBlockEntity s = place(EXOTIC_SCRUBBER);
        charge(4_000_001);
        contamination().contaminate(AT.offset(2, 0, 0), 75);
        level.tick(60);
        // Three seconds at 2% each take 75 − 75 × 0.98³ ≈ 4.41, while the tank shows 4 whole
        // units.
        assertEquals(4, s.outputTank.getStored());
        assertTrue(s.outputTank.getStack().is(IMPURE_EXOTIC_MATTER));
        assertEquals(75 * 0.98 * 0.98 * 0.98, contamination().magnitudeWithin(AT, 16), 1e-9);
    }

    @Test
    void scrubberStatusOrder() {
        SCRUBBER_CAPACITY.set(1L);
        SCRUBBER_FRACTION_PER_SECOND.set(0.5);
        ExoticScrubberBlockEntity s = place(EXOTIC_SCRUBBER);
        charge(20_000);
        level.tick(20);
        // With power and no contamination the status is CLEAN.
        assertEquals(Status.CLEAN, s.getStatus());
        contamination().contaminate(AT, 3);
        level.tick(21);
        assertEquals(1, s.outputTank.getStored());
        // Half of 3 units would be 1.5, but the one-unit tank stops at 1 and reports TANK_FULL.
        assertEquals(Status.TANK_FULL, s.getStatus());
        s.outputTank.extract(1, EXECUTE, AutomationType.EXTERNAL);
        level.tick(19);
        // After the tank is emptied the energy has run out and NO_POWER is reported, with the
        // source keeping the 2 left of its 3.
        assertEquals(Status.NO_POWER, s.getStatus());
        assertEquals(2, contamination().magnitudeWithin(AT, 16), 1e-9);
        s.setControlType(RedstoneControl.HIGH);
        level.tick();
        // Redstone control HIGH with no signal reports DISABLED, and the machine goes inactive.
        assertEquals(Status.DISABLED, s.getStatus());
        assertFalse(s.getActive());
    }
}
