/*
 * Carries the server's block variant definitions to clients. It mirrors the animal variant packet
 * but uses BlockVariantData and its own payload id. The parent class handles the map layout, and
 * this class encodes and decodes single entries through BlockVariantData's network methods. On
 * receipt, handle queues work on the main thread that gives registryMap to the proxy's block
 * variant manager.
 */
package com.zenrivo.spawn.server.network;

import com.google.common.collect.BiMap;
import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.server.data.BlockVariantManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public class BlockVariantSyncPacket extends SyncJsonResourcePacket<BlockVariantManager.BlockVariantData> {
    public static final CustomPacketPayload.Type<BlockVariantSyncPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "block_variant_sync"));
    /**
     * The codec binds the static write and read below; both delegate to the inherited map methods.
     */
    public static final StreamCodec<FriendlyByteBuf, BlockVariantSyncPacket> STREAM_CODEC = StreamCodec.of(BlockVariantSyncPacket::write, BlockVariantSyncPacket::read);

    public BlockVariantSyncPacket(BiMap<ResourceLocation, BlockVariantManager.BlockVariantData> dataTypeManager) {
        super(dataTypeManager);
    }

    /**
     * The empty instance read starts from before readMap populates it.
     */
    public BlockVariantSyncPacket() {
        super();
    }

    @Override
    protected BlockVariantManager.BlockVariantData readJsonObject(FriendlyByteBuf buffer) {
        // Reads one entry, in the same field order that toNetwork writes.
        return BlockVariantManager.BlockVariantData.fromNetwork(buffer);
    }

    @Override
    protected void writeJsonObject(FriendlyByteBuf buffer, BlockVariantManager.BlockVariantData toWrite) {
        toWrite.toNetwork(buffer);
    }

    public static BlockVariantSyncPacket read(FriendlyByteBuf buf) {
        BlockVariantSyncPacket message = new BlockVariantSyncPacket();
        message.readMap(buf);
        return message;
    }

    public static void write(FriendlyByteBuf buf, BlockVariantSyncPacket message) {
        message.writeMap(buf);
    }

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(BlockVariantSyncPacket message, final IPayloadContext context) {
        context.enqueueWork(() -> {
            // The sync is applied only for clientbound flow.
            if(context.flow().isClientbound()) {
                Spawn.PROXY.getBlockVariantManager().synchronizeRegistryForClient(message.registryMap);
            }
        });
    }
}
