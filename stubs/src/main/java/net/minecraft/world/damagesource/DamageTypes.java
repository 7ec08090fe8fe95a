// Stand-in for Minecraft: vanilla damage type keys and the damage type registry, read from data/<ns>/damage_type/*.json on the class path.
package net.minecraft.world.damagesource;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;

public final class DamageTypes {
    public static final ResourceKey<DamageType> GENERIC = key("generic");
    public static final ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");
    public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("out_of_world");
    public static final ResourceKey<DamageType> MAGIC = key("magic");
    public static final ResourceKey<DamageType> EXPLOSION = key("explosion");
    public static final ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");
    public static final ResourceKey<DamageType> IN_FIRE = key("in_fire");
    public static final ResourceKey<DamageType> LAVA = key("lava");

    public static final TagKey<DamageType> BYPASSES_INVULNERABILITY =
          TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace("bypasses_invulnerability"));

    private static final Registry<DamageType> REGISTRY = new DataRegistry();

    static {
        builtIn(GENERIC, "generic", 0.0F);
        builtIn(GENERIC_KILL, "genericKill", 0.0F);
        builtIn(FELL_OUT_OF_WORLD, "outOfWorld", 0.0F);
        builtIn(MAGIC, "magic", 0.0F);
        builtIn(EXPLOSION, "explosion", 0.1F);
        builtIn(PLAYER_EXPLOSION, "explosion.player", 0.1F);
        builtIn(IN_FIRE, "inFire", 0.1F);
        builtIn(LAVA, "lava", 0.1F);
        TagLoader.bind(BYPASSES_INVULNERABILITY, GENERIC_KILL.location(), FELL_OUT_OF_WORLD.location());
    }

    private DamageTypes() {
    }

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
    }

    private static void builtIn(ResourceKey<DamageType> key, String msgId, float exhaustion) {
        // containsKey first loads any class-path JSON for the id, so such a file overrides these
        // built-in values; Minecraft defines damage types only through data packs.
        if (!REGISTRY.containsKey(key.location())) {
            REGISTRY.register(key.location(), new DamageType(msgId, exhaustion));
        }
    }

    public static Registry<DamageType> registry() {
        return REGISTRY;
    }

    static Optional<DamageType> read(ResourceLocation id) {
        String path = "data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json";
        ClassLoader loader = DamageTypes.class.getClassLoader();
        try (InputStream in = loader.getResourceAsStream(path)) {
            if (in == null) {
                return Optional.empty();
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                String msgId = json.get("message_id").getAsString();
                // Missing scaling and exhaustion get defaults and scaling is not checked;
                // Minecraft's damage type codec requires both fields.
                String scaling = json.has("scaling") ? json.get("scaling").getAsString() : "when_caused_by_living_non_player";
                float exhaustion = json.has("exhaustion") ? json.get("exhaustion").getAsFloat() : 0.0F;
                return Optional.of(new DamageType(msgId, scaling, exhaustion));
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Could not read damage type " + path, e);
        }
    }

    private static final class DataRegistry extends Registry<DamageType> {
        DataRegistry() {
            super(Registries.DAMAGE_TYPE);
        }

        private synchronized void load(ResourceLocation id) {
            // Registers a type on its first lookup; Minecraft fills this registry once at data
            // pack load and lookups never add entries.
            if (id != null && !super.containsKey(id)) {
                read(id).ifPresent(type -> register(id, type));
            }
        }

        @Override
        public Optional<Holder.Reference<DamageType>> getHolder(ResourceLocation id) {
            load(id);
            return super.getHolder(id);
        }

        @Override
        public DamageType get(ResourceLocation id) {
            load(id);
            return super.get(id);
        }

        @Override
        public Optional<DamageType> getOptional(ResourceLocation id) {
            load(id);
            return super.getOptional(id);
        }

        @Override
        public boolean containsKey(ResourceLocation id) {
            load(id);
            return super.containsKey(id);
        }
    }
}
