/*
 * Turns input items into raw data chemical. Each server tick it first tops up energy and active
 * strange matter from their slots and empties the data tank into its slot. It then counts progress
 * ticks while an item, one tick of energy, enough strange matter and enough data-tank room are all
 * present. When the configured tick count is reached, operate consumes one item and the configured
 * strange matter and inserts the configured data. A failed check on any tick resets progress to
 * zero. The inventory slots are wired to the tank and energy fields, so those fields must already
 * be assigned when getInitialInventory runs.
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
import mekanism.common.inventory.container.sync.SyncableInt;
import mekanism.common.inventory.slot.EnergyInventorySlot;
import mekanism.common.inventory.slot.InputInventorySlot;
import mekanism.common.inventory.slot.chemical.ChemicalInventorySlot;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.util.MekanismUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class MatterDigitizerBlockEntity extends TileEntityMekanism {
    private BasicEnergyContainer energyContainer;
    public IChemicalTank strangeMatterTank;
    public IChemicalTank dataTank;

    InputInventorySlot inputSlot;
    ChemicalInventorySlot strangeMatterSlot;
    ChemicalInventorySlot dataSlot;
    EnergyInventorySlot energySlot;

    /**
     * Progress toward the current item, in qualifying ticks. It is reset to 0 when an item
     * completes and on any tick where canOperate fails. It is synced to open containers so
     * getOperatingFraction can be read client-side.
     */
    private int operatingTicks;

    public MatterDigitizerBlockEntity(BlockPos pos, BlockState state) {
        super(BlockRegistry.MATTER_DIGITIZER, pos, state);
    }

    @NotNull
    @Override
    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        EnergyContainerHelper builder = EnergyContainerHelper.forSide(facingSupplier);
        builder.addContainer(energyContainer = BasicEnergyContainer.input(getMaxEnergy(), listener));
        return builder.build();
    }

    @NotNull
    @Override
    public IChemicalTankHolder getInitialChemicalTanks(IContentsListener listener) {
        ChemicalTankHelper builder = ChemicalTankHelper.forSide(facingSupplier);
        // Holds 8,000 and accepts only active strange matter, so the fill slot cannot load other
        // chemicals.
        builder.addTank(strangeMatterTank = BasicChemicalTank.inputModern(
            8_000,
            stack -> stack.is(ChemicalRegistry.ACTIVE_STRANGE_MATTER),
            listener
        ));
        // A 64,000 output tank that is filled only by operate and emptied through dataSlot or
        // external extraction.
        builder.addTank(dataTank = BasicChemicalTank.output(64_000, listener));
        return builder.build();
    }

    @NotNull
    @Override
    protected IInventorySlotHolder getInitialInventory(IContentsListener listener) {
        InventorySlotHelper builder = InventorySlotHelper.forSide(facingSupplier);
        // The input slot is exposed for automation on the machine's top and left relative sides.
        builder.addSlot(inputSlot = InputInventorySlot.at(listener, 26, 36), RelativeSide.TOP, RelativeSide.LEFT);
        builder.addSlot(strangeMatterSlot = ChemicalInventorySlot.fill(strangeMatterTank, listener, 8, 65));
        builder.addSlot(dataSlot = ChemicalInventorySlot.drain(dataTank, listener, 30, 65));
        // The energy slot is exposed on the back relative side.
        builder.addSlot(energySlot = EnergyInventorySlot.fillOrConvert(energyContainer, this::getLevel, listener, 152, 65), RelativeSide.BACK);
        return builder.build();
    }

    @Override
    protected boolean onUpdateServer() {
        boolean sendUpdatePacket = super.onUpdateServer();
        // Slot transfers run before canOperate, so fuel or energy delivered from a slot this tick
        // already counts toward this tick's check.
        energySlot.fillContainerOrConvert();
        strangeMatterSlot.fillTank();
        dataSlot.drainTank();

        if (canOperate()) {
            setActive(true);
            energyContainer.extract(getEnergyPerTick(), Action.EXECUTE, AutomationType.INTERNAL);
            operatingTicks++;
            // With DIGITIZER_TICKS at 100, an item completes on the 100th consecutive qualifying
            // tick, having used 100 ticks' worth of energy.
            if (operatingTicks >= Config.DIGITIZER_TICKS.get()) {
                operate();
                operatingTicks = 0;
            }
        } else {
            setActive(false);
            operatingTicks = 0;
        }
        return sendUpdatePacket;
    }

    private boolean canOperate() {
        if (!canFunction() || inputSlot.isEmpty()) return false;
        // requires a tick's worth of power and enough fuel + room
        if (energyContainer.extract(getEnergyPerTick(), Action.SIMULATE, AutomationType.INTERNAL) < getEnergyPerTick()) return false;
        long strangeMatter = Config.DIGITIZER_STRANGE_MATTER_PER_ITEM.get();
        // Resources are re-checked every tick, not just at completion. Running out of strange
        // matter or data room mid-cycle therefore drops progress back to 0. getNeeded is the
        // tank's remaining free space.
        return strangeMatterTank.getStored() >= strangeMatter
            && dataTank.getNeeded() >= Config.DIGITIZER_DATA_PER_ITEM.get();
    }

    /**
     * This is only reached on a tick where canOperate just passed, so the extraction, insertion
     * and item shrink all fit.
     */
    private void operate() {
        strangeMatterTank.extract(Config.DIGITIZER_STRANGE_MATTER_PER_ITEM.get(), Action.EXECUTE, AutomationType.INTERNAL);
        dataTank.insert(ChemicalRegistry.RAW_DATA.asStack(Config.DIGITIZER_DATA_PER_ITEM.get()), Action.EXECUTE, AutomationType.INTERNAL);
        inputSlot.shrinkStack(1, Action.EXECUTE);
    }

    public double getOperatingFraction() {
        // Ranges from 0 up to just under 1 between completions; for example, 50 ticks of 100 gives
        // 0.5.
        return (double) operatingTicks / Config.DIGITIZER_TICKS.get();
    }

    public BasicEnergyContainer getEnergyContainer() {
        return this.energyContainer;
    }

    public static long getEnergyPerTick() {
        return Config.DIGITIZER_ENERGY_PER_TICK.get();
    }

    public static long getMaxEnergy() {
        // The buffer holds 200 ticks of consumption; for example, 500 per tick gives a capacity of
        // 100,000.
        return Config.DIGITIZER_ENERGY_PER_TICK.get() * 200;
    }

    public int getRedstoneLevel() {
        // Comparator output follows how full the data tank is.
        return MekanismUtils.redstoneLevelFromContents(dataTank.getStored(), dataTank.getCapacity());
    }

    @Override
    protected boolean makesComparatorDirty(ContainerType<?, ?, ?> type) {
        // Only chemical changes refresh the comparator, since getRedstoneLevel depends only on the
        // data tank.
        return type == ContainerType.CHEMICAL;
    }

    @Override
    public void addContainerTrackers(MekanismContainer container) {
        super.addContainerTrackers(container);
        // Synchronizes operatingTicks with the client container so the progress display matches
        // the server.
        container.track(SyncableInt.create(
            () -> this.operatingTicks,
            value -> this.operatingTicks = value
        ));
    }
}
