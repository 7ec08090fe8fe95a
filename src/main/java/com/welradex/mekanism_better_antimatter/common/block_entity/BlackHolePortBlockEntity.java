/*
 * Casing variant that exposes the formed black hole generator's energy and chemical storage to
 * neighbours by passing each side query to the current multiblock. It keeps no containers itself,
 * and persists skips the energy and chemical types so the generator's contents are not saved on
 * the port. Unlike the annihilation port, it offers no fluid access.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.api.IContentsListener;
import mekanism.common.attachments.containers.ContainerType;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class BlackHolePortBlockEntity extends BlackHoleCasingBlockEntity {

    public BlackHolePortBlockEntity(BlockPos pos, BlockState state) {
        super(BlockRegistry.BLACKHOLE_PORT, pos, state);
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

    @Override
    public boolean persists(final ContainerType<?, ?, ?> type) {
        // Contents belong to the multiblock and are not persisted on the port
        return type != ContainerType.ENERGY && type != ContainerType.CHEMICAL && super.persists(type);
    }
}
