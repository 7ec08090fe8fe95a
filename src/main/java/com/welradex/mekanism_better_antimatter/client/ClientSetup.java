/*
 * Client-only mod-bus subscriber that connects client visuals to the common registrations. When
 * menu screens are registered, it pairs each container type with the screen constructor that draws
 * it. When renderers are registered, it attaches the beam renderer to the stellar port block
 * entity type. Both handlers are static and found through the EventBusSubscriber annotation, and
 * the Dist.CLIENT value keeps the class from loading on a dedicated server.
 */
package com.welradex.mekanism_better_antimatter.client;

import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;
import com.welradex.mekanism_better_antimatter.client.gui.AnnihilationChamberScreen;
import com.welradex.mekanism_better_antimatter.client.gui.AnnihilationReactorScreen;
import com.welradex.mekanism_better_antimatter.client.gui.BlackHoleScreen;
import com.welradex.mekanism_better_antimatter.client.gui.ContainmentUnitScreen;
import com.welradex.mekanism_better_antimatter.client.gui.ExoticCondenserScreen;
import com.welradex.mekanism_better_antimatter.client.gui.ExoticCrystallizerScreen;
import com.welradex.mekanism_better_antimatter.client.gui.MatterDecoderScreen;
import com.welradex.mekanism_better_antimatter.client.gui.MatterDigitizerScreen;
import com.welradex.mekanism_better_antimatter.client.gui.ScrubberScreen;
import com.welradex.mekanism_better_antimatter.client.gui.StellarCollectorScreen;
import com.welradex.mekanism_better_antimatter.client.renderer.StellarBeamRenderer;
import com.welradex.mekanism_better_antimatter.common.registry.BlockEntityTypeRegistry;
import com.welradex.mekanism_better_antimatter.common.registry.ContainerTypeRegistry;

import mekanism.client.ClientRegistrationUtil;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@EventBusSubscriber(modid = Mekanism_better_antimatter.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {
    /**
     * A container type left out of this list would have no screen to open on the client. Each
     * screen constructor must accept the container, the player inventory and the title, in that
     * order.
     */
    @SubscribeEvent
    public static void registerContainers(RegisterMenuScreensEvent event) {
        ClientRegistrationUtil.registerScreen(event, ContainerTypeRegistry.ANNIHILATION_CHAMBER, AnnihilationChamberScreen::new);
        ClientRegistrationUtil.registerScreen(event, ContainerTypeRegistry.EXOTIC_CRYSTALLIZER, ExoticCrystallizerScreen::new);
        ClientRegistrationUtil.registerScreen(event, ContainerTypeRegistry.ANNIHILATION_REACTOR, AnnihilationReactorScreen::new);
        ClientRegistrationUtil.registerScreen(event, ContainerTypeRegistry.EXOTIC_CONDENSER, ExoticCondenserScreen::new);
        ClientRegistrationUtil.registerScreen(event, ContainerTypeRegistry.STELLAR_COLLECTOR, StellarCollectorScreen::new);
        ClientRegistrationUtil.registerScreen(event, ContainerTypeRegistry.BLACK_HOLE, BlackHoleScreen::new);
        ClientRegistrationUtil.registerScreen(event, ContainerTypeRegistry.MATTER_DECODER, MatterDecoderScreen::new);
        ClientRegistrationUtil.registerScreen(event, ContainerTypeRegistry.CONTAINMENT_UNIT, ContainmentUnitScreen::new);
        ClientRegistrationUtil.registerScreen(event, ContainerTypeRegistry.MATTER_DIGITIZER, MatterDigitizerScreen::new);
        // Both scrubber container types reuse ScrubberScreen, so any change to that screen affects
        // both menus.
        ClientRegistrationUtil.registerScreen(event, ContainerTypeRegistry.RADIATION_SCRUBBER, ScrubberScreen::new);
        ClientRegistrationUtil.registerScreen(event, ContainerTypeRegistry.EXOTIC_SCRUBBER, ScrubberScreen::new);
    }

    /**
     * The holder's get() is called inside this event, after registration has bound STELLAR_PORT,
     * so resolving it here does not hit an unbound holder.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor reference serves as the renderer provider, which receives the renderer
        // context each time renderers are rebuilt.
        event.registerBlockEntityRenderer(BlockEntityTypeRegistry.STELLAR_PORT.get(), StellarBeamRenderer::new);
    }
}
