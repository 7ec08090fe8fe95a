/*
 * Shared base for area-cleaning machines. Each server tick it charges from its energy slot and
 * drains byproduct into its output slot. Every 20 game ticks it re-measures the contamination in
 * range. While the status is SCRUBBING, it pays energy every tick and, on those 20-tick
 * boundaries, calls scrub. The amount removed is converted to byproduct mB at mbPerUnit and
 * inserted into the output tank. Subclasses supply the measurement, removal, byproduct chemical,
 * energy cost and rate.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.Config;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.BasicChemicalTank;
import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.IChemicalTank;
import mekanism.common.attachments.containers.ContainerType;
import mekanism.common.capabilities.energy.BasicEnergyContainer;
import mekanism.common.capabilities.holder.chemical.ChemicalTankHelper;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.energy.EnergyContainerHelper;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;
import mekanism.common.capabilities.holder.slot.IInventorySlotHolder;
import mekanism.common.capabilities.holder.slot.InventorySlotHelper;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.container.sync.SyncableDouble;
import mekanism.common.inventory.container.sync.SyncableEnum;
import mekanism.common.inventory.slot.EnergyInventorySlot;
import mekanism.common.inventory.slot.chemical.ChemicalInventorySlot;
import mekanism.common.registration.impl.DeferredChemical;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.util.MekanismUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public abstract class ScrubberBlockEntity extends TileEntityMekanism {

    private BasicEnergyContainer energyContainer;
    public IChemicalTank outputTank;

    ChemicalInventorySlot outputSlot;
    EnergyInventorySlot energySlot;

    /**
     * Synced by index; byIndex wraps any int with floorMod, so -1 maps to DISABLED and 5 to
     * SCRUBBING.
     */
    public enum Status {
        SCRUBBING,
        CLEAN,
        TANK_FULL,
        NO_POWER,
        DISABLED;

        private static final Status[] VALUES = values();

        static Status byIndex(int index) {
            return VALUES[Math.floorMod(index, VALUES.length)];
        }
    }

    private Status status = Status.CLEAN;
    /**
     * The magnitude last measured in range, lowered after each scrub and replaced by a fresh
     * measurement every 20 ticks.
     */
    private double remaining;

    // fractional mB left over between scrub cycles
    private double carry;

    protected ScrubberBlockEntity(Holder<Block> block, BlockPos pos, BlockState state) {
        super(block, pos, state);
    }

    protected abstract DeferredChemical<Chemical> output();

    public abstract long getEnergyPerTick();

    protected abstract double magnitudeInRange(ServerLevel level, double radius);

    // Drains `fraction` of each source (capped at `limit` total). Returns how much was actually pulled.
    protected abstract double scrub(ServerLevel level, double radius, double fraction, double limit);

    protected abstract double mbPerUnit();

    @NotNull
    @Override
    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        EnergyContainerHelper builder = EnergyContainerHelper.forSide(facingSupplier);
        // The buffer holds 200 ticks of getEnergyPerTick plus one.
        builder.addContainer(energyContainer = BasicEnergyContainer.input(getEnergyPerTick() * 200 + 1, listener));
        return builder.build();
    }

    @NotNull
    @Override
    public IChemicalTankHolder getInitialChemicalTanks(IContentsListener listener) {
        ChemicalTankHelper builder = ChemicalTankHelper.forSide(facingSupplier);
        builder.addTank(outputTank = BasicChemicalTank.output(Config.SCRUBBER_CAPACITY.get(), listener));
        return builder.build();
    }

    @NotNull
    @Override
    protected IInventorySlotHolder getInitialInventory(IContentsListener listener) {
        InventorySlotHelper builder = InventorySlotHelper.forSide(facingSupplier);
        builder.addSlot(outputSlot = ChemicalInventorySlot.drain(outputTank, listener, 8, 65));
        builder.addSlot(energySlot = EnergyInventorySlot.fillOrConvert(energyContainer, this::getLevel, listener, 152, 65));
        return builder.build();
    }

    @Override
    protected boolean onUpdateServer() {
        boolean sendUpdatePacket = super.onUpdateServer();
        energySlot.fillContainerOrConvert();
        outputSlot.drainTank();

        if (level instanceof ServerLevel serverLevel) {
            double radius = Config.SCRUBBER_RADIUS.get();

            // Recompute the magnitude in range once a second.
            boolean secondElapsed = serverLevel.getGameTime() % 20 == 0;
            // Measuring before computing status lets the status on that same tick use the fresh
            // value.
            if (secondElapsed) remaining = magnitudeInRange(serverLevel, radius);

            // Status is recomputed every tick, but between measurements remaining only changes
            // through scrubOnce.
            status = currentStatus();
            boolean working = status == Status.SCRUBBING;
            if (working) {
                // Energy is paid on every SCRUBBING tick while scrubbing happens once per 20, so
                // each scrub costs 20 ticks of energy.
                energyContainer.extract(getEnergyPerTick(), Action.EXECUTE, AutomationType.INTERNAL);
                if (secondElapsed) scrubOnce(serverLevel, radius);
            }
            setActive(working);
        }
        return sendUpdatePacket;
    }

    /**
     * Checks run in priority order and the first match wins. For example, a clean area with no
     * power reports CLEAN, not NO_POWER.
     */
    private Status currentStatus() {
        if (!canFunction()) return Status.DISABLED;
        if (remaining <= 0) return Status.CLEAN;
        // TANK_FULL applies only when the tank has no room at all; partial room is allowed because
        // scrubOnce caps removal to fit.
        if (outputTank.getNeeded() <= 0) return Status.TANK_FULL;
        if (energyContainer.extract(getEnergyPerTick(), Action.SIMULATE, AutomationType.INTERNAL) < getEnergyPerTick()) {
            return Status.NO_POWER;
        }
        return Status.SCRUBBING;
    }

    private void scrubOnce(ServerLevel level, double radius) {
        double perUnit = mbPerUnit();
        // can't pull more sievert than the tank can turn into byproduct
        double limit = perUnit > 0 ? outputTank.getNeeded() / perUnit : Double.MAX_VALUE;

        // For example, with 10 mB per unit and 500 mB of room, at most 50 units are removed this
        // cycle.
        double removed = scrub(level, radius, Config.SCRUBBER_FRACTION_PER_SECOND.get(), limit);

        // Fractional mB are banked between cycles. For example, 0.37 removed at 10 mB per unit
        // gives 3.7; 3 mB are inserted and 0.7 is kept for the next cycle.
        carry += removed * perUnit;
        long collected = (long) Math.floor(carry);
        if (collected > 0) {
            carry -= collected;
            outputTank.insert(output().asStack(collected), Action.EXECUTE, AutomationType.INTERNAL);
        }
        // Clamped at 0, so the status reads CLEAN until the next measurement finds more.
        remaining = Math.max(0, remaining - removed);
    }

    public Status getStatus() {
        return status;
    }

    public double getRemaining() {
        return remaining;
    }

    public BasicEnergyContainer getEnergyContainer() {
        return energyContainer;
    }

    public int getRedstoneLevel() {
        // Comparator output follows how full the output tank is.
        return MekanismUtils.redstoneLevelFromContents(outputTank.getStored(), outputTank.getCapacity());
    }

    @Override
    protected boolean makesComparatorDirty(ContainerType<?, ?, ?> type) {
        return type == ContainerType.CHEMICAL;
    }

    @Override
    public void addContainerTrackers(MekanismContainer container) {
        super.addContainerTrackers(container);
        // Status and remaining magnitude are synced to the client container, with CLEAN as the
        // default status.
        container.track(SyncableEnum.create(Status::byIndex, Status.CLEAN, () -> status, value -> status = value));
        container.track(SyncableDouble.create(() -> remaining, value -> remaining = value));
    }
}
