// Stand-in for Minecraft: a heap byte buffer with helpers for game types.
// Unlike the game's wrapper, this is itself a buffer: new FriendlyByteBuf(source) copies source's readable bytes.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }

    public FriendlyByteBuf(ByteBuf source) {
        this();
        writeBytes(source, source.readerIndex(), source.readableBytes());
    }

    public FriendlyByteBuf writeVarInt(int value) {
        VarInt.write(this, value);
        return this;
    }

    public int readVarInt() {
        return VarInt.read(this);
    }

    public FriendlyByteBuf writeVarLong(long value) {
        VarLong.write(this, value);
        return this;
    }

    public long readVarLong() {
        return VarLong.read(this);
    }

    public FriendlyByteBuf writeUtf(String value) {
        Utf8String.write(this, value);
        return this;
    }

    public String readUtf() {
        return Utf8String.read(this);
    }

    public FriendlyByteBuf writeResourceLocation(ResourceLocation id) {
        return writeUtf(id.toString());
    }

    public ResourceLocation readResourceLocation() {
        return ResourceLocation.parse(readUtf());
    }

    public <E extends Enum<E>> FriendlyByteBuf writeEnum(E value) {
        return writeVarInt(value.ordinal());
    }

    public <E extends Enum<E>> E readEnum(Class<E> type) {
        return type.getEnumConstants()[readVarInt()];
    }

    public FriendlyByteBuf writeNbt(@Nullable Tag tag) {
        writeBoolean(tag != null);
        if (tag != null) NbtIo.writeAnyTag(tag, this);
        return this;
    }

    public @Nullable CompoundTag readNbt() {
        if (!readBoolean()) return null;
        return NbtIo.readAnyTag(this) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
