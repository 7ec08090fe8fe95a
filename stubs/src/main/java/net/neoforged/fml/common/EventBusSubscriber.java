// Stand-in for NeoForge FML: registers a class's static @SubscribeEvent methods on a bus at start.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    /** The sides on which the class is registered. */
    Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};

    String modid() default "";

    Bus bus() default Bus.GAME;

    enum Bus {
        /** NeoForge.EVENT_BUS, the game bus. */
        GAME,
        /** The owning mod's own event bus. */
        MOD
    }
}
