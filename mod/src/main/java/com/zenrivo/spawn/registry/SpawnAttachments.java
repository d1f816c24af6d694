package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.gui.fly.FlyCapabilityProvider;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class SpawnAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "spawn");

    /**
     * The flies an entity carries. Every entity gets its own provider on first access, saved with
     * the entity through the provider's codec.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<FlyCapabilityProvider>> FLIES = ATTACHMENT_TYPES.register("flies",
            () -> AttachmentType.builder(FlyCapabilityProvider::new).serialize(FlyCapabilityProvider.CODEC).build());
}
