package com.welradex.mekanism_better_antimatter.common.hazard;

import com.welradex.mekanism_better_antimatter.Config;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Accumulated exotic dose, stored not as a growing number but as a value valid at
 * a recorded moment. The stored figure halves every half-life, so reading it
 * applies the decay since then and removes the need for a per-tick update on every
 * player.
 */
public record ExoticDose(double dose, long gameTime) {

    /** No dose. */
    public static final ExoticDose NONE = new ExoticDose(0, 0);

    public static final Codec<ExoticDose> CODEC = RecordCodecBuilder.create(instance -> instance.group(
          Codec.DOUBLE.fieldOf("dose").forGetter(ExoticDose::dose),
          Codec.LONG.fieldOf("time").forGetter(ExoticDose::gameTime)
    ).apply(instance, ExoticDose::new));


    /**
     * The effective dose at {@code now}, with exponential decay applied. Negative
     * elapsed time is treated as no elapsed time rather than letting the dose grow.
     */
    public double at(long now) {
        // A zero or negative dose reads as 0 without computing decay.
        if (dose <= 0) {
            return 0;
        }
        // A stored time ahead of now counts as zero elapsed time.
        long elapsed = Math.max(0, now - gameTime);
        // Seconds become ticks at 20 per second. With a 60 s half-life (1200 ticks), a dose of 8
        // reads 2 after 2400 ticks.
        double halfLifeTicks = Config.DOSE_HALF_LIFE_SECONDS.get() * 20.0;
        return dose * Math.pow(0.5, elapsed / halfLifeTicks);
    }

    /**
     * Settles decay to {@code now}, then adds {@code amount}. The returned value
     * carries the new moment, so accumulation always starts from a current figure.
     */
    public ExoticDose absorb(double amount, long now) {
        // The old dose is decayed to now before adding. Otherwise the new amount would also be
        // decayed from the old moment.
        return new ExoticDose(at(now) + amount, now);
    }
}
