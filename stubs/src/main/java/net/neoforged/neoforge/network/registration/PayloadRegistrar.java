// Stand-in for NeoForge: registers payload types with their stream codec and handler; keeps them for the loopback.
package net.neoforged.neoforge.network.registration;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

import org.jetbrains.annotations.Nullable;

public class PayloadRegistrar {
    private static final Map<ResourceLocation, Registration<?>> REGISTERED = new LinkedHashMap<>();

    private final String version;

    public PayloadRegistrar(String version) {
        this.version = version;
    }

    /**
     * Only playToClient exists here, while NeoForge's registrar also has playToServer and
     * playBidirectional, so every registration made through this stub has toServer false.
     */
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(new Registration<>(type, codec, handler, true, false, version));
    }

    private PayloadRegistrar add(Registration<?> registration) {
        ResourceLocation id = registration.type().id();
        synchronized (REGISTERED) {
            if (REGISTERED.containsKey(id)) {
                throw new IllegalStateException("Payload " + id + " is already registered");
            }
            REGISTERED.put(id, registration);
        }
        return this;
    }

    @Nullable
    public static Registration<?> getRegistration(ResourceLocation id) {
        synchronized (REGISTERED) {
            return REGISTERED.get(id);
        }
    }

    public static Map<ResourceLocation, Registration<?>> getRegistrations() {
        synchronized (REGISTERED) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(REGISTERED));
        }
    }

    public record Registration<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type,
            StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler, boolean toClient, boolean toServer, String version) {
    }
}
