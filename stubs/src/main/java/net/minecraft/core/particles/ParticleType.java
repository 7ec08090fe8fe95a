// Stand-in for Minecraft: a kind of particle.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleType<T extends ParticleOptions> {
    /**
     * Stored only; Minecraft exposes it through getOverrideLimiter, which this stub lacks.
     */
    private final boolean overrideLimiter;

    protected ParticleType(boolean overrideLimiter) {
        this.overrideLimiter = overrideLimiter;
    }

    @Override
    public String toString() {
        return "ParticleType{" + BuiltInRegistries.PARTICLE_TYPE.getKey(this) + "}";
    }
}
