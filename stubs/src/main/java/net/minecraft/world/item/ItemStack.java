// Stand-in for Minecraft: a count of an item with data components.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.capabilities.ItemCapability;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps an item, a count and one flat map of components copied from the item's defaults, and
 * serialises through CODEC, whose NBT form also backs both stream codecs. Unlike Minecraft,
 * components are not a patch over the item's prototype, so every component that has a registry id
 * and a codec is written, default or not.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0, new LinkedHashMap<>());

    public static final Codec<ItemStack> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemStack stack) {
            if (stack.isEmpty()) {
                return DataResult.error(() -> "Empty ItemStack cannot be encoded");
            }
            Map<String, T> map = new LinkedHashMap<>();
            map.put("id", ops.createString(BuiltInRegistries.ITEM.getKey(stack.item).toString()));
            map.put("count", ops.createInt(stack.count));
            Map<String, T> components = new LinkedHashMap<>();
            for (Map.Entry<DataComponentType<?>, Object> e : stack.components.entrySet()) {
                ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(e.getKey());
                if (id != null && e.getKey().codec() != null) {
                    DataResult<T> value = encodeComponent(ops, e.getKey(), e.getValue());
                    if (value.isError()) return DataResult.error(() -> "Component " + id + ": " + value.message().orElse(""));
                    components.put(id.toString(), value.getOrThrow());
                }
            }
            if (!components.isEmpty()) {
                map.put("components", ops.createMap(components));
            }
            return DataResult.success(ops.createMap(map));
        }

        @Override
        public <T> DataResult<ItemStack> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(map -> {
                if (!map.containsKey("id")) return DataResult.error(() -> "No item id");
                DataResult<String> id = ops.getStringValue(map.get("id"));
                if (id.isError()) return DataResult.error(() -> "Bad item id");
                ResourceLocation rl = ResourceLocation.tryParse(id.getOrThrow());
                Optional<Item> item = BuiltInRegistries.ITEM.getOptional(rl);
                if (item.isEmpty()) return DataResult.error(() -> "Unknown item " + id.getOrThrow());
                // Count gets no range check here, whereas Minecraft limits it to 1 to 99; a count
                // that is not a number falls back to 1.
                int count = map.containsKey("count") ? ops.getNumberValue(map.get("count")).map(Number::intValue).result().orElse(1) : 1;
                ItemStack stack = new ItemStack(item.get(), count);
                if (map.containsKey("components")) {
                    DataResult<Map<String, T>> components = ops.getMap(map.get("components"));
                    if (components.isError()) return DataResult.error(() -> "Bad components");
                    for (Map.Entry<String, T> e : components.getOrThrow().entrySet()) {
                        DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.getOptional(ResourceLocation.tryParse(e.getKey())).orElse(null);
                        if (type == null || type.codec() == null) return DataResult.error(() -> "Unknown component " + e.getKey());
                        DataResult<?> value = type.codec().parse(ops, e.getValue());
                        if (value.isError()) return DataResult.error(() -> "Component " + e.getKey() + ": " + value.message().orElse(""));
                        stack.components.put(type, value.getOrThrow());
                    }
                }
                return DataResult.success(stack);
            });
        }
    };

    /**
     * This stub sends the whole stack as an NBT tag made by CODEC, unlike Minecraft, which writes
     * the count, item holder and component patch directly.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = ByteBufCodecs.TAG.<ItemStack>map(
            tag -> tag instanceof CompoundTag c && !c.isEmpty() ? CODEC.parse(NbtOps.INSTANCE, tag).getOrThrow() : EMPTY,
            stack -> stack.isEmpty() ? new CompoundTag() : CODEC.encodeStart(NbtOps.INSTANCE, stack).getOrThrow()).cast();
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of(
            (buf, stack) -> {
                if (stack.isEmpty()) throw new IllegalArgumentException("Empty ItemStack not allowed");
                OPTIONAL_STREAM_CODEC.encode(buf, stack);
            }, OPTIONAL_STREAM_CODEC::decode);

    private final @Nullable Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item == null ? null : item.asItem(), count, item == null ? new LinkedHashMap<>() : new LinkedHashMap<>(item.asItem().getDefaultComponents()));
    }

    public ItemStack(Holder<Item> item) {
        this(item.value(), 1);
    }

    public ItemStack(Holder<Item> item, int count) {
        this(item.value(), count);
    }

    private ItemStack(@Nullable Item item, int count, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    @SuppressWarnings("unchecked")
    private static <T, V> DataResult<T> encodeComponent(DynamicOps<T> ops, DataComponentType<V> type, Object value) {
        return type.codec().encodeStart(ops, (V) value);
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public Holder<Item> getItemHolder() {
        return BuiltInRegistries.ITEM.wrapAsHolder(getItem());
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != EMPTY) this.count = count;
    }

    public void grow(int amount) {
        setCount(count + amount);
    }

    public void shrink(int amount) {
        grow(-amount);
    }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack out = copyWithCount(taken);
        shrink(taken);
        return out;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count, new LinkedHashMap<>(components));
    }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = copy();
        copy.setCount(count);
        return copy;
    }

    public ItemStack copyAndClear() {
        ItemStack copy = copy();
        setCount(0);
        return copy;
    }

    public boolean is(Item other) {
        return getItem() == other;
    }

    public boolean is(TagKey<Item> tag) {
        return getItemHolder().is(tag);
    }

    /**
     * This stub asks the item, whereas Minecraft reads the stack's max stack size component.
     */
    public int getMaxStackSize() {
        return getItem().getMaxStackSize();
    }

    public String getDescriptionId() {
        return getItem().getDescriptionId(this);
    }

    /**
     * No custom name component is consulted here, unlike Minecraft, which returns that name before
     * the item's own.
     */
    public Component getHoverName() {
        return getItem().getName(this);
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T set(DataComponentType<? super T> type, @Nullable T value) {
        if (this == EMPTY) return null;
        return value == null ? (T) components.remove(type) : (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> @Nullable T remove(DataComponentType<? extends T> type) {
        return this == EMPTY ? null : (T) components.remove(type);
    }

    public <T> @Nullable T getCapability(ItemCapability<T, Void> capability) {
        return capability.getCapability(this, null);
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem();
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (a.isEmpty() || b.isEmpty()) return a.isEmpty() && b.isEmpty();
        return isSameItem(a, b) && Objects.equals(a.components, b.components);
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a == b || (a.getCount() == b.getCount() && isSameItemSameComponents(a, b));
    }

    /**
     * registries is ignored in this stub; Minecraft encodes with a serialisation context built
     * from it.
     */
    public Tag save(HolderLookup.Provider registries) {
        return CODEC.encodeStart(NbtOps.INSTANCE, this).getOrThrow();
    }

    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
        return CODEC.parse(NbtOps.INSTANCE, tag).result();
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        return tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY);
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
