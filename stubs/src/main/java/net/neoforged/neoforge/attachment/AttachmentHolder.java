// Stand-in for NeoForge's AttachmentHolder: the attachments of one holder, saved under
// "neoforge:attachments" by each type's registry id and codec.
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class AttachmentHolder implements IAttachmentHolder {
    public static final String ATTACHMENTS_NBT_KEY = "neoforge:attachments";
    private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();

    @Override public boolean hasData(AttachmentType<?> type) { return attachments.containsKey(type); }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> type.defaultValueSupplier.get());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T setData(AttachmentType<T> type, T data) {
        return (T) attachments.put(type, data);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void saveAttachments(CompoundTag tag) {
        CompoundTag out = new CompoundTag();
        attachments.forEach((type, value) -> {
            if (type.codec == null) return;
            ResourceLocation id = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type);
            ((AttachmentType) type).codec.encodeStart(NbtOps.INSTANCE, value).result().ifPresent(t -> out.put(id.toString(), (Tag) t));
        });
        if (!out.isEmpty()) tag.put(ATTACHMENTS_NBT_KEY, out);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void loadAttachments(CompoundTag tag) {
        CompoundTag in = tag.getCompound(ATTACHMENTS_NBT_KEY);
        for (String key : in.getAllKeys()) {
            AttachmentType type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            // Keys with no registered type or no codec are skipped silently here, whereas NeoForge
            // logs an error for each such key before skipping it.
            if (type != null && type.codec != null) type.codec.parse(NbtOps.INSTANCE, in.get(key)).result().ifPresent(v -> attachments.put(type, v));
        }
    }
}
