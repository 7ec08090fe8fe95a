// Stand-in for Mekanism: base block entity of Mekanism machines; builds its containers from getInitial* and ticks them.
package mekanism.common.tile.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import mekanism.api.Action;
import mekanism.api.IContentsListener;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.api.heat.IHeatCapacitor;
import mekanism.api.inventory.IInventorySlot;
import mekanism.api.radiation.IRadiationManager;
import mekanism.common.attachments.containers.ContainerType;
import mekanism.common.attachments.containers.chemical.AttachedChemicals;
import mekanism.common.block.attribute.Attribute;
import mekanism.common.block.attribute.Attributes;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;
import mekanism.common.capabilities.holder.fluid.IFluidTankHolder;
import mekanism.common.capabilities.holder.heat.IHeatCapacitorHolder;
import mekanism.common.capabilities.holder.slot.IInventorySlotHolder;
import mekanism.common.inventory.container.MekanismContainer;
import mekanism.common.inventory.container.sync.SyncableBoolean;
import mekanism.common.inventory.container.sync.SyncableLong;
import mekanism.common.registries.MekanismDataComponents;
import mekanism.common.util.MekanismUtils;
import mekanism.common.util.NBTUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;

import org.jetbrains.annotations.Nullable;

public abstract class TileEntityMekanism extends BlockEntity {
    public static final IntSupplier NO_DELAY = () -> 0;

    public enum RedstoneControl {
        DISABLED,
        HIGH,
        LOW,
        PULSE
    }

    protected final Supplier<Direction> facingSupplier = this::getDirection;
    protected IntSupplier delaySupplier = NO_DELAY;

    private final Holder<Block> blockProvider;
    @Nullable
    private final IChemicalTankHolder chemicalTankHolder;
    @Nullable
    private final IFluidTankHolder fluidTankHolder;
    @Nullable
    private final IEnergyContainerHolder energyContainerHolder;
    @Nullable
    private final IHeatCapacitorHolder heatCapacitorHolder;
    @Nullable
    private final IInventorySlotHolder inventorySlotHolder;

    private final Set<Player> playersUsing = new HashSet<>();
    private RedstoneControl controlType = RedstoneControl.DISABLED;
    private boolean redstone;
    private boolean redstoneLastTick;
    private boolean isActive;
    private long ticker;
    private int currentRedstoneLevel;
    private boolean comparatorDirty;

    public TileEntityMekanism(Holder<Block> blockProvider, BlockPos pos, BlockState state) {
        super(findType(blockProvider, state), pos, state);
        this.blockProvider = blockProvider;
        chemicalTankHolder = getInitialChemicalTanks(listenerFor(ContainerType.CHEMICAL));
        fluidTankHolder = getInitialFluidTanks(listenerFor(ContainerType.FLUID));
        energyContainerHolder = getInitialEnergyContainers(listenerFor(ContainerType.ENERGY));
        heatCapacitorHolder = getInitialHeatCapacitors(listenerFor(ContainerType.HEAT));
        inventorySlotHolder = getInitialInventory(listenerFor(ContainerType.ITEM));
    }

    /**
     * In this stub the type is found by scanning every registered block entity type for one that
     * accepts the block or state, throwing if none does; Mekanism instead takes the type from the
     * block's own attributes.
     */
    private static BlockEntityType<?> findType(Holder<Block> blockProvider, BlockState state) {
        Block block = blockProvider.isBound() ? blockProvider.value() : state.getBlock();
        for (BlockEntityType<?> type : BuiltInRegistries.BLOCK_ENTITY_TYPE) {
            if (type.getValidBlocks().contains(block) || type.isValid(state)) {
                return type;
            }
        }
        throw new IllegalStateException("No block entity type registered for " + block);
    }

    private IContentsListener listenerFor(ContainerType<?, ?, ?> type) {
        return () -> onContentsChanged(type);
    }

    protected void onContentsChanged(ContainerType<?, ?, ?> type) {
        setChanged();
        if (makesComparatorDirty(type)) {
            markForComparatorUpdate();
        }
    }

    public Holder<Block> getBlockHolder() {
        return blockProvider;
    }

    @Nullable
    protected IChemicalTankHolder getInitialChemicalTanks(IContentsListener listener) {
        return null;
    }

    @Nullable
    protected IFluidTankHolder getInitialFluidTanks(IContentsListener listener) {
        return null;
    }

