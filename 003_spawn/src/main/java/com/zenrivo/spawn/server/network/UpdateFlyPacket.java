/*
 * Carries one fly's identifier and tag data to the server, which applies it to the sending
 * player's fly holder, drops finished flies, and sends the whole remaining list back. The codec
 * goes through encode and decode, which must handle the two fields in the same order.
 */
package com.zenrivo.spawn.server.network;

import com.zenrivo.spawn.registry.SpawnAttachments;
import com.zenrivo.spawn.server.gui.fly.IFlyHolder;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record UpdateFlyPacket(UUID flyId, CompoundTag tag) implements CustomPacketPayload {
    public static final Type<UpdateFlyPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "update_fly"));
    public static final StreamCodec<FriendlyByteBuf, UpdateFlyPacket> STREAM_CODEC = StreamCodec.of((buf, msg) -> encode(msg, buf), UpdateFlyPacket::decode);

    @Override
    public Type<UpdateFlyPacket> type() {
        return TYPE;
    }

    public static void encode(UpdateFlyPacket msg, FriendlyByteBuf buf) {
        // Write order must match decode: flyId first, then tag.
        buf.m_130077_(msg.flyId);
        buf.m_130079_(msg.tag);
    }

    public static UpdateFlyPacket decode(FriendlyByteBuf buf) {
        return new UpdateFlyPacket(buf.m_130259_(), buf.m_130260_());
    }

    public static void handle(UpdateFlyPacket msg, IPayloadContext ctx) {
        // Only packets whose context player is a ServerPlayer are handled; any other packet is
        // ignored.
        if(!(ctx.player() instanceof ServerPlayer player)) return;
        // enqueueWork moves the update onto the main game thread, so the player's attachment is
        // not changed from the network thread.
        ctx.enqueueWork(() -> Optional.<IFlyHolder>of(player.getData(SpawnAttachments.FLIES)).ifPresent((IFlyHolder cap) -> {
            cap.updateFly(msg.flyId, msg.tag);
            // drop flies that are dead and have finished their hurt animation
            cap.getFlies().removeIf((fly) -> fly.dead && fly.hurtTime <= 0);
            // The sync is sent after pruning, so the client gets the list without the removed
            // flies.
            PacketDistributor.sendToPlayer(player, new FlySyncPacket(cap.getFlies()));
        }));
    }
}
