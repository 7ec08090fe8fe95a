/*
 * Block entity that turns antimatter and water into energy over cycles whose length and totals
 * come from Config. Each server tick, the item slots first move fuel into the antimatter and water
 * tanks and move energy out to an item. tryProduce then takes one tick's share of each per-cycle
 * fuel total and adds getOutputRate energy to an output-only container, which pushes energy to the
 * block on its front side. cycleProgress and lastGenerationRate are shared by the tick logic, the
 * getters and the container trackers that mirror them to an open screen.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import java.util.ArrayList;
import java.util.List;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.RelativeSide;
import mekanism.api.chemical.BasicChemicalTank;
import mekanism.api.chemical.IChemicalTank;
import mekanism.common.attachments.containers.ContainerType;
import mekanism.common.capabilities.energy.BasicEnergyContainer;
import mekanism.common.capabilities.fluid.BasicFluidTank;
import mekanism.common.capabilities.holder.chemical.ChemicalTankHelper;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.energy.EnergyContainerHelper;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;
import mekanism.common.capabilities.holder.fluid.FluidTankHelper;
import mekanism.common.capabilities.holder.fluid.IFluidTankHolder;
import mekanism.common.capabilities.holder.slot.IInventorySlotHolder;
import mekanism.common.capabilities.holder.slot.InventorySlotHelper;
import mekanism.common.integration.energy.BlockEnergyCapabilityCache;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.container.slot.SlotOverlay;
import mekanism.common.inventory.container.sync.SyncableInt;
import mekanism.common.inventory.container.sync.SyncableLong;
import mekanism.common.inventory.slot.EnergyInventorySlot;
import mekanism.common.inventory.slot.FluidInventorySlot;
import mekanism.common.inventory.slot.OutputInventorySlot;
import mekanism.common.inventory.slot.chemical.ChemicalInventorySlot;
import mekanism.common.registries.MekanismChemicals;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.util.CableUtils;
import mekanism.common.util.MekanismUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnnihilationChamberBlockEntity extends TileEntityMekanism {

    /**
     * Only the front face, relative to the block's facing, exposes the energy container and
     * receives emitted energy; this one array drives both the container side config and the output
     * caches.
     */
    private static final RelativeSide[] ENERGY_SIDES = {RelativeSide.FRONT};

    /**
     * Output-only buffer sized by getMaxEnergy; tryProduce fills it internally and CableUtils.emit
     * drains it.
     */
    private BasicEnergyContainer energyContainer;
    public IChemicalTank antimatterTank;
    public BasicFluidTank waterTank;

    /**
     * These slots reference the tanks and the energy container, so getInitialInventory relies on
     * those having been created first.
     */
    ChemicalInventorySlot antimatterSlot;
    FluidInventorySlot waterSlot;
    OutputInventorySlot waterOutputSlot;
    EnergyInventorySlot energySlot;

    /**
     * Built on the first tick the block can function and cleared by invalidateDirectionCaches, so
     * a rotated block rebuilds its caches for the new front.
     */
    @Nullable
    private List<BlockEnergyCapabilityCache> outputCaches;

    // cycle bookkeeping (server side, synced to open containers)
    private int cycleProgress;
    /**
     * Reset to 0 at the start of every tick, so any tick without production reports 0.
     */
    private long lastGenerationRate;

    public AnnihilationChamberBlockEntity(BlockPos pos, BlockState state) {
        super(BlockRegistry.ANNIHILATION_CHAMBER, pos, state);
    }

    @NotNull
    @Override
    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        // The side-aware builder resolves FRONT from the block's current facing.
        EnergyContainerHelper builder = EnergyContainerHelper.forSide(facingSupplier);
        builder.addContainer(energyContainer =
                BasicEnergyContainer.output(getMaxEnergy(), listener), ENERGY_SIDES);
        return builder.build();
    }

    @NotNull
    @Override
    public IChemicalTankHolder getInitialChemicalTanks(IContentsListener listener) {
        ChemicalTankHelper builder = ChemicalTankHelper.forSide(facingSupplier);
        // Input-only tank that accepts antimatter alone; its capacity is read from Config when the
        // tanks are built.
        builder.addTank(antimatterTank = BasicChemicalTank.inputModern(
                Config.ANNIHILATION_ANTIMATTER_CAPACITY.get(),
                (stack) -> stack.is(MekanismChemicals.ANTIMATTER),
                listener));
        return builder.build();
    }

    @NotNull
    @Override
    protected IFluidTankHolder getInitialFluidTanks(IContentsListener listener) {
        FluidTankHelper builder = FluidTankHelper.forSide(facingSupplier);
        // Input-only tank for water; fluid amounts are ints, which is why tryProduce narrows the
        // water slice to int.
        builder.addTank(waterTank = BasicFluidTank.input(
                Config.ANNIHILATION_WATER_CAPACITY.get(),
                (fluid) -> fluid.is(Fluids.WATER),
                listener));
        return builder.build();
    }

    @NotNull
    @Override
    protected IInventorySlotHolder getInitialInventory(IContentsListener listener) {
        InventorySlotHelper builder = InventorySlotHelper.forSide(facingSupplier);

        // The fuel slots are reachable from the left, back and top; the water slot puts emptied
        // containers into waterOutputSlot, which only the bottom side exposes.
        builder.addSlot(antimatterSlot = ChemicalInventorySlot.fill(antimatterTank, listener, 8, 65),
                RelativeSide.LEFT, RelativeSide.BACK, RelativeSide.TOP);

        builder.addSlot(waterSlot = FluidInventorySlot.fill(waterTank, listener, 26, 65),
                RelativeSide.LEFT, RelativeSide.BACK, RelativeSide.TOP);
        builder.addSlot(waterOutputSlot = OutputInventorySlot.at(listener, 26, 17),
                RelativeSide.BOTTOM);

        // Charges an item from energyContainer; this slot is reachable from the right side only.
        builder.addSlot(energySlot = EnergyInventorySlot.drain(energyContainer, listener, 152, 65),
                RelativeSide.RIGHT);

        antimatterSlot.setSlotOverlay(SlotOverlay.MINUS);

        return builder.build();
    }

    @Override
    protected boolean onUpdateServer() {
        // The base update runs first, and its return value is passed through unchanged.
        boolean sendUpdatePacket = super.onUpdateServer();

        // Slots are serviced before production so that fuel loaded this tick can be burned at
        // once, and energy moved into an item frees buffer space before tryProduce simulates its
        // insert.
        energySlot.drainContainer();
        antimatterSlot.fillTank();
        waterSlot.fillTank(waterOutputSlot);

        lastGenerationRate = 0;
        // Any stop (canFunction false, an empty tank or a failed production step) resets
        // cycleProgress to 0, so a partly finished cycle restarts from its first tick.
        if (canFunction() && !antimatterTank.isEmpty() && !waterTank.isEmpty()) {
            if (tryProduce()) {
                setActive(true);
            } else {
                cycleProgress = 0;
                setActive(false);
            }
        } else {
            cycleProgress = 0;
            setActive(false);
        }

        // Emitting does not depend on production, so stored energy keeps flowing out while fuel is
        // missing.
        if (canFunction()) {
            if (outputCaches == null) {
                Direction direction = getDirection();
                outputCaches = new ArrayList<>(ENERGY_SIDES.length);
                for (RelativeSide energySide : ENERGY_SIDES) {
                    Direction side = energySide.getDirection(direction);
                    // Each cache watches the neighbour on that face and queries it from the
                    // opposite side, the face touching this block. level is cast to ServerLevel
                    // because this runs server side.
                    outputCaches.add(BlockEnergyCapabilityCache.create((ServerLevel) level,
                            getBlockPos().relative(side), side.getOpposite()));
                }
            }
            CableUtils.emit(outputCaches, energyContainer);
        }

        return sendUpdatePacket;
    }

    /**
     * Per-tick cost from a per-cycle budget, putting the remainder onto the final
     * tick so the cycle consumes exactly the configured per-cycle totals.
     */
    private long sliceForTick(long perCycle, int cycleTicks) {
        long base = perCycle / cycleTicks;
        long remainder = perCycle % cycleTicks;
        // With perCycle 10 and cycleTicks 3, base is 3 and remainder is 1, so ticks 0 and 1 take 3
        // and tick 2 takes 4, totalling 10.
        return cycleProgress == cycleTicks - 1 ? base + remainder : base;
    }

    private boolean tryProduce() {
        long energyThisTick = getOutputRate();
        // The rate is 0 when per-cycle energy is smaller than the cycle length, for example 5 over
        // 10 ticks; then nothing is produced or consumed.
        if (energyThisTick <= 0) {
            return false;
        }
        // insert returns the amount that would not fit; anything above zero means there is no room
        // for this tick's full energy.
        if (energyContainer.insert(energyThisTick, Action.SIMULATE, AutomationType.INTERNAL) != 0L) {
            // output buffer can't take this tick's energy; idle without consuming resources
            return false;
        }
        // Config is read on every tick, so slice sizes follow the current cycle length and
        // per-cycle totals.
        int cycleTicks = Config.ANNIHILATION_CYCLE_TICKS.get();
        long antimatter = sliceForTick(Config.ANNIHILATION_ANTIMATTER_PER_CYCLE.get(), cycleTicks);
        int water = (int) sliceForTick(Config.ANNIHILATION_WATER_PER_CYCLE.get(), cycleTicks);
        // Both extractions are simulated before either one executes, so a shortage of one fuel
        // never consumes the other.
        if (antimatterTank.extract(antimatter, Action.SIMULATE, AutomationType.INTERNAL).getAmount() < antimatter
                || waterTank.extract(water, Action.SIMULATE, AutomationType.INTERNAL).getAmount() < water) {
            // not enough fuel loaded yet; don't advance or consume anything
            return false;
        }
        // A zero slice can occur when a per-cycle total is smaller than the cycle length; in that
        // case the extract call is skipped.
        if (antimatter > 0) {
            antimatterTank.extract(antimatter, Action.EXECUTE, AutomationType.INTERNAL);
        }
        if (water > 0) {
            waterTank.extract(water, Action.EXECUTE, AutomationType.INTERNAL);
        }
        // Nothing between the simulated insert and this one touches the energy container, so the
        // real insert matches the simulated result.
        energyContainer.insert(energyThisTick, Action.EXECUTE, AutomationType.INTERNAL);

        lastGenerationRate = energyThisTick;
        // Wraps to 0 after the last tick; with cycleTicks 3, progress runs 0, 1, 2, 0.
        cycleProgress = (cycleProgress + 1) % cycleTicks;
        return true;
    }

    @Override
    protected void invalidateDirectionCaches(Direction newDirection) {
        super.invalidateDirectionCaches(newDirection);
        // Dropping the caches makes the next functioning tick rebuild them against the new front
        // face.
        outputCaches = null;
    }

    public long getLastGenerationRate() {
        return lastGenerationRate;
    }

    /** Tick within the current cycle, 0..cycle-1. */
    public int getCycleProgress() {
        return cycleProgress;
    }

    /** Fractional progress through the current cycle, 0..1. */
    public double getCycleFraction() {
        // Works on the client because addContainerTrackers syncs cycleProgress; progress 5 in a
        // 20-tick cycle gives 0.25.
        return (double) cycleProgress / Config.ANNIHILATION_CYCLE_TICKS.get();
    }

    public BasicEnergyContainer getEnergyContainer() {
        return energyContainer;
    }

    /**
     * Static so it can be read without an instance; it also sizes the energy container.
     */
    public static long getMaxEnergy() {
        return Config.ANNIHILATION_ENERGY_CAPACITY.get();
    }

    /**
     * Per-cycle energy divided evenly across the cycle's ticks. Integer division
     * rounds down, so any remainder is not produced.
     */
    public static long getOutputRate() {
        // For example, 1000 energy over a 3-tick cycle gives 333 per tick, or 999 per cycle.
        return Config.ANNIHILATION_ENERGY_PER_CYCLE.get() / Config.ANNIHILATION_CYCLE_TICKS.get();
    }

    public int getRedstoneLevel() {
        // Comparator output follows only the antimatter fill level.
        return MekanismUtils.redstoneLevelFromContents(antimatterTank.getStored(), antimatterTank.getCapacity());
    }

    @Override
    protected boolean makesComparatorDirty(ContainerType<?, ?, ?> type) {
        // Water and energy changes don't refresh the comparator, because getRedstoneLevel reads
        // only the antimatter tank.
        return type == ContainerType.CHEMICAL;
    }

    @Override
    public void addContainerTrackers(MekanismContainer container) {
        super.addContainerTrackers(container);
        // Mirrors the generation rate and cycle progress into an open container, so the
        // client-side getters match the server.
        container.track(SyncableLong.create(this::getLastGenerationRate,
                value -> lastGenerationRate = value));
        container.track(SyncableInt.create(this::getCycleProgress,
                value -> cycleProgress = value));
    }
}
