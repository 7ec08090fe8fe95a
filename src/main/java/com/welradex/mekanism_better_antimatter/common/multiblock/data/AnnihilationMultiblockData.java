/*
 * Runs a reactor multiblock that turns antimatter and water into stored energy each tick. It heats
 * its casing in proportion to the energy made and cools it by turning sodium coolant into
 * superheated sodium. tick drives the order: a meltdown check first, then production scaled by a
 * temperature throttle, then cooling, then pushing energy to the port targets gathered by
 * updateEjectors. Tank and energy capacities scale with cores, and onCreated scales the heat
 * capacity by structure size. cycleProgress is shared by produce and sliceForTick to spread each
 * cycle's fuel across its ticks.
 */
package com.welradex.mekanism_better_antimatter.common.multiblock.data;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.block_entity.AnnihilationPortBlockEntity;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.math.MathUtils;
import mekanism.common.capabilities.chemical.VariableCapacityChemicalTank;
import mekanism.common.capabilities.energy.VariableCapacityEnergyContainer;
import mekanism.common.capabilities.fluid.VariableCapacityFluidTank;
import mekanism.common.capabilities.heat.VariableHeatCapacitor;
import mekanism.common.integration.energy.BlockEnergyCapabilityCache;
import mekanism.common.inventory.container.sync.dynamic.ContainerSync;
import mekanism.common.lib.multiblock.IValveHandler;
import mekanism.common.lib.multiblock.MultiblockData;
import mekanism.common.registries.MekanismChemicals;
import mekanism.common.util.CableUtils;
import mekanism.common.util.MekanismUtils;
import mekanism.common.util.WorldUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

public class AnnihilationMultiblockData extends MultiblockData implements IValveHandler {

    /**
     * Heat capacity per structure block; onCreated multiplies it by the block count, so larger
     * shells heat more slowly.
     */
    private static final double CASING_HEAT_CAPACITY = 1_000D;
    private static final long COOLANT_CAPACITY_PER_CORE = 8_000L;
    private static final long ANTIMATTER_CAPACITY_PER_CORE = 1_000L;
    private static final int WATER_CAPACITY_PER_CORE = 128_000;

    private final List<BlockEnergyCapabilityCache> energyOutputTargets = new ArrayList<>();

    @ContainerSync
    public IChemicalTank antimatterTank;
    @ContainerSync
    public IChemicalTank coolantTank;
    @ContainerSync
    public IChemicalTank heatedCoolantTank;
    @ContainerSync
    public VariableCapacityFluidTank waterTank;
    @ContainerSync
    public VariableCapacityEnergyContainer energyContainer;
    @ContainerSync
    public VariableHeatCapacitor heatCapacitor;

    /**
     * Every capacity supplier reads this field, so all tanks and the energy buffer resize with it.
     */
    @ContainerSync
    public int cores = 1;
    private double biomeAmbientTemp = 300D;

    @ContainerSync
    private int cycleProgress;
    @ContainerSync
    private long lastGenerationRate;

    /**
     * Only the antimatter tank uses the save-and-comparator listener, which keeps the redstone
     * output from getMultiblockRedstoneLevel in step with its contents.
     */
    public AnnihilationMultiblockData(BlockEntity tile) {
        super(tile);
        chemicalTanks.add(antimatterTank = VariableCapacityChemicalTank.input(this, () -> ANTIMATTER_CAPACITY_PER_CORE * cores,
                stack -> stack.is(MekanismChemicals.ANTIMATTER), createSaveAndComparator()));
        chemicalTanks.add(coolantTank = VariableCapacityChemicalTank.input(this, () -> COOLANT_CAPACITY_PER_CORE * cores,
                stack -> stack.is(MekanismChemicals.SODIUM), this));
        chemicalTanks.add(heatedCoolantTank = VariableCapacityChemicalTank.output(this, () -> COOLANT_CAPACITY_PER_CORE * cores,
                stack -> stack.is(MekanismChemicals.SUPERHEATED_SODIUM), this));
        fluidTanks.add(waterTank = VariableCapacityFluidTank.input(this, () -> WATER_CAPACITY_PER_CORE * cores,
                fluid -> fluid.is(FluidTags.WATER), this));
        // Holds ten per-core cycles per core; with a scaling exponent of 1.5 and 4 cores, a cycle
        // makes 8x the per-core energy against 40x capacity, so five cycles fit.
        energyContainers.add(energyContainer = VariableCapacityEnergyContainer
                .output(() -> Config.REACTOR_ENERGY_PER_CORE.get() * 10L * cores, this));
        heatCapacitors.add(heatCapacitor = VariableHeatCapacitor.create(CASING_HEAT_CAPACITY, () -> biomeAmbientTemp, this));
    }

