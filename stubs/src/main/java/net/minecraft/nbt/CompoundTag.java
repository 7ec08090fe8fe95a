// Stand-in for Minecraft: a map of named tags.
package net.minecraft.nbt;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import org.jetbrains.annotations.Nullable;

public class CompoundTag implements Tag {
    /**
     * Insertion order of keys is kept here, while Minecraft backs a compound with a HashMap, so
     * its key order is not fixed.
     */
    private final Map<String, Tag> tags;

    public CompoundTag() {
        this(new LinkedHashMap<>());
    }

    private CompoundTag(Map<String, Tag> tags) {
        this.tags = tags;
    }

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }

    public @Nullable Tag put(String key, Tag value) {
        if (value == null) {
            throw new NullPointerException("Null tag for key " + key);
        }
        return tags.put(key, value);
    }

    public void putShort(String key, short value) {
        tags.put(key, ShortTag.valueOf(value));
    }

    public void putInt(String key, int value) {
        tags.put(key, IntTag.valueOf(value));
    }

    public void putLong(String key, long value) {
        tags.put(key, LongTag.valueOf(value));
    }

    public void putFloat(String key, float value) {
        tags.put(key, FloatTag.valueOf(value));
    }

    public void putDouble(String key, double value) {
        tags.put(key, DoubleTag.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        tags.put(key, ByteTag.valueOf(value));
    }

    public void putString(String key, String value) {
        tags.put(key, StringTag.valueOf(value));
    }

    public @Nullable Tag get(String key) {
        return tags.get(key);
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    private @Nullable NumericTag number(String key) {
        return tags.get(key) instanceof NumericTag n ? n : null;
    }

    public byte getByte(String key) {
        NumericTag n = number(key);
        return n == null ? 0 : n.getAsByte();
    }

    public short getShort(String key) {
        NumericTag n = number(key);
        return n == null ? 0 : n.getAsShort();
    }

    public int getInt(String key) {
        NumericTag n = number(key);
        return n == null ? 0 : n.getAsInt();
    }

    public long getLong(String key) {
        NumericTag n = number(key);
        return n == null ? 0L : n.getAsLong();
    }

    public float getFloat(String key) {
        NumericTag n = number(key);
        return n == null ? 0F : n.getAsFloat();
    }

    public double getDouble(String key) {
        NumericTag n = number(key);
        return n == null ? 0D : n.getAsDouble();
    }

    public boolean getBoolean(String key) {
        return getByte(key) != 0;
    }

    public String getString(String key) {
        return tags.get(key) instanceof StringTag s ? s.value() : "";
    }

    public int[] getIntArray(String key) {
        return tags.get(key) instanceof IntArrayTag a ? a.getAsArray() : new int[0];
    }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag getList(String key, int type) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == type)) {
            return list;
        }
        return new ListTag();
    }

    public void remove(String key) {
        tags.remove(key);
    }

    public Set<String> getAllKeys() {
        return Collections.unmodifiableSet(tags.keySet());
    }

    public int size() {
        return tags.size();
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    @Override
    public CompoundTag copy() {
        Map<String, Tag> copy = new LinkedHashMap<>();
        tags.forEach((k, v) -> copy.put(k, v.copy()));
        return new CompoundTag(copy);
    }

    @Override
    public String getAsString() {
        // Keys are never quoted and string values are wrapped in quotes without escaping;
        // Minecraft prints SNBT, quoting keys and escaping strings where needed.
        StringBuilder sb = new StringBuilder("{");
        tags.forEach((k, v) -> {
            if (sb.length() > 1) sb.append(',');
            sb.append(k).append(':').append(v instanceof StringTag s ? '"' + s.value() + '"' : v.getAsString());
        });
        return sb.append('}').toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return getAsString();
    }
}
