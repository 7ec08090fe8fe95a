/*
 * Exotic casing variant used as the condenser's I/O point: it keeps no energy or chemicals of its
 * own and hands each side query to the assembled multiblock.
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

public class ExoticPortBlockEntity extends ExoticCasingBlockEntity {
    public ExoticPortBlockEntity(BlockPos pos, BlockState state) {
        super(BlockRegistry.EXOTIC_PORT, pos, state);
        // Ports use NO_DELAY in place of the delay inherited from the casing.
        delaySupplier = NO_DELAY;
    }

    @NotNull
    @Override
    protected IEnergyContainerHolder getInitialEnergyContainers(IContentsListener listener) {
        // Resolved on every lookup, so the containers always come from the port's current
        // multiblock; the listener argument is not used.
        return side -> getMultiblock().getEnergyContainers(side);
    }

    @Override
    public @NotNull IChemicalTankHolder getInitialChemicalTanks(IContentsListener listener) {
        // Chemical tanks are forwarded the same way.
        return side -> getMultiblock().getChemicalTanks(side);
    }

    @Override
    public boolean persists(ContainerType<?, ?, ?> type) {
        // Energy and chemicals belong to the multiblock, not to the port itself
        if (type == ContainerType.ENERGY || type == ContainerType.CHEMICAL) {
            return false;
        }
        return super.persists(type);
    }

}