    @Nullable
    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        return null;
    }

    @Nullable
    protected IHeatCapacitorHolder getInitialHeatCapacitors(IContentsListener listener) {
        return null;
    }

    @Nullable
    protected IInventorySlotHolder getInitialInventory(IContentsListener listener) {
        return null;
    }

    public boolean canHandleChemicals() {
        return chemicalTankHolder != null;
    }

    public boolean canHandleEnergy() {
        return energyContainerHolder != null;
    }

    public boolean canHandleFluid() {
        return fluidTankHolder != null;
    }

    public boolean hasInventory() {
        return inventorySlotHolder != null;
    }

    public List<IChemicalTank> getChemicalTanks(@Nullable Direction side) {
        return chemicalTankHolder == null ? Collections.emptyList() : chemicalTankHolder.getTanks(side);
    }

    public List<IEnergyContainer> getEnergyContainers(@Nullable Direction side) {
        return energyContainerHolder == null ? Collections.emptyList() : energyContainerHolder.getEnergyContainers(side);
    }

    public List<IExtendedFluidTank> getFluidTanks(@Nullable Direction side) {
        return fluidTankHolder == null ? Collections.emptyList() : fluidTankHolder.getTanks(side);
    }

    public List<IHeatCapacitor> getHeatCapacitors(@Nullable Direction side) {
        return heatCapacitorHolder == null ? Collections.emptyList() : heatCapacitorHolder.getHeatCapacitors(side);
    }

    public List<IInventorySlot> getInventorySlots(@Nullable Direction side) {
        return inventorySlotHolder == null ? Collections.emptyList() : inventorySlotHolder.getInventorySlots(side);
    }

    public boolean persists(ContainerType<?, ?, ?> type) {
        return true;
    }

    public static void tickServer(Level level, BlockPos pos, BlockState state, TileEntityMekanism tile) {
        tile.ticker++;
        tile.onUpdateServer();
        if (tile.comparatorDirty) {
            tile.updateComparatorLevel();
        }
    }

    public static void tickClient(Level level, BlockPos pos, BlockState state, TileEntityMekanism tile) {
        tile.ticker++;
        tile.onUpdateClient();
    }

    protected boolean onUpdateServer() {
        updateRedstone();
        return false;
    }

    protected void onUpdateClient() {
    }

    public long getTicker() {
        return ticker;
    }

    public boolean isRemote() {
        return level != null && level.isClientSide;
    }

    private void updateRedstone() {
        redstoneLastTick = redstone;
        redstone = level != null && level.hasNeighborSignal(worldPosition);
    }

    public boolean isPowered() {
        return redstone;
    }

    public RedstoneControl getControlType() {
        return controlType;
    }

    public void setControlType(RedstoneControl controlType) {
        this.controlType = controlType;
        setChanged();
    }

    public boolean canFunction() {
        if (Attribute.get(getBlockState(), Attributes.AttributeRedstone.class) == null) {
            return true;
        }
        return switch (controlType) {
            case DISABLED -> true;
            case HIGH -> redstone;
            case LOW -> !redstone;
            case PULSE -> redstone && !redstoneLastTick;
        };
    }

    public boolean getActive() {
        return isActive;
    }

    /**
     * In this stub the new state is applied at once and delaySupplier is never read; Mekanism uses
     * that delay to hold a machine active for a while before it switches off.
     */
    public void setActive(boolean active) {
        if (active == isActive) {
            return;
        }
        isActive = active;
        BooleanProperty property = activeProperty(getBlockState());
        if (property != null && level != null && level.getBlockEntity(worldPosition) == this) {
            BlockState newState = getBlockState().setValue(property, active);
            level.setBlockAndUpdate(worldPosition, newState);
            setBlockState(newState);
        }
        setChanged();
    }

    @Nullable
    private static BooleanProperty activeProperty(BlockState state) {
        for (Property<?> property : state.getProperties()) {
            if (property instanceof BooleanProperty bool && "active".equals(property.getName())) {
                return bool;
            }
        }
        return null;
    }

    @Nullable
    private static DirectionProperty facingProperty(BlockState state) {
        for (Property<?> property : state.getProperties()) {
            if (property instanceof DirectionProperty direction && "facing".equals(property.getName())) {
                return direction;
            }
        }
        return null;
    }

    public Direction getDirection() {
        DirectionProperty property = facingProperty(getBlockState());
        return property == null ? Direction.NORTH : getBlockState().getValue(property);
    }

    public void setFacing(Direction direction) {
        DirectionProperty property = facingProperty(getBlockState());
        if (property == null || getDirection() == direction || !property.getPossibleValues().contains(direction)) {
            return;
        }
        BlockState newState = getBlockState().setValue(property, direction);
        setBlockState(newState);
        if (level != null && level.getBlockEntity(worldPosition) == this) {
            level.setBlockAndUpdate(worldPosition, newState);
        }
        invalidateDirectionCaches(direction);
        setChanged();
    }

    protected void invalidateDirectionCaches(Direction newDirection) {
    }

    public int getRedstoneLevel() {
        return 0;
    }

    protected boolean makesComparatorDirty(ContainerType<?, ?, ?> type) {
        return false;
    }

    public void markForComparatorUpdate() {
        comparatorDirty = true;
    }

    private void updateComparatorLevel() {
        comparatorDirty = false;
        int newLevel = getRedstoneLevel();
        if (newLevel != currentRedstoneLevel) {
            currentRedstoneLevel = newLevel;
            if (level != null) {
                level.updateNeighbourForOutputSignal(worldPosition, getBlockState().getBlock());
            }
        }
    }

    public int getCurrentRedstoneLevel() {
        return currentRedstoneLevel;
    }

    public void addContainerTrackers(MekanismContainer container) {
        container.track(SyncableBoolean.create(this::getActive, value -> isActive = value));
        for (IEnergyContainer energyContainer : getEnergyContainers(null)) {
            container.track(SyncableLong.create(energyContainer::getEnergy, energyContainer::setEnergy));
        }
        for (IChemicalTank tank : getChemicalTanks(null)) {
            container.track(SyncableLong.create(tank::getStored, value -> tank.setStackSize(value, Action.EXECUTE)));
        }
    }

    public void open(Player player) {
        playersUsing.add(player);
    }

    public void close(Player player) {
        playersUsing.remove(player);
    }

    public Set<Player> getPlayersUsing() {
        return Collections.unmodifiableSet(playersUsing);
    }

    public boolean shouldDumpRadiation() {
        return canHandleChemicals() && persists(ContainerType.CHEMICAL);
    }

    public void blockRemoved() {
        if (!isRemote() && level != null && IRadiationManager.INSTANCE.isRadiationEnabled() && shouldDumpRadiation()) {
            for (IChemicalTank tank : getChemicalTanks(null)) {
                IRadiationManager.INSTANCE.dumpRadiation(level, worldPosition, tank.getStack());
            }
        }
    }

    @Nullable
    public AttachedChemicals collectChemicalTanks() {
        if (!canHandleChemicals() || !persists(ContainerType.CHEMICAL)) {
            return null;
        }
        List<ChemicalStack> stacks = new ArrayList<>();
        boolean any = false;
        for (IChemicalTank tank : getChemicalTanks(null)) {
            stacks.add(tank.getStack().copy());
            any |= !tank.isEmpty();
        }
        return any ? new AttachedChemicals(stacks) : null;
    }

    @Override
    public void collectImplicitComponents(ItemStack drop) {
        drop.set(MekanismDataComponents.ATTACHED_CHEMICALS, collectChemicalTanks());
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putBoolean("active", isActive);
        tag.putString("controlType", controlType.name());
        if (persists(ContainerType.CHEMICAL)) {
            NBTUtils.writeChemicalTanks(tag, "chemicalTanks", getChemicalTanks(null));
        }
        if (persists(ContainerType.ENERGY)) {
            NBTUtils.writeEnergyContainers(tag, "energyContainers", getEnergyContainers(null));
        }
        if (persists(ContainerType.FLUID)) {
            NBTUtils.writeFluidTanks(tag, "fluidTanks", getFluidTanks(null));
        }
        if (persists(ContainerType.HEAT)) {
            NBTUtils.writeHeatCapacitors(tag, "heatCapacitors", getHeatCapacitors(null));
        }
        if (persists(ContainerType.ITEM)) {
            NBTUtils.writeSlots(tag, "items", getInventorySlots(null), registries);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        isActive = tag.getBoolean("active");
        if (tag.contains("controlType")) {
            controlType = RedstoneControl.valueOf(tag.getString("controlType"));
        }
        if (persists(ContainerType.CHEMICAL)) {
            NBTUtils.readChemicalTanks(tag, "chemicalTanks", getChemicalTanks(null));
        }
        if (persists(ContainerType.ENERGY)) {
            NBTUtils.readEnergyContainers(tag, "energyContainers", getEnergyContainers(null));
        }
        if (persists(ContainerType.FLUID)) {
            NBTUtils.readFluidTanks(tag, "fluidTanks", getFluidTanks(null));
        }
        if (persists(ContainerType.HEAT)) {
            NBTUtils.readHeatCapacitors(tag, "heatCapacitors", getHeatCapacitors(null));
        }
        if (persists(ContainerType.ITEM)) {
            NBTUtils.readSlots(tag, "items", getInventorySlots(null), registries);
        }
    }

    protected static int redstoneLevel(long stored, long capacity) {
        return MekanismUtils.redstoneLevelFromContents(stored, capacity);
    }
}
