/*
 * Payload naming an entity by numeric id, plus a dancing flag. On receipt it looks the id up in
 * the receiving player's level and, if the entity is a Stickbug, sets its dancing state.
 */
package com.zenrivo.spawn.server.network;

import com.zenrivo.spawn.server.entity.mob.Stickbug;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

/**
 * Starts or stops an entity's dance, on whichever side receives it.
 */
public record SetDancingPacket(int entityId, boolean dancing) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SetDancingPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "set_dancing"));
    public static final StreamCodec<FriendlyByteBuf, SetDancingPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, SetDancingPacket::entityId,
            ByteBufCodecs.BOOL, SetDancingPacket::dancing,
            SetDancingPacket::new);

    public static void handle(SetDancingPacket pkt, IPayloadContext context) {
        context.enqueueWork(() -> {
            // context.player() is the sender on the server and the local player on the client, so
            // the lookup always uses that player's level. An unknown id, or an entity that is not
            // a Stickbug, is silently ignored.
            if (context.player().level().getEntity(pkt.entityId()) instanceof Stickbug stickbug) stickbug.setDancing(pkt.dancing());
        });
    }

    @Override
    public CustomPacketPayload.@NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
