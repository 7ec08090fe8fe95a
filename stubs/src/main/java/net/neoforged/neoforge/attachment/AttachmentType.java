// Stand-in for NeoForge: a kind of data attached to block entities, entities and levels, with default and serializer.
package net.neoforged.neoforge.attachment;

import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.neoforged.neoforge.common.util.INBTSerializable;

import org.jetbrains.annotations.Nullable;

public final class AttachmentType<T> {
    private final Function<IAttachmentHolder, T> defaultValue;
    @Nullable
    private final IAttachmentSerializer<?, T> serializer;
    /**
     * No builder method sets this, so it is always false; NeoForge's Builder has copyOnDeath().
     */
    private final boolean copyOnDeath;

    private AttachmentType(Builder<T> builder) {
        this.defaultValue = builder.defaultValue;
        this.serializer = builder.serializer;
        this.copyOnDeath = builder.copyOnDeath;
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(holder -> defaultValue.get());
    }

    public static <S extends Tag, T extends INBTSerializable<S>> Builder<T> serializable(Supplier<T> defaultValue) {
        return serializable(holder -> defaultValue.get());
    }

    public static <S extends Tag, T extends INBTSerializable<S>> Builder<T> serializable(Function<IAttachmentHolder, T> defaultValue) {
        return new Builder<>(defaultValue).serialize(new IAttachmentSerializer<S, T>() {
            @Override
            public T read(IAttachmentHolder holder, S tag, HolderLookup.Provider provider) {
                T value = defaultValue.apply(holder);
                value.deserializeNBT(provider, tag);
                return value;
            }

            @Override
            public S write(T attachment, HolderLookup.Provider provider) {
                return attachment.serializeNBT(provider);
            }
        });
    }

    public T createDefault(IAttachmentHolder holder) {
        return defaultValue.apply(holder);
    }

    @Nullable
    public IAttachmentSerializer<?, T> serializer() {
        return serializer;
    }

    public static final class Builder<T> {
        private final Function<IAttachmentHolder, T> defaultValue;
        @Nullable
        private IAttachmentSerializer<?, T> serializer;
        private boolean copyOnDeath;

        private Builder(Function<IAttachmentHolder, T> defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Builder<T> serialize(IAttachmentSerializer<?, T> serializer) {
            if (this.serializer != null) {
                throw new IllegalStateException("Serializer already set");
            }
            this.serializer = Objects.requireNonNull(serializer);
            return this;
        }

        public Builder<T> serialize(Codec<T> codec) {
            return serialize(codec, value -> true);
        }

        public Builder<T> serialize(Codec<T> codec, Predicate<? super T> shouldSerialize) {
            return serialize(new IAttachmentSerializer<Tag, T>() {
                @Override
                public T read(IAttachmentHolder holder, Tag tag, HolderLookup.Provider provider) {
                    // The provider is ignored and codecs run on plain NbtOps, so registry lookups
                    // are unavailable; NeoForge parses and encodes through the provider's
                    // serialization context.
                    return codec.parse(NbtOps.INSTANCE, tag).getOrThrow();
                }

                @Override
                @Nullable
                public Tag write(T attachment, HolderLookup.Provider provider) {
                    if (!shouldSerialize.test(attachment)) {
                        return null;
                    }
                    return codec.encodeStart(NbtOps.INSTANCE, attachment).getOrThrow();
                }
            });
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(this);
        }
    }
}
