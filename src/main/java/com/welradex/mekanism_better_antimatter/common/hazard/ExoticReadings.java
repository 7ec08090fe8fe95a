package com.welradex.mekanism_better_antimatter.common.hazard;

import com.welradex.mekanism_better_antimatter.Mekanism_better_antimatter;
import com.welradex.mekanism_better_antimatter.common.registry.AttachmentTypeRegistry;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Everything a player needs to read the exotic hazard, gathered into one sync
 * so the values always arrive together as one observation.
 */
public final class ExoticReadings {

    /** Re-read and re-sent this often, in ticks. */
    private static final int INTERVAL = 20;


    /** An intensity reading treated as immediate danger. */
    public static final double RATE_DANGER = 0.4;

    /** A dose large enough to notice. */
    public static final double DOSE_NOTICEABLE = 0.01;


    /** A dose treated as dangerous. */
    public static final double DOSE_DANGER = 30.0;


    /**
     * Client-side copies of the last payload. They are written only by Payload.handle.
     */
    private static double clientIntensity;
    private static double clientDose;
    private static long clientSecondsUntilClear;

    private ExoticReadings() {
    }


    /** Sends the current readings to one player, once every {@link #INTERVAL} ticks. */
    public static void sync(ServerPlayer player) {
        // Timing is keyed to each player's own tickCount, so different players sync on different
        // ticks.
        if (player.tickCount % INTERVAL != 0) {
            return;
        }
        long now = player.level().getGameTime();
        double intensity = ExoticHazard.intensityAt(player.level(), player.position());
        // Players who never absorbed a dose read 0 without a dose attachment being created.
        double dose = player.hasData(AttachmentTypeRegistry.EXOTIC_DOSE)
              ? player.getData(AttachmentTypeRegistry.EXOTIC_DOSE).at(now)
              : 0;
        // This may be Long.MAX_VALUE when decay never converges. VAR_LONG carries that value
        // unchanged.
        long clear = ExoticHazard.secondsUntilClear(player.level(), player.position());
        PacketDistributor.sendToPlayer(player, new Payload(intensity, dose, clear));
    }

    public static double intensity() {
        return clientIntensity;
    }

    public static double dose() {
        return clientDose;
    }

    /** Seconds from now until the hazard at the player's position is gone. */
    public static long secondsUntilClear() {
        return clientSecondsUntilClear;
    }


    public record Payload(double intensity, double dose, long secondsUntilClear) implements CustomPacketPayload {

        public static final Type<Payload> TYPE = new Type<>(Mekanism_better_antimatter.rl("exotic_readings"));

        /**
         * The field order here defines the wire layout. Encoding and decoding share it, so reorder
         * fields only here.
         */
        public static final StreamCodec<ByteBuf, Payload> STREAM_CODEC = StreamCodec.composite(
              ByteBufCodecs.DOUBLE,
              Payload::intensity,
              ByteBufCodecs.DOUBLE,
              Payload::dose,
              ByteBufCodecs.VAR_LONG,
              Payload::secondsUntilClear,
              Payload::new
        );

        @Override
        public Type<Payload> type() {
            return TYPE;
        }

        public static void handle(Payload payload, IPayloadContext context) {
            // enqueueWork moves the writes onto the main thread instead of the network thread.
            context.enqueueWork(() -> {
                clientIntensity = payload.intensity();
                clientDose = payload.dose();
                clientSecondsUntilClear = payload.secondsUntilClear();
            });
        }
    }
}
