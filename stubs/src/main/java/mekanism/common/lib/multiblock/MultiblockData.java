// Stand-in for Mekanism: the shared state of one formed multiblock (containers, shell, valves).
package mekanism.common.lib.multiblock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import mekanism.api.IContentsListener;
import mekanism.api.chemical.IChemicalTank;
import mekanism.api.energy.IEnergyContainer;
import mekanism.api.fluid.IExtendedFluidTank;
import mekanism.api.heat.IHeatCapacitor;
import mekanism.api.inventory.IInventorySlot;
import mekanism.common.lib.math.voxel.VoxelCuboid;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.Nullable;

public class MultiblockData implements IContentsListener {
    public final Set<BlockPos> locations = new LinkedHashSet<>();
    public final Set<BlockPos> internalLocations = new LinkedHashSet<>();
    public final Set<IValveHandler.ValveData> valves = new LinkedHashSet<>();

    protected final List<IChemicalTank> chemicalTanks = new ArrayList<>();
    protected final List<IExtendedFluidTank> fluidTanks = new ArrayList<>();
    protected final List<IEnergyContainer> energyContainers = new ArrayList<>();
    protected final List<IHeatCapacitor> heatCapacitors = new ArrayList<>();
    protected final List<IInventorySlot> inventorySlots = new ArrayList<>();

    private final BlockEntity tile;
    @Nullable
    private VoxelCuboid bounds;
    private boolean formed;
    private boolean dirty;
    @Nullable
    private Level level;
    @Nullable
    private Component lastFormationFailure;
    long lastTickTime = Long.MIN_VALUE;

    public MultiblockData(BlockEntity tile) {
        this.tile = tile;
    }

    /**
     * The base tick does nothing and always returns false in this stub. Mekanism's base tick also
     * updates valve activity and reports whether the structure needs a sync.
     */
    public boolean tick(Level world) {
        return false;
    }

    public void onCreated(Level world) {
        this.level = world;
        updateEjectors(world);
    }

    protected void updateEjectors(Level world) {
    }

    @Nullable
    public Level getLevel() {
        return level;
    }

    public boolean isFormed() {
        return formed;
    }

    public void setFormedForce(boolean formed) {
        this.formed = formed;
    }

    @Nullable
    public VoxelCuboid getBounds() {
        return bounds;
    }

    public void setBounds(VoxelCuboid bounds) {
        this.bounds = bounds;
    }

    public BlockPos getMinPos() {
        return bounds == null ? BlockPos.ZERO : bounds.getMinPos();
    }

    public BlockPos getMaxPos() {
        return bounds == null ? BlockPos.ZERO : bounds.getMaxPos();
    }

    public int length() {
        return bounds == null ? 0 : bounds.length();
    }

    public int height() {
        return bounds == null ? 0 : bounds.height();
    }

    public int width() {
        return bounds == null ? 0 : bounds.width();
    }

    public int getVolume() {
        return bounds == null ? 0 : Math.max(0, length() - 2) * Math.max(0, height() - 2) * Math.max(0, width() - 2);
    }

    public List<IChemicalTank> getChemicalTanks(@Nullable Direction side) {
        return formed ? Collections.unmodifiableList(chemicalTanks) : Collections.emptyList();
    }

    public List<IExtendedFluidTank> getFluidTanks(@Nullable Direction side) {
        return formed ? Collections.unmodifiableList(fluidTanks) : Collections.emptyList();
    }

    public List<IEnergyContainer> getEnergyContainers(@Nullable Direction side) {
        return formed ? Collections.unmodifiableList(energyContainers) : Collections.emptyList();
    }

    public List<IHeatCapacitor> getHeatCapacitors(@Nullable Direction side) {
        return formed ? Collections.unmodifiableList(heatCapacitors) : Collections.emptyList();
    }

    public List<IInventorySlot> getInventorySlots(@Nullable Direction side) {
        return formed ? Collections.unmodifiableList(inventorySlots) : Collections.emptyList();
    }

    protected IContentsListener createSaveAndComparator() {
        return this::markDirty;
    }

    @Override
    public void onContentsChanged() {
        markDirty();
    }

    public void markDirty() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    public int getCurrentRedstoneLevel() {
        return formed ? getMultiblockRedstoneLevel() : 0;
    }

    protected int getMultiblockRedstoneLevel() {
        return 0;
    }

    public double calculateAverageAmbientTemperature(Level world) {
        if (locations.isEmpty()) {
            return 300;
        }
        double sum = 0;
        for (BlockPos pos : locations) {
            sum += 300 + 25 * (world.getBiome(pos).value().getTemperature(pos) - 0.8);
        }
        return sum / locations.size();
    }

    @Nullable
    public Component getLastFormationFailure() {
        return lastFormationFailure;
    }

    public void setLastFormationFailure(@Nullable Component failure) {
        this.lastFormationFailure = failure;
    }
}
