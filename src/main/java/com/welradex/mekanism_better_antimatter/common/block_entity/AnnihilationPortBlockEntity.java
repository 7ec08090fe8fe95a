/*
 * Casing variant that exposes the formed annihilation reactor's energy, chemical and fluid storage
 * to neighbouring blocks. Its holders keep no containers of their own. Each returns a lambda that
 * asks the current multiblock for the containers on the queried side, so the port follows whatever
 * structure it belongs to at call time. persists excludes those three container types, so the port
 * does not save copies of the reactor's contents. addEnergyTargetCapability lets outside code
 * collect one cached energy capability per side into a target list.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import mekanism.api.IContentsListener;
import mekanism.common.attachments.containers.ContainerType;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;
import mekanism.common.capabilities.holder.fluid.IFluidTankHolder;
import mekanism.common.integration.energy.BlockEnergyCapabilityCache;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class AnnihilationPortBlockEntity extends AnnihilationCasingBlockEntity {

    // Energy capability caches of the neighbouring blocks, per side
    private final Map<Direction, BlockEnergyCapabilityCache> energyCapabilityCaches = new EnumMap<>(Direction.class);

    public AnnihilationPortBlockEntity(BlockPos pos, BlockState state) {
        super(BlockRegistry.ANNIHILATION_PORT, pos, state);
        delaySupplier = NO_DELAY;
    }

    @NotNull
    @Override
    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        // Delegate to the multiblock's containers
        return side -> getMultiblock().getEnergyContainers(side);
    }

    @NotNull
    @Override
    public IChemicalTankHolder getInitialChemicalTanks(IContentsListener listener) {
        return side -> getMultiblock().getChemicalTanks(side);
    }

    @NotNull
    @Override
    protected IFluidTankHolder getInitialFluidTanks(IContentsListener listener) {
        return side -> getMultiblock().getFluidTanks(side);
    }

    @Override
    public boolean persists(final ContainerType<?, ?, ?> type) {
        // Contents belong to the multiblock and are not persisted on the port
        return type != ContainerType.ENERGY && type != ContainerType.CHEMICAL && type != ContainerType.FLUID && super.persists(type);
    }

    /**
     * Creates the cache for a face on first use, pointing at the neighbour on that face and
     * querying it from the touching side. level is cast to ServerLevel, so callers run on the
     * server. Repeating a side appends the same cache object again.
     */
    public void addEnergyTargetCapability(List<BlockEnergyCapabilityCache> outputTargets, Direction side) {
        BlockEnergyCapabilityCache cache = energyCapabilityCaches.get(side);
        if (cache == null) {
            cache = BlockEnergyCapabilityCache.create((ServerLevel) level, worldPosition.relative(side), side.getOpposite());
            energyCapabilityCaches.put(side, cache);
        }
        outputTargets.add(cache);
    }
}
