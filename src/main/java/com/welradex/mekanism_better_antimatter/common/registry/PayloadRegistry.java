/*
 * Registers the ExoticReadings payload with NeoForge networking as server-to-client only. The
 * subscriber annotation runs this automatically on the mod bus.
 */
package com.welradex.mekanism_better_antimatter.common.registry;

import com.welradex.mekanism_better_antimatter.common.hazard.ExoticReadings;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "mekanism_better_antimatter", bus = EventBusSubscriber.Bus.MOD)
public final class PayloadRegistry {

  /**
   * Version tag for this registrar; both sides must register the same string for these payloads to
   * be negotiated.
   */
  private static final String VERSION = "1";

  private PayloadRegistry() {}

  @SubscribeEvent
  public static void register(RegisterPayloadHandlersEvent event) {
    final PayloadRegistrar registrar = event.registrar(VERSION);
    registrar.playToClient(
        ExoticReadings.Payload.TYPE,
        ExoticReadings.Payload.STREAM_CODEC,
        ExoticReadings.Payload::handle
    );
  }
}