    @Override
    public void onCreated(Level world) {
        super.onCreated(world);
        // Sets the temperature the capacitor settles to and that cool and breachContainment
        // measure against.
        biomeAmbientTemp = calculateAverageAmbientTemperature(world);
        heatCapacitor.setHeatCapacity(CASING_HEAT_CAPACITY * locations.size(), true);
    }

    @Override
    public boolean tick(Level world) {
        boolean needsPacket = super.tick(world);

        double temperature = heatCapacitor.getTemperature();
        // Checked before production, so the tick that reaches the limit makes nothing and forces a
        // sync packet.
        if (temperature >= Config.MELTDOWN_TEMPERATURE.get()) {
            breachContainment(world);
            return true;
        }

        // Reset every tick, so the reported rate drops to zero whenever produce skips or bails
        // out.
        lastGenerationRate = 0L;
        double throttle = throttleFactor(temperature);
        if (throttle > 0 && !antimatterTank.isEmpty() && !waterTank.isEmpty()) {
            produce(throttle);
        } else {
            // Idle ticks restart the cycle, so the remainder tick in sliceForTick comes only after
            // cycleTicks consecutive producing ticks.
            cycleProgress = 0;
        }
        // Cooling runs even while production is stopped, so an overheated idle reactor can still
        // cool down.
        cool();

        if (!energyOutputTargets.isEmpty() && !energyContainer.isEmpty()) {
            CableUtils.emit(energyOutputTargets, energyContainer);
        }
        return needsPacket;
    }

    /**
     * 1.0 at or below the throttle threshold; linearly down to 0.0 at the meltdown threshold.
     */
    private double throttleFactor(double temperature) {
        // With throttle at 1000 K and meltdown at 2000 K, a temperature of 1500 K gives 1 -
        // 500/1000 = 0.5.
        double throttleTemp = Config.THROTTLE_TEMPERATURE.get();
        if (temperature <= throttleTemp) {
            return 1;
        }
        double meltdownTemp = Config.MELTDOWN_TEMPERATURE.get();
        if (temperature >= meltdownTemp) {
            return 0;
        }
        return 1 - (temperature - throttleTemp) / (meltdownTemp - throttleTemp);
    }

    private void produce(double throttle) {
        int cycleTicks = Config.REACTOR_CYCLE_TICKS.get();
        long energyThisTick = (long) ((double) energyPerCycle() / cycleTicks * throttle);
        // Production is all-or-nothing: if the buffer can't take the whole tick's energy, no fuel
        // is used.
        if (energyThisTick <= 0 || energyContainer.insert(energyThisTick, Action.SIMULATE, AutomationType.INTERNAL) != 0) {
            return;
        }
        // The throttle scales only the energy; the fuel taken per tick is the same at any
        // temperature.
        long antimatter = sliceForTick(antimatterPerCycle(), cycleTicks);
        // Narrowed to int because the fluid tank works in int amounts.
        int water = (int) sliceForTick(waterPerCycle(), cycleTicks);
        if (antimatterTank.extract(antimatter, Action.SIMULATE, AutomationType.INTERNAL).getAmount() < antimatter
                || waterTank.extract(water, Action.SIMULATE, AutomationType.INTERNAL).getAmount() < water) {
            return;
        }

        if (antimatter > 0) {
            antimatterTank.extract(antimatter, Action.EXECUTE, AutomationType.INTERNAL);
        }
        if (water > 0) {
            waterTank.extract(water, Action.EXECUTE, AutomationType.INTERNAL);
        }
        energyContainer.insert(energyThisTick, Action.EXECUTE, AutomationType.INTERNAL);
        lastGenerationRate = energyThisTick;
        cycleProgress = (cycleProgress + 1) % cycleTicks;

        // Multiplying by the heat capacity makes the rise about kelvin degrees whatever the
        // structure size; at 20 per gigajoule, 500,000,000 energy units add 10 K.
        double kelvin = Config.HEAT_PER_GIGAJOULE.get() * (energyThisTick / 1_000_000_000.0);
        heatCapacitor.handleHeat(kelvin * heatCapacitor.getHeatCapacity());
    }

