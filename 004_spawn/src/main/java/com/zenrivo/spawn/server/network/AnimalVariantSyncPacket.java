/*
 * Sends the server's map of animal variant definitions to clients as a custom payload. Encoding
 * the map itself is inherited through readMap and writeMap. This class supplies only how one
 * AnimalVariantData entry crosses the wire, via its toNetwork and fromNetwork. handle applies the
 * received map on the main thread.
 */
package com.zenrivo.spawn.server.network;

import com.google.common.collect.BiMap;
import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.server.data.AnimalVariantManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public class AnimalVariantSyncPacket extends SyncJsonResourcePacket<AnimalVariantManager.AnimalVariantData> {
    public static final CustomPacketPayload.Type<AnimalVariantSyncPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "animal_variant_sync"));
    /**
     * write and read must stay symmetric, since the codec pairs them for encoding and decoding.
     */
    public static final StreamCodec<FriendlyByteBuf, AnimalVariantSyncPacket> STREAM_CODEC = StreamCodec.of(AnimalVariantSyncPacket::write, AnimalVariantSyncPacket::read);

    public AnimalVariantSyncPacket(BiMap<ResourceLocation, AnimalVariantManager.AnimalVariantData> dataTypeManager) {
        super(dataTypeManager);
    }

    /**
     * Used by read to create an empty packet before readMap fills it.
     */
    public AnimalVariantSyncPacket() {
        super();
    }

    @Override
    protected AnimalVariantManager.AnimalVariantData readJsonObject(FriendlyByteBuf buffer) {
        // Must consume exactly what writeJsonObject emits for one entry, or the following entries
        // are misread.
        return AnimalVariantManager.AnimalVariantData.fromNetwork(buffer);
    }

    @Override
    protected void writeJsonObject(FriendlyByteBuf buffer, AnimalVariantManager.AnimalVariantData toWrite) {
        toWrite.toNetwork(buffer);
    }

    public static AnimalVariantSyncPacket read(FriendlyByteBuf buf) {
        AnimalVariantSyncPacket message = new AnimalVariantSyncPacket();
        message.readMap(buf);
        return message;
    }

    public static void write(FriendlyByteBuf buf, AnimalVariantSyncPacket message) {
        message.writeMap(buf);
    }

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(AnimalVariantSyncPacket message, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // Only clientbound packets reach the manager; a copy arriving on the server is
            // ignored.
            if(context.flow().isClientbound()) {
                Spawn.PROXY.getAnimalVariantManager().synchronizeRegistryForClient(message.registryMap);
            }
        });
    }
}
