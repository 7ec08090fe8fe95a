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
import mekanism.common.inventory.slot.InputInventorySlot;
import mekanism.common.inventory.slot.OutputInventorySlot;
import mekanism.common.lib.multiblock.IValveHandler;
import mekanism.common.lib.multiblock.MultiblockData;
import mekanism.common.util.MekanismUtils;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Spends raw data and energy to produce single copies of the item in the pattern slot. Each copy
 * costs the per-item data amount scaled by a loss multiplier, which correctors reduce.
 */
public class DecoderMultiblockData extends MultiblockData implements IValveHandler {

    private static final long DATA_CAPACITY_PER_MATRIX = 64_000L;

    /** Number of matrices; scales data capacity, energy use and speed. */
    @ContainerSync
    public int matrices = 1;
    /** Number of correctors; each one reduces the data loss. */
    @ContainerSync
    public int correctors;
    @ContainerSync
    public IChemicalTank dataTank;
    @ContainerSync
    public VariableCapacityEnergyContainer energyContainer;
    public final InputInventorySlot patternSlot;
    public final OutputInventorySlot outputSlot;
    @ContainerSync
    private int operatingTicks;

    public DecoderMultiblockData(BlockEntity tile) {
        super(tile);
        chemicalTanks.add(dataTank = VariableCapacityChemicalTank.input(this, () -> DATA_CAPACITY_PER_MATRIX * matrices,
              stack -> stack.is(ChemicalRegistry.RAW_DATA), createSaveAndComparator()));
        energyContainers.add(energyContainer = VariableCapacityEnergyContainer.input(
              () -> energyPerTick() * 200L, this));
        inventorySlots.add(patternSlot = InputInventorySlot.at(this, 26, 36));
        inventorySlots.add(outputSlot = OutputInventorySlot.at(this, 132, 36));
    }

    @Override
    public boolean tick(Level world) {
        boolean needsPacket = super.tick(world);
        if (canOperate()) {
            energyContainer.extract(energyPerTick(), Action.EXECUTE, AutomationType.INTERNAL);
            // More matrices digitise faster: the base cycle divided by the total matrix count.
            operatingTicks += matrices;
            // With 100 base ticks and 4 matrices, a copy takes 25 ticks. Energy per tick also
            // scales by 4, so the energy spent per copy stays roughly the same as with one matrix.
            if (operatingTicks >= Config.DECODER_TICKS.get()) {
                operate();
                operatingTicks = 0;
            }
        } else {
            // Any stall, including an empty pattern slot, throws away all progress.
            operatingTicks = 0;
        }
        return needsPacket;
    }

    /** A single copy of the item in the pattern slot, or empty if there is none. */
    public ItemStack getPatternResult() {
        ItemStack pattern = patternSlot.getStack();
        // Only one item is produced per cycle whatever the pattern stack size. The pattern itself
        // is never consumed.
        return pattern.isEmpty() ? ItemStack.EMPTY : pattern.copyWithCount(1);
    }

    /** Raw data consumed for one digitised item, taking any loss rate into account. */
    public long dataPerItem() {
        // Fractional costs round up. For example, 10 × 1.25 = 12.5 costs 13.
        return MathUtils.clampToLong(Math.ceil(Config.DIGITIZER_DATA_PER_ITEM.get() * lossMultiplier()));
    }

    /**
     * Each corrector scales the loss above 1.0 by the correction factor; the result never drops below
     * the configured minimum (or the base multiplier, if that is lower).
     */
    public double lossMultiplier() {
        double base = Config.DECODER_LOSS_MULTIPLIER.get();
        // Only the excess over 1.0 is reduced. For example, base 2.0, factor 0.5 and 2 correctors
        // give 1 + 1.0 × 0.25 = 1.25.
        double corrected = 1.0 + (base - 1.0) * Math.pow(Config.DECODER_CORRECTION_FACTOR.get(), correctors);
        // The floor is the lower of base and the configured minimum. With base 2.0 and minimum
        // 1.1, many correctors stop at 1.1. A base below 1.0 is returned unchanged, because
        // corrected never falls below it.
        return Math.max(Math.min(base, Config.DECODER_MIN_LOSS_MULTIPLIER.get()), corrected);
    }

    private boolean canOperate() {
        ItemStack result = getPatternResult();
        if (result.isEmpty()) {
            return false;
        }
        if (energyContainer.extract(energyPerTick(), Action.SIMULATE, AutomationType.INTERNAL) < energyPerTick()) {
            return false;
        }
        long cost = dataPerItem();
        // The output slot must accept the single item whole; a partial fit counts as no room.
        return dataTank.getStored() >= cost && outputSlot.insertItem(result, Action.SIMULATE, AutomationType.INTERNAL).isEmpty();
    }

    private void operate() {
        ItemStack result = getPatternResult();
        if (result.isEmpty()) {
            return;
        }
        // The cost is recomputed here and matches the check made earlier in the same tick.
        dataTank.extract(dataPerItem(), Action.EXECUTE, AutomationType.INTERNAL);
        outputSlot.insertItem(result, Action.EXECUTE, AutomationType.INTERNAL);
    }

    public long energyPerTick() {
        return MathUtils.clampToLong(Config.DECODER_ENERGY_PER_TICK.get() * (double) matrices);
    }

    /**
     * Fraction of the current operating cycle completed.
     */
    public double getOperatingFraction() {
        return operatingTicks / (double) Config.DECODER_TICKS.get();
    }

    @Override
    protected int getMultiblockRedstoneLevel() {
        return MekanismUtils.redstoneLevelFromContents(dataTank.getStored(), dataTank.getCapacity());
    }
}