    private void cool() {
        double excess = heatCapacitor.getTemperature() - biomeAmbientTemp;
        if (excess <= 0 || coolantTank.isEmpty()) {
            return;
        }
        double heatPerMb = Config.COOLANT_HEAT_PER_MB.get();
        // With an excess of 250 K and 100 K per mB, ceil gives 3 mB, which removes 300 K and
        // leaves the casing 50 K below ambient.
        long wanted = MathUtils.clampToLong(Math.ceil(excess / heatPerMb));
        long available = Math.min(wanted, coolantTank.getStored());
        // A full output tank stops cooling entirely, because toBoil becomes zero.
        long room = heatedCoolantTank.getNeeded();
        long toBoil = Math.min(available, room);
        if (toBoil <= 0) {
            return;
        }
        coolantTank.extract(toBoil, Action.EXECUTE, AutomationType.INTERNAL);
        heatedCoolantTank.insert(MekanismChemicals.SUPERHEATED_SODIUM.asStack(toBoil), Action.EXECUTE, AutomationType.INTERNAL);
        heatCapacitor.handleHeat(-toBoil * heatPerMb * heatCapacitor.getHeatCapacity());
    }

    /**
     * Spreads a per-cycle quantity across the cycle, putting the rounding remainder on the last tick.
     */
    private long sliceForTick(long perCycle, int cycleTicks) {
        // For 10 units over 4 ticks, base is 2 and remainder 2: ticks 0 to 2 take 2 and tick 3
        // takes 4, for 10 in all.
        long base = perCycle / cycleTicks;
        long remainder = perCycle % cycleTicks;
        return cycleProgress == cycleTicks - 1 ? base + remainder : base;
    }

    private void breachContainment(Level world) {
        // The center is taken before the interior is cleared and is used for the explosion.
        BlockPos center = getBounds().getCenter();
        antimatterTank.setEmpty();
        coolantTank.setEmpty();
        heatedCoolantTank.setEmpty();
        waterTank.setEmpty();
        energyContainer.setEmpty();
        // Resetting heat to ambient keeps the next tick from seeing meltdown temperature again.
        heatCapacitor.handleHeat(-(heatCapacitor.getTemperature() - biomeAmbientTemp) * heatCapacitor.getHeatCapacity());

        for (BlockPos pos : internalLocations) {
            world.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        }
        if (Config.CONTAINMENT_EXPLOSION.get()) {
            world.explode(null, center.getX() + 0.5, center.getY() + 0.5, center.getZ() + 0.5,
                    Config.CONTAINMENT_EXPLOSION_RADIUS.get().floatValue(), Level.ExplosionInteraction.BLOCK);
        }
    }

    @Override
    protected void updateEjectors(Level world) {
        // Rebuilt from scratch on each call; valves whose block isn't an annihilation port add no
        // targets.
        energyOutputTargets.clear();
        for (IValveHandler.ValveData valve : valves) {
            AnnihilationPortBlockEntity port = WorldUtils.getTileEntity(AnnihilationPortBlockEntity.class, world, valve.location);
            if (port != null) {
                port.addEnergyTargetCapability(energyOutputTargets, valve.side);
            }
        }
    }

    public long energyPerCycle() {
        // Superlinear for exponents above 1: 8 cores at 1.2 give about 12.13 times the per-core
        // energy; clampToLong keeps huge results from overflowing.
        double scaled = Math.pow(cores, Config.REACTOR_SCALING_EXPONENT.get());
        return MathUtils.clampToLong(Config.REACTOR_ENERGY_PER_CORE.get() * scaled);
    }

    public long antimatterPerCycle() {
        return Config.REACTOR_ANTIMATTER_PER_CORE.get() * cores;
    }

    public long waterPerCycle() {
        // Widened to long before multiplying by cores so the product doesn't wrap in int
        // arithmetic.
        return (long) Config.REACTOR_WATER_PER_CORE.get() * cores;
    }

    public long getLastGenerationRate() {
        return lastGenerationRate;
    }

    public double getTemperature() {
        return heatCapacitor.getTemperature();
    }

    @Override
    protected int getMultiblockRedstoneLevel() {
        return MekanismUtils.redstoneLevelFromContents(antimatterTank.getStored(), antimatterTank.getCapacity());
    }
}
