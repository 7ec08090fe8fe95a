package com.welradex.mekanism_better_antimatter.common.multiblock.data;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.registry.ChemicalRegistry;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.math.MathUtils;
import mekanism.common.capabilities.chemical.VariableCapacityChemicalTank;
import mekanism.common.capabilities.energy.VariableCapacityEnergyContainer;
import mekanism.common.inventory.container.sync.dynamic.ContainerSync;
import mekanism.common.lib.multiblock.IValveHandler;
import mekanism.common.lib.multiblock.MultiblockData;
import mekanism.common.util.MekanismUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Consumes energy and exotic matter each cycle to produce inactive strange matter. It only runs
 * while it can see the sky (unless a captured star is present), and runs faster at higher altitude.
 */
public class CollectorMultiblockData extends MultiblockData implements IValveHandler {

    private static final long EXOTIC_CAPACITY_PER_LENS = 10_000L;
    private static final long OUTPUT_CAPACITY_PER_LENS = 1_000L;
    /** Altitude above which the altitude bonus starts to apply. */
    private static final int SEA_LEVEL = 62;

    @ContainerSync
    public int lenses = 1;
    @ContainerSync
    public IChemicalTank exoticMatterTank;
    @ContainerSync
    public IChemicalTank strangeMatterTank;
    /** When set, the collector runs at the configured star speed regardless of sky, weather and time. */
    @ContainerSync
    public boolean hasCapturedStar;
    @ContainerSync
    public VariableCapacityEnergyContainer energyContainer;
    @ContainerSync
    private boolean collecting;
    @ContainerSync
    private double cycleProgress;

    public CollectorMultiblockData(BlockEntity tile) {
        super(tile);
        // The suppliers read lenses on every call, so changing the lens count resizes the tanks
        // and energy buffer.
        chemicalTanks.add(exoticMatterTank = VariableCapacityChemicalTank.input(this, () -> EXOTIC_CAPACITY_PER_LENS * lenses,
              stack -> stack.is(ChemicalRegistry.EXOTIC_MATTER), createSaveAndComparator()));
        chemicalTanks.add(strangeMatterTank = VariableCapacityChemicalTank.output(this, () -> OUTPUT_CAPACITY_PER_LENS * lenses,
              stack -> stack.is(ChemicalRegistry.INACTIVE_STRANGE_MATTER), this));
        energyContainers.add(energyContainer = VariableCapacityEnergyContainer.input(
              () -> energyPerTick() * 200L, this));
    }

    @Override
    public boolean tick(Level world) {
        boolean needsPacket = super.tick(world);
        // This stays true only on ticks that actually drew energy.
        collecting = false;
        double speed = speedMultiplier(world);
        // Exotic matter for a whole cycle and room for a whole cycle's output are checked every
        // tick, but both are only spent in finishCycle. When inputs run short mid-cycle, progress
        // is held rather than lost.
        if (speed > 0.0 && canRun()) {
            energyContainer.extract(energyPerTick(), Action.EXECUTE, AutomationType.INTERNAL);
            collecting = true;
            // Progress is fractional. At speed 0.5 with 100 cycle ticks, one cycle takes 200
            // ticks. Any overshoot past the threshold is dropped by the reset to 0.
            cycleProgress += speed;
            if (cycleProgress >= Config.COLLECTOR_CYCLE_TICKS.get()) {
                finishCycle();
                cycleProgress = 0.0;
            }
        }
        return needsPacket;
    }

    /**
     * With a captured star, the configured star speed. Otherwise 0 while the sky above is blocked,
     * while it rains if weather blocking is enabled, or during the day if night is required (only in
     * dimensions with skylight); else the altitude multiplier.
     */
    public double speedMultiplier(Level world) {
        if (hasCapturedStar) {
            return Config.COLLECTOR_STAR_SPEED.get();
        }
        BlockPos skyPos = skyCheckPos();
        if (!world.canSeeSky(skyPos)) {
            return 0.0;
        }
        if (Config.COLLECTOR_BLOCKED_BY_WEATHER.get() && (world.isRaining() || world.isThundering())) {
            return 0.0;
        }
        // The night requirement only applies in dimensions with skylight; elsewhere it is ignored.
        if (Config.COLLECTOR_REQUIRE_NIGHT.get() && world.dimensionType().hasSkyLight() && !world.isNight()) {
            return 0.0;
        }
        return altitudeMultiplier(skyPos.getY());
    }

    /**
     * Altitude scaling: the configured minimum at or below sea level, rising linearly to full speed
     * at the configured optimal altitude and beyond.
     */
    private double altitudeMultiplier(int y) {
        int optimal = Config.COLLECTOR_OPTIMAL_ALTITUDE.get();
        double minSpeed = Config.COLLECTOR_MIN_ALTITUDE_SPEED.get();
        if (y >= optimal) {
            return 1.0;
        }
        // The second test keeps the divisor below positive. With optimal at or under sea level,
        // every y below optimal is at least minSpeed.
        if (y <= SEA_LEVEL || optimal <= SEA_LEVEL) {
            return minSpeed;
        }
        // For example, with optimal 126, minSpeed 0.25 and y 94: progress is 32/64 = 0.5, so the
        // speed is 0.25 + 0.75 × 0.5 = 0.625.
        double progress = (double) (y - SEA_LEVEL) / (optimal - SEA_LEVEL);
        return minSpeed + (1.0 - minSpeed) * progress;
    }

    /** Position used for the sky check: just above the middle of the upper face. */
    public BlockPos skyCheckPos() {
        BlockPos min = getMinPos();
        BlockPos max = getMaxPos();
        return new BlockPos((min.getX() + max.getX()) / 2, max.getY() + 1, (min.getZ() + max.getZ()) / 2);
    }

    private boolean canRun() {
        if (energyContainer.extract(energyPerTick(), Action.SIMULATE, AutomationType.INTERNAL) < energyPerTick()) {
            return false;
        }
        long exotic = exoticPerCycle();
        return exoticMatterTank.extract(exotic, Action.SIMULATE, AutomationType.INTERNAL).getAmount() >= exotic
              && strangeMatterTank.getNeeded() >= outputPerCycle();
    }

    private void finishCycle() {
        exoticMatterTank.extract(exoticPerCycle(), Action.EXECUTE, AutomationType.INTERNAL);
        strangeMatterTank.insert(ChemicalRegistry.INACTIVE_STRANGE_MATTER.asStack(outputPerCycle()), Action.EXECUTE, AutomationType.INTERNAL);
    }

    public long energyPerTick() {
        double base = Config.COLLECTOR_ENERGY_PER_LENS.get() * (double) lenses;
        if (hasCapturedStar) {
            base *= Config.COLLECTOR_STAR_ENERGY_MULTIPLIER.get();
        }
        // Clamping stops a large configured value times the lens count from overflowing the long.
        return MathUtils.clampToLong(base);
    }

    public long exoticPerCycle() {
        return Config.COLLECTOR_EXOTIC_PER_CYCLE.get() * lenses;
    }

    public long outputPerCycle() {
        return Config.COLLECTOR_OUTPUT_PER_CYCLE.get() * lenses;
    }

    public boolean isCollecting() {
        return collecting;
    }

    public double getCycleFraction() {
        return cycleProgress / Config.COLLECTOR_CYCLE_TICKS.get();
    }

    @Override
    protected int getMultiblockRedstoneLevel() {
        return MekanismUtils.redstoneLevelFromContents(strangeMatterTank.getStored(), strangeMatterTank.getCapacity());
    }
}
