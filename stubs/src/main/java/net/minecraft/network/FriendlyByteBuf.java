// Stand-in for Minecraft: a heap byte buffer with helpers for game types.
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

    /**
     * Copies the source's readable bytes into a new heap buffer, so the source is neither read nor
     * written; Minecraft's constructor wraps the source, and all reads and writes go to it.
     */
    public FriendlyByteBuf(ByteBuf source) {
        this();
        writeBytes(source, source.readerIndex(), source.readableBytes());
    }
}
