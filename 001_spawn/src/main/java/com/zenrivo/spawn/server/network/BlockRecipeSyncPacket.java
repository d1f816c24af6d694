/*
 * Carries a map from resource location to BlockRecipeData between sides and, on the receiving
 * client, hands that map to the block recipe manager. The base SyncJsonResourcePacket holds
 * registryMap, and its readMap and writeMap handle the map. The two overrides here supply how one
 * BlockRecipeData goes to and from the buffer. STREAM_CODEC decodes by building an empty packet
 * and filling it with readMap, and encodes with writeMap, so both sides must agree on
 * BlockRecipeData's network format.
 */
package com.zenrivo.spawn.server.network;

import com.google.common.collect.BiMap;
import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.server.data.BlockRecipeManager.BlockRecipeData;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public class BlockRecipeSyncPacket extends SyncJsonResourcePacket<BlockRecipeData> {

    public static final CustomPacketPayload.Type<BlockRecipeSyncPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "block_recipe_sync"));
    public static final StreamCodec<FriendlyByteBuf, BlockRecipeSyncPacket> STREAM_CODEC = StreamCodec.of(
            (buf, message) -> BlockRecipeSyncPacket.write(buf, message), buf -> BlockRecipeSyncPacket.read(buf)
    );

    public BlockRecipeSyncPacket(BiMap<ResourceLocation, BlockRecipeData> registryMap) {
        super(registryMap);
    }

    /**
     * Used by read, which fills the map right after construction.
     */
    public BlockRecipeSyncPacket() {
        super();
    }

    /**
     * Reads one value in the same format that writeJsonObject writes it in.
     */
    @Override
    protected BlockRecipeData readJsonObject(FriendlyByteBuf buf) {
        return BlockRecipeData.fromNetwork(buf);
    }

    @Override
    protected void writeJsonObject(FriendlyByteBuf buf, BlockRecipeData toWrite) {
        toWrite.toNetwork(buf);
    }

    public static BlockRecipeSyncPacket read(FriendlyByteBuf buf) {
        BlockRecipeSyncPacket message = new BlockRecipeSyncPacket();
        message.readMap(buf);
        return message;
    }

    public static void write(FriendlyByteBuf buf, BlockRecipeSyncPacket message) {
        message.writeMap(buf);
    }

    @Override
    public CustomPacketPayload.@NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * The work runs on the main thread through enqueueWork. A packet that arrives serverbound is
     * accepted but does nothing.
     */
    public static void handle(BlockRecipeSyncPacket message, IPayloadContext context) {
        context.enqueueWork(() -> {
            if (context.flow().isClientbound()) {
                Spawn.PROXY.getBlockRecipeManager().synchronizeRegistryForClient(message.registryMap);
            }
        });
    }
}
