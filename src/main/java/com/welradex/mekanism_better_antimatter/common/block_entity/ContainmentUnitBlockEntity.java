/*
 * Stores exotic matter, inactive strange matter and active strange matter in three chemical tanks,
 * and converts inactive to active strange matter while the block sits inside a black hole field.
 * Each server tick, the item slots fill the exotic and inactive tanks and empty the active tank
 * into an item; then BlackHoleField.isInField decides whether conversion runs. The inField flag is
 * shared by the tick, the active state, isInField and the container tracker that mirrors it to an
 * open screen.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.Config;
import com.welradex.mekanism_better_antimatter.common.blackhole.BlackHoleField;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.ChemicalRegistry;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.BasicChemicalTank;
import mekanism.api.chemical.IChemicalTank;
import mekanism.common.attachments.containers.ContainerType;
import mekanism.common.capabilities.holder.chemical.ChemicalTankHelper;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.slot.IInventorySlotHolder;
import mekanism.common.capabilities.holder.slot.InventorySlotHelper;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.container.sync.SyncableBoolean;
import mekanism.common.inventory.slot.chemical.ChemicalInventorySlot;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.util.MekanismUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class ContainmentUnitBlockEntity extends TileEntityMekanism {

    public IChemicalTank exoticMatterTank;
    public IChemicalTank inactiveTank;
    public IChemicalTank activeTank;

    ChemicalInventorySlot exoticSlot;
    ChemicalInventorySlot inactiveSlot;
    ChemicalInventorySlot activeSlot;

    /**
     * Recomputed on every server tick; on the client it changes only through the container
     * tracker.
     */
    private boolean inField;

    public ContainmentUnitBlockEntity(BlockPos pos, BlockState state) {
        super(BlockRegistry.CONTAINMENT_UNIT, pos, state);
    }

    @NotNull
    @Override
    public IChemicalTankHolder getInitialChemicalTanks(IContentsListener listener) {
        ChemicalTankHelper builder = ChemicalTankHelper.forSide(facingSupplier);
        // All three tanks share one capacity, and each accepts only its own chemical.
        long capacity = Config.CONTAINMENT_CAPACITY.get();
        builder.addTank(exoticMatterTank = BasicChemicalTank.createModern(capacity,
                (stack) -> stack.is(ChemicalRegistry.EXOTIC_MATTER), listener));
        builder.addTank(inactiveTank = BasicChemicalTank.createModern(capacity,
                (stack) -> stack.is(ChemicalRegistry.INACTIVE_STRANGE_MATTER), listener));
        builder.addTank(activeTank = BasicChemicalTank.createModern(capacity,
                (stack) -> stack.is(ChemicalRegistry.ACTIVE_STRANGE_MATTER), listener));
        return builder.build();
    }

    @NotNull
    @Override
    protected IInventorySlotHolder getInitialInventory(IContentsListener listener) {
        InventorySlotHelper builder = InventorySlotHelper.forSide(facingSupplier);
        builder.addSlot(exoticSlot = ChemicalInventorySlot.fill(exoticMatterTank, listener, 8, 65));
        builder.addSlot(inactiveSlot = ChemicalInventorySlot.fill(inactiveTank, listener, 30, 65));
        // The active slot drains its tank into an item, while the other two slots fill their tanks
        // from items.
        builder.addSlot(activeSlot = ChemicalInventorySlot.drain(activeTank, listener, 152, 65));
        return builder.build();
    }

    @Override
    protected boolean onUpdateServer() {
        boolean sendUpdatePacket = super.onUpdateServer();
        exoticSlot.fillTank();
        inactiveSlot.fillTank();
        activeSlot.drainTank();

        // A null level counts as being outside the field.
        inField = level != null && BlackHoleField.isInField(level, worldPosition);
        if (inField) {
            activateStrangeMatter();
        }
        // The active state follows field presence, not whether any matter converted, so a unit
        // inside the field shows as active even when empty or full.
        setActive(inField);
        return sendUpdatePacket;
    }

    private void activateStrangeMatter() {
        long rate = Config.BLACKHOLE_ACTIVATION_RATE.get();
        long available = Math.min(rate, inactiveTank.getStored());
        // The amount is capped by the configured rate, the inactive stock and the active tank's
        // free space. Rate 100 with 40 stored gives 40; rate 100 with 500 stored and 30 free gives
        // 30.
        long amount = Math.min(available, activeTank.getNeeded());
        // A zero or negative result, from an empty inactive tank, a full active tank or a rate of
        // zero or below, moves nothing.
        if (amount <= 0) {
            return;
        }
        // Extract and insert use the same capped amount, so matter moves one to one.
        inactiveTank.extract(amount, Action.EXECUTE, AutomationType.INTERNAL);
        activeTank.insert(ChemicalRegistry.ACTIVE_STRANGE_MATTER.asStack(amount), Action.EXECUTE, AutomationType.INTERNAL);
    }

    public boolean isInField() {
        return inField;
    }

    public int getRedstoneLevel() {
        // Comparator output tracks the active tank, which holds the product of the conversion.
        return MekanismUtils.redstoneLevelFromContents(activeTank.getStored(), activeTank.getCapacity());
    }

    @Override
    protected boolean makesComparatorDirty(ContainerType<?, ?, ?> type) {
        return type == ContainerType.CHEMICAL;
    }

    @Override
    public void addContainerTrackers(MekanismContainer container) {
        super.addContainerTrackers(container);
        // Mirrors the field status into an open container so the client can show it.
        container.track(SyncableBoolean.create(this::isInField, value -> inField = value));
    }
}
