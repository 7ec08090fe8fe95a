// Stand-in for NeoForge: base class keeping data attachments in memory and persisting them through their serializers.
package net.neoforged.neoforge.attachment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.jetbrains.annotations.Nullable;

public abstract class AttachmentHolder implements IAttachmentHolder {
    public static final String ATTACHMENTS_NBT_KEY = "neoforge:attachments";

    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

    protected IAttachmentHolder getExposedHolder() {
        return this;
    }

    @Override
    public boolean hasData(AttachmentType<?> type) {
        return attachments.containsKey(type);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        Object value = attachments.get(type);
        if (value == null) {
            value = Objects.requireNonNull(type.createDefault(getExposedHolder()), "Default attachment value is null");
            attachments.put(type, value);
        }
        return (T) value;
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T setData(AttachmentType<T> type, T data) {
        Objects.requireNonNull(data, "Attachment value must not be null");
        return (T) attachments.put(type, data);
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T removeData(AttachmentType<T> type) {
        return (T) attachments.remove(type);
    }

    @Nullable
    @SuppressWarnings({"unchecked", "rawtypes"})
    public CompoundTag serializeAttachments(HolderLookup.Provider provider) {
        CompoundTag tag = null;
        Map<AttachmentType<?>, Object> ordered = new LinkedHashMap<>(attachments);
        for (Map.Entry<AttachmentType<?>, Object> entry : ordered.entrySet()) {
            AttachmentType type = entry.getKey();
            IAttachmentSerializer serializer = type.serializer();
            if (serializer == null) {
                continue;
            }
            Tag written = serializer.write(entry.getValue(), provider);
            if (written == null) {
                continue;
            }
            ResourceLocation id = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type);
            if (id == null) {
                throw new IllegalStateException("Attachment type is not registered: " + type);
            }
            if (tag == null) {
                tag = new CompoundTag();
            }
            tag.put(id.toString(), written);
        }
        return tag;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
        for (String key : tag.getAllKeys()) {
            ResourceLocation id = ResourceLocation.tryParse(key);
            AttachmentType type = id == null ? null : NeoForgeRegistries.ATTACHMENT_TYPES.get(id);
            // Unknown or non-serializable keys are skipped silently, where NeoForge logs an error
            // for each.
            if (type == null || type.serializer() == null) {
                continue;
            }
            Object value = type.serializer().read(getExposedHolder(), tag.get(key), provider);
            if (value != null) {
                attachments.put(type, value);
            }
        }
    }
}
