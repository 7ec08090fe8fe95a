// Stand-in for Minecraft: the vanilla sound events the mod and host play.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent FIRE_EXTINGUISH = register("block.fire.extinguish");
    public static final SoundEvent AMETHYST_BLOCK_CHIME = register("block.amethyst_block.chime");
    public static final SoundEvent AMETHYST_BLOCK_BREAK = register("block.amethyst_block.break");
    public static final SoundEvent END_PORTAL_FRAME_FILL = register("block.end_portal_frame.fill");
    public static final SoundEvent TNT_PRIMED = register("entity.tnt.primed");
    public static final SoundEvent BEACON_DEACTIVATE = register("block.beacon.deactivate");
    public static final Holder<SoundEvent> GENERIC_EXPLODE = registerForHolder("entity.generic.explode");
    public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = registerForHolder("item.armor.equip_generic");
    public static final Holder<SoundEvent> ARMOR_EQUIP_LEATHER = registerForHolder("item.armor.equip_leather");

    private SoundEvents() {
    }

    private static SoundEvent register(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        return BuiltInRegistries.SOUND_EVENT.register(id, SoundEvent.createVariableRangeEvent(id));
    }

    private static Holder<SoundEvent> registerForHolder(String name) {
        return BuiltInRegistries.SOUND_EVENT.wrapAsHolder(register(name));
    }
}
