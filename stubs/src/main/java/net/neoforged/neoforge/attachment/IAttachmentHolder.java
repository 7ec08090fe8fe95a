// Stand-in for NeoForge: an object that carries data attachments.
package net.neoforged.neoforge.attachment;

import java.util.Optional;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

public interface IAttachmentHolder {
    boolean hasData(AttachmentType<?> type);

    default boolean hasData(Supplier<? extends AttachmentType<?>> type) {
        return hasData(type.get());
    }

    /** The value, creating and storing the type's default when there is none yet. */
    <T> T getData(AttachmentType<T> type);

    default <T> T getData(Supplier<AttachmentType<T>> type) {
        return getData(type.get());
    }

    /** Returns the previous value, or null. */
    @Nullable
    <T> T setData(AttachmentType<T> type, T data);

    @Nullable
    default <T> T setData(Supplier<AttachmentType<T>> type, T data) {
        return setData(type.get(), data);
    }

    /** Returns the removed value, or null. */
    @Nullable
    <T> T removeData(AttachmentType<T> type);

    @Nullable
    default <T> T removeData(Supplier<AttachmentType<T>> type) {
        return removeData(type.get());
    }
}
