// Stand-in for NeoForge: sends payloads; the stand-in loops them back in one process through codec and handler.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    /**
     * NeoForge also offers sendToServer, sendToAllPlayers and other targets; only this send method
     * exists in the stub.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(player, payload, true);
        for (CustomPacketPayload other : payloads) {
            deliver(player, other, true);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(Player player, CustomPacketPayload payload, boolean toClient) {
        PayloadRegistrar.Registration<T> registration =
                (PayloadRegistrar.Registration<T>) PayloadRegistrar.getRegistration(payload.type().id());
        if (registration == null) {
            throw new IllegalStateException("Payload " + payload.type().id() + " was never registered");
        }
        if (toClient ? !registration.toClient() : !registration.toServer()) {
            throw new IllegalStateException("Payload " + payload.type().id() + " may not be sent "
                    + (toClient ? "to the client" : "to the server"));
        }
        ByteBuf buffer = Unpooled.buffer();
        try {
            registration.codec().encode(buffer, (T) payload);
            T decoded = registration.codec().decode(buffer);
            if (buffer.isReadable()) {
                throw new IllegalStateException("Payload " + payload.type().id() + " left "
                        + buffer.readableBytes() + " bytes unread");
            }
            registration.handler().handle(decoded, new LoopbackContext(player));
        } finally {
            buffer.release();
        }
    }

    private record LoopbackContext(Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            // The work runs at once on the calling thread and the future is already complete,
            // whereas NeoForge schedules it on the main thread.
            work.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
