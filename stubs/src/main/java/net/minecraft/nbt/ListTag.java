// Stand-in for Minecraft: a list of tags of one type.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type = TAG_END;

    public ListTag() {
    }

    @Override
    public byte getId() {
        return TAG_LIST;
    }

    public int getElementType() {
        return type;
    }

    private void check(Tag tag) {
        if (tag.getId() == TAG_END) {
            throw new UnsupportedOperationException("Cannot add an end tag");
        }
        if (type == TAG_END || list.isEmpty()) {
            type = tag.getId();
        } else if (type != tag.getId()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type);
        }
    }

    @Override
    public boolean add(Tag tag) {
        check(tag);
        return list.add(tag);
    }

    @Override
    public void add(int index, Tag tag) {
        check(tag);
        list.add(index, tag);
    }

    @Override
    public Tag set(int index, Tag tag) {
        check(tag);
        return list.set(index, tag);
    }

    @Override
    public Tag remove(int index) {
        Tag removed = list.remove(index);
        if (list.isEmpty()) type = TAG_END;
        return removed;
    }

    @Override
    public Tag get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    public CompoundTag getCompound(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag getList(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof ListTag l ? l : new ListTag();
    }

    /**
     * Any numeric tag is converted here, as also in getDouble and getFloat; Minecraft returns 0
     * from those three unless the element's tag type matches exactly.
     */
    public int getInt(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof NumericTag n ? n.getAsInt() : 0;
    }

    public long getLong(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof NumericTag n ? n.getAsLong() : 0L;
    }

    public double getDouble(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof NumericTag n ? n.getAsDouble() : 0D;
    }

    public float getFloat(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof NumericTag n ? n.getAsFloat() : 0F;
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        for (Tag tag : list) copy.add(tag.copy());
        return copy;
    }

    /**
     * Elements are joined by their own getAsString, so strings come out unquoted, unlike
     * Minecraft's SNBT text for a list.
     */
    @Override
    public String getAsString() {
        StringBuilder sb = new StringBuilder("[");
        for (Tag tag : list) {
            if (sb.length() > 1) sb.append(',');
            sb.append(tag.getAsString());
        }
        return sb.append(']').toString();
    }

    @Override
    public String toString() {
        return getAsString();
    }
}
