// Stand-in for Minecraft: the static registries, plus a lookup of every registry by key.
package net.minecraft.core.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import org.jetbrains.annotations.Nullable;

public final class BuiltInRegistries {
    private static final Map<ResourceLocation, Registry<?>> REGISTRIES = new LinkedHashMap<>();

    public static final Registry<Block> BLOCK = addRegistry(new Registry<>(Registries.BLOCK, ResourceLocation.withDefaultNamespace("air")));
    public static final Registry<Fluid> FLUID = addRegistry(new Registry<>(Registries.FLUID, ResourceLocation.withDefaultNamespace("empty")));
    public static final Registry<Item> ITEM = addRegistry(new Registry<>(Registries.ITEM, ResourceLocation.withDefaultNamespace("air")));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = addRegistry(new Registry<>(Registries.BLOCK_ENTITY_TYPE));
    public static final Registry<MenuType<?>> MENU = addRegistry(new Registry<>(Registries.MENU));
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = addRegistry(new Registry<>(Registries.CREATIVE_MODE_TAB));
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = addRegistry(new Registry<>(Registries.ARMOR_MATERIAL));
    /**
     * Not defaulted here, so an unknown id gives null; Minecraft's entity type registry falls back
     * to the pig.
     */
    public static final Registry<EntityType<?>> ENTITY_TYPE = addRegistry(new Registry<>(Registries.ENTITY_TYPE));
    public static final Registry<SoundEvent> SOUND_EVENT = addRegistry(new Registry<>(Registries.SOUND_EVENT));
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = addRegistry(new Registry<>(Registries.PARTICLE_TYPE));
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = addRegistry(new Registry<>(Registries.DATA_COMPONENT_TYPE));

    private BuiltInRegistries() {
    }

    /**
     * Registries are kept in a private map by key location here, not in a registry of registries
     * as in Minecraft.
     */
    public static synchronized <R extends Registry<?>> R addRegistry(R registry) {
        ResourceLocation id = registry.key().location();
        if (REGISTRIES.containsKey(id)) {
            throw new IllegalStateException("Registry already added: " + id);
        }
        REGISTRIES.put(id, registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> @Nullable Registry<T> byKeyOrNull(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRIES.get(key.location());
    }

    public static synchronized Collection<Registry<?>> registries() {
        return Collections.unmodifiableCollection(new java.util.ArrayList<>(REGISTRIES.values()));
    }
}
