// Stand-in for Minecraft: an in-memory registry mapping ids to values, filled by the host.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import org.jetbrains.annotations.Nullable;

/**
 * A concrete class here, while Minecraft's Registry is an interface implemented by its mapped
 * registry classes.
 */
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final @Nullable ResourceLocation defaultKey;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final List<T> byIndex = new ArrayList<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this(key, null);
    }

    public Registry(ResourceKey<? extends Registry<T>> key, @Nullable ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * Registration is never closed here; Minecraft freezes its registries after loading and then
     * throws on any further registration.
     */
    public synchronized T register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Value registered twice in " + key.location() + ": " + id);
        }
        Holder.Reference<T> ref = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, ref);
        byValue.put(value, ref);
        byIndex.add(value);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(id, value);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> id, T value) {
        registry.register(id.location(), value);
        return value;
    }

    public @Nullable T get(@Nullable ResourceLocation id) {
        Holder.Reference<T> ref = id == null ? null : byId.get(id);
        if (ref == null && defaultKey != null) {
            ref = byId.get(defaultKey);
        }
        return ref == null ? null : ref.value();
    }

    public @Nullable T get(@Nullable ResourceKey<T> id) {
        return id == null ? null : get(id.location());
    }

    public Optional<T> getOptional(@Nullable ResourceLocation id) {
        Holder.Reference<T> ref = id == null ? null : byId.get(id);
        return ref == null ? Optional.empty() : Optional.of(ref.value());
    }

    public @Nullable ResourceLocation getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? defaultKey : ref.key().location();
    }

    public Optional<ResourceKey<T>> getResourceKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? Optional.empty() : Optional.of(ref.key());
    }

    public int getId(@Nullable T value) {
        // Found by equals in a linear scan here, so the cost grows with the registry's size,
        // whereas Minecraft looks ids up by identity.
        return value == null ? -1 : byIndex.indexOf(value);
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id));
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> id) {
        return getHolder(id.location());
    }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> id) {
        return getHolder(id).orElseThrow(() -> new IllegalStateException("Missing key in " + key.location() + ": " + id.location()));
    }

    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? Holder.direct(value) : ref;
    }

    public Optional<Holder.Reference<T>> getRandom(RandomSource random) {
        if (byIndex.isEmpty()) {
            return Optional.empty();
        }
        return Optional.of(byValue.get(byIndex.get(random.nextInt(byIndex.size()))));
    }

    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    public boolean containsKey(ResourceKey<T> id) {
        return byId.containsKey(id.location());
    }

    public Set<ResourceLocation> keySet() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    public int size() {
        return byIndex.size();
    }

    @Override
    public Iterator<T> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(byIndex)).iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + "]";
    }
}
