/*
 * Runs a single-block machine that turns slurry into items using the crystallizing recipes, and
 * spends exotic matter and energy on each operation. On every server tick it first tops up energy
 * and exotic matter from its slots. While all input and output checks pass, it drains energy each
 * tick, and after a configured number of consecutive ticks it consumes the inputs and inserts the
 * multiplied recipe output. Progress is synced to open containers.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.ChemicalRegistry;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.RelativeSide;
import mekanism.api.chemical.BasicChemicalTank;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.recipes.ChemicalCrystallizerRecipe;
import mekanism.common.attachments.containers.ContainerType;
import mekanism.common.capabilities.energy.BasicEnergyContainer;
import mekanism.common.capabilities.holder.chemical.ChemicalTankHelper;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.energy.EnergyContainerHelper;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;
import mekanism.common.capabilities.holder.slot.IInventorySlotHolder;
import mekanism.common.capabilities.holder.slot.InventorySlotHelper;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.container.slot.SlotOverlay;
import mekanism.common.inventory.container.sync.SyncableInt;
import mekanism.common.inventory.slot.EnergyInventorySlot;
import mekanism.common.inventory.slot.OutputInventorySlot;
import mekanism.common.inventory.slot.chemical.ChemicalInventorySlot;
import mekanism.common.recipe.MekanismRecipeType;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.util.MekanismUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExoticCrystallizerBlockEntity extends TileEntityMekanism {

    private BasicEnergyContainer energyContainer;
    public IChemicalTank slurryTank;
    public IChemicalTank exoticMatterTank;

    ChemicalInventorySlot exoticMatterSlot;
    OutputInventorySlot outputSlot;
    EnergyInventorySlot energySlot;

    /**
     * Counts consecutive ticks the machine could run; it resets to zero after each completed
     * operation and on any tick it cannot run.
     */
    private int operatingTicks;

    public ExoticCrystallizerBlockEntity(BlockPos pos, BlockState state) {
        super(BlockRegistry.EXOTIC_CRYSTALLIZER, pos, state);
    }

    @NotNull
    @Override
    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        EnergyContainerHelper builder = EnergyContainerHelper.forSide(facingSupplier);
        // Capacity is fixed at creation as 400 ticks of the configured draw; at 50 per tick that
        // is 20000.
        builder.addContainer(energyContainer = BasicEnergyContainer.input(getEnergyPerTick() * 400L, listener));
        return builder.build();
    }

    @Override
    public @NotNull IChemicalTankHolder getInitialChemicalTanks(IContentsListener listener) {
        ChemicalTankHelper builder = ChemicalTankHelper.forSide(facingSupplier);
        // Accepts only slurries that are an input of some crystallizing recipe; until the level is
        // set, the validator rejects everything.
        builder.addTank(slurryTank = BasicChemicalTank.inputModern(10000, this::hasCrystallizerRecipe, listener));
        // A separate 2000-unit tank that admits exotic matter alone.
        builder.addTank(exoticMatterTank = BasicChemicalTank.inputModern(2000,
            (stack) -> stack.is(ChemicalRegistry.EXOTIC_MATTER), listener));
        return builder.build();
    }

    @Override
    protected @NotNull IInventorySlotHolder getInitialInventory(IContentsListener listener) {
        // Needs energyContainer and exoticMatterTank already assigned by the energy and chemical
        // holder methods, because the slots wrap them.
        InventorySlotHelper builder = InventorySlotHelper.forSide(facingSupplier);
        // The exotic matter slot on top empties chemical items into the tank; the output slot is
        // reachable from the front and bottom, and the energy slot from the back.
        builder.addSlot(exoticMatterSlot = ChemicalInventorySlot.fill(exoticMatterTank, listener, 8, 65),
            RelativeSide.TOP);
        builder.addSlot(outputSlot = OutputInventorySlot.at(listener, 131, 35),
            RelativeSide.FRONT, RelativeSide.BOTTOM);
        builder.addSlot(energySlot = EnergyInventorySlot.fillOrConvert(energyContainer, this::getLevel, listener, 152, 65),
            RelativeSide.BACK);
        exoticMatterSlot.setSlotOverlay(SlotOverlay.MINUS);
        return builder.build();
    }

    @Override
    protected boolean onUpdateServer() {
        boolean sendUpdatePacket = super.onUpdateServer();
        // Inputs are topped up before the check, so items inserted this tick can count toward it.
        energySlot.fillContainerOrConvert();
        exoticMatterSlot.fillTank();
        if (canOperate()) {
            setActive(true);
            // Energy is drawn on every running tick, not only when an operation completes.
            energyContainer.extract(getEnergyPerTick(), Action.EXECUTE, AutomationType.INTERNAL);
            // Pre-increment: with 100 configured ticks, the operation fires on the 100th
            // consecutive running tick, then progress restarts.
            if (++operatingTicks >= Config.EXOTIC_CRYSTALLIZER_TICKS.get()) {
                operate();
                operatingTicks = 0;
            }
        } else {
            setActive(false);
            operatingTicks = 0;
        }
        return sendUpdatePacket;
    }

    @Nullable
    private ItemStack getScaledOutput() {
        if (level == null || slurryTank.isEmpty()) {
            return null;
        }
        ChemicalStack stored = slurryTank.getStack();
        ChemicalCrystallizerRecipe recipe = MekanismRecipeType.CRYSTALLIZING
                .getInputCache().findFirstRecipe(level, stored);
        if (recipe == null) {
            return null;
        }
        ItemStack base = recipe.getOutput(stored);
        if (base.isEmpty()) {
            return null;
        }
        ItemStack scaled = base.copy();
        scaled.setCount(base.getCount() * Config.EXOTIC_CRYSTALLIZER_MULTIPLIER.get());
        return scaled;
    }

    /**
     * Gives the slurry one operation consumes, taken from the matching recipe's needed amount; 0
     * means an empty tank or no recipe, which canOperate treats as not runnable.
     */
    private long slurryPerOperation() {
        if (level == null || slurryTank.isEmpty()) {
            return 0;
        }
        ChemicalCrystallizerRecipe recipe = MekanismRecipeType.CRYSTALLIZING
                .getInputCache().findFirstRecipe(level, slurryTank.getStack());
        if (recipe == null) {
            return 0;
        }
        return recipe.getInput().getNeededAmount(slurryTank.getStack());
    }

    /**
     * Passes only when the base canFunction allows it, a full tick of energy is available, the
     * tank holds enough slurry for one operation plus the configured exotic matter, and the whole
     * scaled output fits in the output slot, meaning the simulated insert leaves no remainder.
     */
    private boolean canOperate() {
        if (!canFunction()) {
            return false;
        }
        if (energyContainer.extract(getEnergyPerTick(), Action.SIMULATE, AutomationType.INTERNAL)
                < getEnergyPerTick()) {
            return false;
        }
        long slurry = slurryPerOperation();
        if (slurry <= 0 || slurryTank.getStored() < slurry) {
            return false;
        }
        long matter = Config.EXOTIC_CRYSTALLIZER_MATTER_PER_OP.get();
        if (exoticMatterTank.getStored() < matter) {
            return false;
        }
        ItemStack output = getScaledOutput();
        if (output == null) {
            return false;
        }
        return outputSlot.insertItem(output, Action.SIMULATE, AutomationType.INTERNAL).isEmpty();
    }

    /**
     * Looks up the recipe and output again instead of caching them, and consumes nothing if either
     * lookup fails.
     */
    private void operate() {
        ItemStack output = getScaledOutput();
        long slurry = slurryPerOperation();
        if (output == null || slurry <= 0) {
            return;
        }
        slurryTank.extract(slurry, Action.EXECUTE, AutomationType.INTERNAL);
        exoticMatterTank.extract(Config.EXOTIC_CRYSTALLIZER_MATTER_PER_OP.get(),
            Action.EXECUTE, AutomationType.INTERNAL);
        outputSlot.insertItem(output, Action.EXECUTE, AutomationType.INTERNAL);
    }

    /**
     * Tank validator; an empty stack or a missing level counts as having no recipe.
     */
    private boolean hasCrystallizerRecipe(ChemicalStack stack) {
        if (level == null || stack.isEmpty()) {
            return false;
        }
        return MekanismRecipeType.CRYSTALLIZING.getInputCache().containsInput(level, stack);
    }

    /**
     * Progress for display: 50 ticks out of a configured 200 gives 0.25.
     */
    public double getOperatingFraction() {
        return operatingTicks / (double) Config.EXOTIC_CRYSTALLIZER_TICKS.get();
    }

    public BasicEnergyContainer getEnergyContainer() {
        return energyContainer;
    }

    public static long getEnergyPerTick() {
        return Config.EXOTIC_CRYSTALLIZER_ENERGY.get();
    }

    /**
     * Recomputes the same 400-tick product from the current config value.
     */
    public static long getMaxEnergy() {
        return Config.EXOTIC_CRYSTALLIZER_ENERGY.get() * 400L;
    }

    @Override
    public int getRedstoneLevel() {
        // The comparator signal follows how full the slurry tank is.
        return MekanismUtils.redstoneLevelFromContents(slurryTank.getStored(), slurryTank.getCapacity());
    }

    @Override
    protected boolean makesComparatorDirty(ContainerType<?, ?, ?> type) {
        // Only chemical changes mark the comparator output for update, which fits a signal that
        // reads the slurry tank.
        return type == ContainerType.CHEMICAL;
    }

    @Override
    public void addContainerTrackers(MekanismContainer container) {
        super.addContainerTrackers(container);
        // Syncs operatingTicks to open containers so the client can show progress.
        container.track(SyncableInt.create(() -> operatingTicks, value -> operatingTicks = value));
    }
}
