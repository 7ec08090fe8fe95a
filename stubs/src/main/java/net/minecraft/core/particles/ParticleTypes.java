// Stand-in for Minecraft: the vanilla particle types used here, registered in BuiltInRegistries.PARTICLE_TYPE.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final ParticleType<DustParticleOptions> DUST = register("dust", new ParticleType<>(false));
    public static final SimpleParticleType REVERSE_PORTAL = register("reverse_portal", new SimpleParticleType(false));
    public static final SimpleParticleType PORTAL = register("portal", new SimpleParticleType(false));
    public static final SimpleParticleType EXPLOSION = register("explosion", new SimpleParticleType(true));
    public static final SimpleParticleType EXPLOSION_EMITTER = register("explosion_emitter", new SimpleParticleType(true));
    public static final SimpleParticleType END_ROD = register("end_rod", new SimpleParticleType(false));
    public static final SimpleParticleType SMOKE = register("smoke", new SimpleParticleType(false));
    public static final SimpleParticleType FLAME = register("flame", new SimpleParticleType(false));

    private ParticleTypes() {
    }

    private static <T extends ParticleType<?>> T register(String name, T type) {
        BuiltInRegistries.PARTICLE_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }
}
