/*
 * Attaches one shared provider instance to Jade on both sides: on the common side it supplies
 * server data for seven block entity types, and on the client side it draws tooltips for twelve
 * block classes. The two lists are linked only through the data the provider writes. A block
 * registered for the client but whose block entity matches none of the common-side classes gets an
 * empty tag, and the tooltip method then adds nothing. Registering the tooltip component under the
 * provider's UID and adding that UID as a config entry lets players toggle the whole tooltip in
 * Jade's settings.
 */
package com.welradex.mekanism_better_antimatter.compat.jade;

import com.welradex.mekanism_better_antimatter.common.block.AnnihilationCasing;
import com.welradex.mekanism_better_antimatter.common.block.AnnihilationPort;
import com.welradex.mekanism_better_antimatter.common.block.BlackHoleCasing;
import com.welradex.mekanism_better_antimatter.common.block.BlackHolePort;
import com.welradex.mekanism_better_antimatter.common.block.ContainmentUnit;
import com.welradex.mekanism_better_antimatter.common.block.DecoderCasing;
import com.welradex.mekanism_better_antimatter.common.block.DecoderPort;
import com.welradex.mekanism_better_antimatter.common.block.ExoticCasing;
import com.welradex.mekanism_better_antimatter.common.block.ExoticPort;
import com.welradex.mekanism_better_antimatter.common.block.StellarCasing;
import com.welradex.mekanism_better_antimatter.common.block.StellarPort;
import com.welradex.mekanism_better_antimatter.common.block_entity.AnnihilationCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.BlackHoleCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ContainmentUnitBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.DecoderCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.ExoticCasingBlockEntity;
import com.welradex.mekanism_better_antimatter.common.block_entity.StellarCasingBlockEntity;

import mekanism.common.block.transmitter.BlockSmallTransmitter;
import mekanism.common.tile.transmitter.TileEntityPressurizedTube;

import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;

// Entry point for Jade: simply wires the provider into the registration interfaces.
@WailaPlugin
public class MBAJadePlugin implements IWailaPlugin {

    /**
     * Common-side registration decides which block entities are asked for server data; the
     * provider's appendServerData then picks the fields to send by checking the entity's runtime
     * type.
     */
    @Override
    public void register(IWailaCommonRegistration registration) {
        // Server side: every structure part that shows live data supplies it through this provider.
        registration.registerBlockDataProvider(MBAJadeProvider.INSTANCE, AnnihilationCasingBlockEntity.class);
        // Each casing type is listed separately because the provider branches on the concrete
        // block entity class and writes different keys for each multiblock.
        registration.registerBlockDataProvider(MBAJadeProvider.INSTANCE, ExoticCasingBlockEntity.class);
        registration.registerBlockDataProvider(MBAJadeProvider.INSTANCE, StellarCasingBlockEntity.class);
        registration.registerBlockDataProvider(MBAJadeProvider.INSTANCE, BlackHoleCasingBlockEntity.class);
        registration.registerBlockDataProvider(MBAJadeProvider.INSTANCE, DecoderCasingBlockEntity.class);
        registration.registerBlockDataProvider(MBAJadeProvider.INSTANCE, ContainmentUnitBlockEntity.class);
        // Pressurized tubes report whether they carry a containment lining.
        registration.registerBlockDataProvider(MBAJadeProvider.INSTANCE, TileEntityPressurizedTube.class);
    }

    /**
     * Client-side registration is by block class, not block entity class, so ports and casings are
     * listed one by one even when they feed the same server data.
     */
    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // The config entry uses the same UID the provider returns from getUid, with the tooltip
        // turned on by default.
        registration.addConfig(MBAJadeProvider.UID, true);
        // Each casing is paired with its port so both parts of a structure show the same status
        // lines.
        registration.registerBlockComponent(MBAJadeProvider.INSTANCE, AnnihilationCasing.class);
        registration.registerBlockComponent(MBAJadeProvider.INSTANCE, AnnihilationPort.class);
        registration.registerBlockComponent(MBAJadeProvider.INSTANCE, ExoticCasing.class);
        registration.registerBlockComponent(MBAJadeProvider.INSTANCE, ExoticPort.class);
        registration.registerBlockComponent(MBAJadeProvider.INSTANCE, StellarCasing.class);
        registration.registerBlockComponent(MBAJadeProvider.INSTANCE, StellarPort.class);
        registration.registerBlockComponent(MBAJadeProvider.INSTANCE, BlackHoleCasing.class);
        registration.registerBlockComponent(MBAJadeProvider.INSTANCE, BlackHolePort.class);
        registration.registerBlockComponent(MBAJadeProvider.INSTANCE, DecoderCasing.class);
        registration.registerBlockComponent(MBAJadeProvider.INSTANCE, DecoderPort.class);
        registration.registerBlockComponent(MBAJadeProvider.INSTANCE, ContainmentUnit.class);
        // Mekanism's small transmitter block covers the pressurized tube, whose entity is
        // registered on the common side so the lining mark can reach the client.
        registration.registerBlockComponent(MBAJadeProvider.INSTANCE, BlockSmallTransmitter.class);
    }
}
