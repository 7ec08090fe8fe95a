/*
 * Each tick, tick asks canRun whether there is energy for one tick, enough antimatter and polonium
 * for a whole cycle, and room for a whole cycle's output; only then does it pay that tick's energy
 * and add one to cycleProgress. Inputs are taken and output added together in finishCycle, once
 * progress reaches the configured cycle length. While blocked, progress decays by one per tick
 * instead of resetting. The capacity suppliers and per-cycle amounts all read cores when called,
 * so a new core count applies to each of them.
 */
package com.welradex.mekanism_better_antimatter.common.multiblock.data;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.registry.ChemicalRegistry;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.math.MathUtils;
import mekanism.common.capabilities.chemical.VariableCapacityChemicalTank;
import mekanism.common.capabilities.energy.VariableCapacityEnergyContainer;
import mekanism.common.inventory.container.sync.dynamic.ContainerSync;
import mekanism.common.lib.multiblock.IValveHandler;
import mekanism.common.lib.multiblock.MultiblockData;
import mekanism.common.registries.MekanismChemicals;
import mekanism.common.util.MekanismUtils;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Each cycle converts antimatter plus polonium into exotic matter. Capacities, energy use and
 * per-cycle amounts scale with the number of cores.
 */
public class CondenserMultiblockData extends MultiblockData implements IValveHandler {

    /**
     * Per-core sizes; with cores = 3 the antimatter tank holds 3,000, polonium 30,000 and output
     * 3,000.
     */
    private static final long ANTIMATTER_CAPACITY_PER_CORE = 1_000L;
    private static final long POLONIUM_CAPACITY_PER_CORE = 10_000L;
    private static final long OUTPUT_CAPACITY_PER_CORE = 1_000L;

    @ContainerSync
    public int cores = 1;
    @ContainerSync
    public IChemicalTank antimatterTank;
    @ContainerSync
    public IChemicalTank poloniumTank;
    @ContainerSync
    public IChemicalTank exoticMatterTank;
    @ContainerSync
    public VariableCapacityEnergyContainer energyContainer;
    /**
     * Ticks of work in the current cycle, counted up from 0 toward CONDENSER_CYCLE_TICKS.
     */
    @ContainerSync
    private int cycleProgress;
    @ContainerSync
    private boolean running;

    public CondenserMultiblockData(BlockEntity tile) {
        super(tile);
        chemicalTanks.add(antimatterTank = VariableCapacityChemicalTank.input(this, () -> ANTIMATTER_CAPACITY_PER_CORE * cores,
              stack -> stack.is(MekanismChemicals.ANTIMATTER), createSaveAndComparator()));
        chemicalTanks.add(poloniumTank = VariableCapacityChemicalTank.input(this, () -> POLONIUM_CAPACITY_PER_CORE * cores,
              stack -> stack.is(MekanismChemicals.POLONIUM), ChemicalAttributeValidator.ALWAYS_ALLOW, this));
        chemicalTanks.add(exoticMatterTank = VariableCapacityChemicalTank.output(this, () -> OUTPUT_CAPACITY_PER_CORE * cores,
              stack -> stack.is(ChemicalRegistry.EXOTIC_MATTER), this));
        // The buffer holds 200 ticks of use, so it grows with cores; at 50 per tick it holds
        // 10,000.
        energyContainers.add(energyContainer = VariableCapacityEnergyContainer.input(
              () -> energyPerTick() * 200L, this));
    }

    @Override
    public boolean tick(Level world) {
        boolean needsPacket = super.tick(world);
        // Cleared first so running is true only on ticks that actually did work.
        running = false;
        if (canRun()) {
            // Energy is paid per tick, inputs only at cycle end, so a stalled cycle has spent
            // energy but no chemicals.
            energyContainer.extract(energyPerTick(), Action.EXECUTE, AutomationType.INTERNAL);
            running = true;
            cycleProgress++;
            // Uses >= so a cycle length lowered mid-cycle still completes.
            if (cycleProgress >= Config.CONDENSER_CYCLE_TICKS.get()) {
                finishCycle();
                cycleProgress = 0;
            }
        } else if (cycleProgress > 0) {
            // Stalled progress falls back gradually; 50 ticks in, after 10 blocked ticks, leaves
            // 40.
            cycleProgress = Math.max(0, cycleProgress - 1);
        }
        return needsPacket;
    }

    private boolean canRun() {
        // Every check here simulates, so nothing is taken unless all of them pass.
        if (energyContainer.extract(energyPerTick(), Action.SIMULATE, AutomationType.INTERNAL) < energyPerTick()) {
            return false;
        }
        long antimatter = antimatterPerCycle();
        long polonium = poloniumPerCycle();
        long output = outputPerCycle();
        return antimatterTank.extract(antimatter, Action.SIMULATE, AutomationType.INTERNAL).getAmount() >= antimatter
              && poloniumTank.extract(polonium, Action.SIMULATE, AutomationType.INTERNAL).getAmount() >= polonium
              && exoticMatterTank.getNeeded() >= output;
    }

    /**
     * Runs only in a tick where canRun has just confirmed the inputs and output room.
     */
    private void finishCycle() {
        antimatterTank.extract(antimatterPerCycle(), Action.EXECUTE, AutomationType.INTERNAL);
        poloniumTank.extract(poloniumPerCycle(), Action.EXECUTE, AutomationType.INTERNAL);
        exoticMatterTank.insert(ChemicalRegistry.EXOTIC_MATTER.asStack(outputPerCycle()), Action.EXECUTE, AutomationType.INTERNAL);
    }

    public long energyPerTick() {
        // Multiplies as double and clamps, so a large config value times cores saturates at the
        // long limit.
        return MathUtils.clampToLong(Config.CONDENSER_ENERGY_PER_CORE.get() * (double) cores);
    }

    public long antimatterPerCycle() {
        return Config.CONDENSER_ANTIMATTER_PER_CYCLE.get() * cores;
    }

    public long poloniumPerCycle() {
        return Config.CONDENSER_POLONIUM_PER_CYCLE.get() * cores;
    }

    public long outputPerCycle() {
        return Config.CONDENSER_OUTPUT_PER_CYCLE.get() * cores;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Fraction of the current cycle completed.
     */
    public double getCycleFraction() {
        // With a 100-tick cycle and 30 ticks done this gives 0.3.
        return cycleProgress / (double) Config.CONDENSER_CYCLE_TICKS.get();
    }

    @Override
    protected int getMultiblockRedstoneLevel() {
        return MekanismUtils.redstoneLevelFromContents(exoticMatterTank.getStored(), exoticMatterTank.getCapacity());
    }
}
