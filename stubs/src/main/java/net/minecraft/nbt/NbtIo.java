// Stand-in for Minecraft: binary form of tags in a buffer (type byte, then payload).
package net.minecraft.nbt;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.Utf8String;
import net.minecraft.network.VarInt;

public final class NbtIo {
    private NbtIo() {
    }

    public static void writeAnyTag(Tag tag, ByteBuf buf) {
        buf.writeByte(tag.getId());
        writePayload(tag, buf);
    }

    public static Tag readAnyTag(ByteBuf buf) {
        return readPayload(buf.readByte(), buf);
    }

    /**
     * The layout differs from Minecraft's NBT. Here strings carry a VarInt length and plain UTF-8,
     * array and list sizes are VarInts, and compounds begin with an entry count. Minecraft uses an
     * unsigned short length with modified UTF-8, 4-byte int sizes, and ends each compound with an
     * end tag. Byte and long arrays (ids 7 and 12) are not handled here and fail, while Minecraft
     * reads and writes both.
     */
    private static void writePayload(Tag tag, ByteBuf buf) {
        if (tag instanceof EndTag) {
            return;
        } else if (tag instanceof ByteTag t) {
            buf.writeByte(t.getAsByte());
        } else if (tag instanceof ShortTag t) {
            buf.writeShort(t.getAsShort());
        } else if (tag instanceof IntTag t) {
            buf.writeInt(t.getAsInt());
        } else if (tag instanceof LongTag t) {
            buf.writeLong(t.getAsLong());
        } else if (tag instanceof FloatTag t) {
            buf.writeFloat(t.getAsFloat());
        } else if (tag instanceof DoubleTag t) {
            buf.writeDouble(t.getAsDouble());
        } else if (tag instanceof StringTag t) {
            Utf8String.write(buf, t.value());
        } else if (tag instanceof IntArrayTag t) {
            VarInt.write(buf, t.size());
            for (int v : t.getAsArray()) buf.writeInt(v);
        } else if (tag instanceof ListTag t) {
            buf.writeByte(t.getElementType());
            VarInt.write(buf, t.size());
            for (Tag e : t) writePayload(e, buf);
        } else if (tag instanceof CompoundTag t) {
            VarInt.write(buf, t.size());
            for (String key : t.getAllKeys()) {
                Utf8String.write(buf, key);
                writeAnyTag(t.get(key), buf);
            }
        } else {
            throw new IllegalArgumentException("Unknown tag " + tag);
        }
    }

    private static Tag readPayload(byte type, ByteBuf buf) {
        switch (type) {
            case Tag.TAG_END: return EndTag.INSTANCE;
            case Tag.TAG_BYTE: return ByteTag.valueOf(buf.readByte());
            case Tag.TAG_SHORT: return ShortTag.valueOf(buf.readShort());
            case Tag.TAG_INT: return IntTag.valueOf(buf.readInt());
            case Tag.TAG_LONG: return LongTag.valueOf(buf.readLong());
            case Tag.TAG_FLOAT: return FloatTag.valueOf(buf.readFloat());
            case Tag.TAG_DOUBLE: return DoubleTag.valueOf(buf.readDouble());
            case Tag.TAG_STRING: return StringTag.valueOf(Utf8String.read(buf));
            case Tag.TAG_INT_ARRAY: {
                int[] a = new int[VarInt.read(buf)];
                for (int i = 0; i < a.length; i++) a[i] = buf.readInt();
                return new IntArrayTag(a);
            }
            case Tag.TAG_LIST: {
                byte elementType = buf.readByte();
                int size = VarInt.read(buf);
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) list.add(readPayload(elementType, buf));
                return list;
            }
            case Tag.TAG_COMPOUND: {
                int size = VarInt.read(buf);
                CompoundTag compound = new CompoundTag();
                for (int i = 0; i < size; i++) {
                    String key = Utf8String.read(buf);
                    compound.put(key, readAnyTag(buf));
                }
                return compound;
            }
            default: throw new IllegalStateException("Unknown tag type " + type);
        }
    }
}
