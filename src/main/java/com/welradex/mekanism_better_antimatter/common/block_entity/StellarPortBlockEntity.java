/*
 * Port block of the stellar collector. It keeps no energy or chemical storage of its own and
 * instead exposes the formed multiblock's containers and tanks per side, so pipes and cables reach
 * the shared structure storage. Because those contents belong to the multiblock, they are left out
 * of this tile's persistence.
 */
package com.welradex.mekanism_better_antimatter.common.block_entity;

import com.welradex.mekanism_better_antimatter.common.multiblock.data.CollectorMultiblockData;
import com.welradex.mekanism_better_antimatter.common.registry.BlockRegistry;

import mekanism.api.IContentsListener;
import mekanism.common.attachments.containers.ContainerType;
import mekanism.common.capabilities.holder.chemical.IChemicalTankHolder;
import mekanism.common.capabilities.holder.energy.IEnergyContainerHolder;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class StellarPortBlockEntity extends StellarCasingBlockEntity {

    public StellarPortBlockEntity(BlockPos pos, BlockState state) {
        super(BlockRegistry.STELLAR_PORT, pos, state);
        delaySupplier = NO_DELAY;
    }

    @NotNull
    @Override
    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        // The lambda looks up the multiblock on each query, so it always reflects the current
        // structure.
        return side -> getMultiblock().getEnergyContainers(side);
    }

    @NotNull
    @Override
    public IChemicalTankHolder getInitialChemicalTanks(IContentsListener listener) {
        return side -> getMultiblock().getChemicalTanks(side);
    }

    @Override
    public boolean persists(ContainerType<?, ?, ?> type) {
        // Energy and chemicals are not saved with the tile because the multiblock holds them.
        if (type == ContainerType.ENERGY || type == ContainerType.CHEMICAL) {
            return false;
        }
        return super.persists(type);
    }

    public boolean isBeamAnchor() {
        CollectorMultiblockData multiblock = getMultiblock();
        // True only on a formed structure when this port sits on the structure's top layer.
        return multiblock.isFormed() && worldPosition.getY() == multiblock.getMaxPos().getY();
    }
}
