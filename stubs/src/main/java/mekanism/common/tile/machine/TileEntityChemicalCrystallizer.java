// Stand-in for Mekanism: the chemical crystallizer, an upgradeable machine turning chemicals into items by recipe.
package mekanism.common.tile.machine;

import java.util.EnumSet;

import mekanism.api.Action;
import mekanism.api.AutomationType;
import mekanism.api.IContentsListener;
import mekanism.api.RelativeSide;
import mekanism.api.Upgrade;
import mekanism.api.chemical.BasicChemicalTank;
import mekanism.api.chemical.ChemicalStack;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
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
import mekanism.common.inventory.container.sync.SyncableInt;
import mekanism.common.inventory.slot.EnergyInventorySlot;
import mekanism.common.inventory.slot.OutputInventorySlot;
import mekanism.common.inventory.slot.chemical.ChemicalInventorySlot;
import mekanism.common.recipe.MekanismRecipeType;
import mekanism.common.tile.base.TileEntityMekanism;
import mekanism.common.tile.component.TileComponentUpgrade;
import mekanism.common.tile.interfaces.IUpgradeTile;
import mekanism.common.util.MekanismUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class TileEntityChemicalCrystallizer extends TileEntityMekanism implements IUpgradeTile {
    public static final int BASE_TICKS_REQUIRED = 200;
    /**
     * This stub uses a fixed usage and a fixed buffer of this usage times 400; Mekanism reads the
     * crystallizer's energy use from its config.
     */
    public static final long BASE_ENERGY_PER_TICK = 400L;
    public static final long INPUT_CAPACITY = 10_000L;

    private BasicEnergyContainer energyContainer;
    private IChemicalTank inputTank;
    private ChemicalInventorySlot inputSlot;
    private OutputInventorySlot outputSlot;
    private EnergyInventorySlot energySlot;

    private final TileComponentUpgrade upgradeComponent;
    private int ticksRequired = BASE_TICKS_REQUIRED;
    private double ticksRequiredExact = BASE_TICKS_REQUIRED;
    private long energyPerTick = BASE_ENERGY_PER_TICK;
    private int operatingTicks;

    public TileEntityChemicalCrystallizer(Holder<Block> blockProvider, BlockPos pos, BlockState state) {
        super(blockProvider, pos, state);
        upgradeComponent = new TileComponentUpgrade(this, EnumSet.of(Upgrade.SPEED, Upgrade.ENERGY));
    }

    @Override
    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        EnergyContainerHelper builder = EnergyContainerHelper.forSide(facingSupplier);
        builder.addContainer(energyContainer = BasicEnergyContainer.input(BASE_ENERGY_PER_TICK * 400L, listener));
        return builder.build();
    }

    @Override
    protected IChemicalTankHolder getInitialChemicalTanks(IContentsListener listener) {
        ChemicalTankHelper builder = ChemicalTankHelper.forSide(facingSupplier);
        builder.addTank(inputTank = BasicChemicalTank.create(INPUT_CAPACITY, (stack, type) -> type != AutomationType.EXTERNAL,
              (stack, type) -> true, this::hasRecipeFor, ChemicalAttributeValidator.ALWAYS_ALLOW, listener));
        return builder.build();
    }

    @Override
    protected IInventorySlotHolder getInitialInventory(IContentsListener listener) {
        InventorySlotHelper builder = InventorySlotHelper.forSide(facingSupplier);
        builder.addSlot(inputSlot = ChemicalInventorySlot.fill(inputTank, listener, 8, 65), RelativeSide.LEFT);
        builder.addSlot(outputSlot = OutputInventorySlot.at(listener, 131, 57), RelativeSide.RIGHT);
        builder.addSlot(energySlot = EnergyInventorySlot.fillOrConvert(energyContainer, this::getLevel, listener, 155, 5), RelativeSide.BACK);
        return builder.build();
    }

    private boolean hasRecipeFor(ChemicalStack stack) {
        return MekanismRecipeType.CRYSTALLIZING.getInputCache().containsInput(level, stack);
    }

    @Nullable
    private ChemicalCrystallizerRecipe currentRecipe() {
        return inputTank.isEmpty() ? null : MekanismRecipeType.CRYSTALLIZING.getInputCache().findFirstRecipe(level, inputTank.getStack());
    }

    /**
     * This stub runs the recipe inline on each tick, taking energy per tick and consuming input
     * only when progress reaches ticksRequired; Mekanism drives its machines through its cached
     * recipe processing instead.
     */
    @Override
    protected boolean onUpdateServer() {
        boolean sendUpdatePacket = super.onUpdateServer();
        energySlot.fillContainerOrConvert();
        inputSlot.fillTank();
        ChemicalCrystallizerRecipe recipe = currentRecipe();
        ItemStack output = recipe == null ? ItemStack.EMPTY : recipe.getOutput(inputTank.getStack());
        boolean canOperate = canFunction() && recipe != null && !output.isEmpty()
              && energyContainer.extract(energyPerTick, Action.SIMULATE, AutomationType.INTERNAL) >= energyPerTick
              && outputSlot.insertItem(output, Action.SIMULATE, AutomationType.INTERNAL).isEmpty();
        if (canOperate) {
            energyContainer.extract(energyPerTick, Action.EXECUTE, AutomationType.INTERNAL);
            if (++operatingTicks >= ticksRequired) {
                operatingTicks = 0;
                inputTank.extract(recipe.getInput().getNeededAmount(inputTank.getStack()), Action.EXECUTE, AutomationType.INTERNAL);
                outputSlot.insertItem(output, Action.EXECUTE, AutomationType.INTERNAL);
            }
        } else {
            operatingTicks = 0;
        }
        setActive(canOperate);
        return sendUpdatePacket;
    }

    @Override
    public boolean supportsUpgrades() {
        return true;
    }

    @Override
    public TileComponentUpgrade getComponent() {
        return upgradeComponent;
    }

    @Override
    public void recalculateUpgrades(Upgrade upgrade) {
        if (upgrade == Upgrade.SPEED) {
            ticksRequiredExact = MekanismUtils.getTicksD(this, BASE_TICKS_REQUIRED);
            ticksRequired = Math.max(1, (int) Math.round(ticksRequiredExact));
            energyPerTick = MekanismUtils.getEnergyPerTick(this, BASE_ENERGY_PER_TICK);
        } else if (upgrade == Upgrade.ENERGY) {
            energyPerTick = MekanismUtils.getEnergyPerTick(this, BASE_ENERGY_PER_TICK);
            energyContainer.setEnergy(Math.min(energyContainer.getEnergy(), energyContainer.getMaxEnergy()));
        }
    }

    public BasicEnergyContainer getEnergyContainer() {
        return energyContainer;
    }

    public int getTicksRequired() {
        return ticksRequired;
    }

    public double getTicksRequiredExact() {
        return ticksRequiredExact;
    }

    public long getEnergyPerTick() {
        return energyPerTick;
    }

    public int getOperatingTicks() {
        return operatingTicks;
    }

    @Override
    public int getRedstoneLevel() {
        return MekanismUtils.redstoneLevelFromContents(inputTank.getStored(), inputTank.getCapacity());
    }

    @Override
    protected boolean makesComparatorDirty(ContainerType<?, ?, ?> type) {
        return type == ContainerType.CHEMICAL;
    }

    @Override
    public void addContainerTrackers(MekanismContainer container) {
        super.addContainerTrackers(container);
        container.track(SyncableInt.create(this::getOperatingTicks, value -> operatingTicks = value));
        container.track(SyncableInt.create(this::getTicksRequired, value -> ticksRequired = value));
    }
}
