/*
 * Payload carrying a block position and a compound tag. Its handler loads that tag into the block
 * entity at the position, in whatever world the proxy returns.
 */
package com.zenrivo.spawn.server.network;

import com.zenrivo.spawn.Spawn;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

/**
 * Sends a block entity's saved data to the clients near it, which load it into their copy.
 */
public record BlockEntitySyncPacket(BlockPos pos, CompoundTag tag) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<BlockEntitySyncPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "block_entity_sync"));
    /**
     * composite writes the position first and the tag second, then reads them back in the same
     * order into the record constructor.
     */
    public static final StreamCodec<FriendlyByteBuf, BlockEntitySyncPacket> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, BlockEntitySyncPacket::pos,
            ByteBufCodecs.COMPOUND_TAG, BlockEntitySyncPacket::tag,
            BlockEntitySyncPacket::new);

    public static void handle(BlockEntitySyncPacket pkt, IPayloadContext context) {
        // enqueueWork defers the world access to the game's main thread instead of running it
        // where the payload arrived.
        context.enqueueWork(() -> {
            Level level = Spawn.PROXY.getWorld();
            // With no world loaded, the packet is dropped.
            if (level == null) return;
            BlockEntity blockEntity = level.getBlockEntity(pkt.pos());
            // A position with no block entity is ignored. Otherwise the tag is loaded with the
            // level's registry access so any component data in it can be decoded.
            if (blockEntity != null) blockEntity.loadWithComponents(pkt.tag(), level.registryAccess());
        });
    }

    @Override
    public CustomPacketPayload.@NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
