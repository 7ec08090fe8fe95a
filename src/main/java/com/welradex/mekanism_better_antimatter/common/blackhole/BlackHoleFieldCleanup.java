package com.welradex.mekanism_better_antimatter.common.blackhole;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;

/**
 * Bus-subscribed component that drops every per-level entry in {@link BlackHoleField}
 * when a server stops. Keeps the static map from surviving across server restarts.
 */
@EventBusSubscriber(modid = "mekanism_better_antimatter")
public class BlackHoleFieldCleanup {

    /**
     * Because the map is static, this keeps cores from one server run counting as active in the
     * next one in the same process.
     */
    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        BlackHoleField.clear();
    }
}
