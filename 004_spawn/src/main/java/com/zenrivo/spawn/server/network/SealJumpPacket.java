/*
 * Asks the server to make a ridden, surfing seal jump with a given power. The payload is two ints,
 * the seal's entity id and then the power. The server acts only when the sender is a server
 * player, the id resolves to a Seal in that player's level, the player is its controlling
 * passenger and the seal is surfing.
 */
package com.zenrivo.spawn.server.network;

import com.zenrivo.spawn.server.entity.mob.Seal;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record SealJumpPacket(int entityId, int jumpPower) implements CustomPacketPayload {

    public static final Type<SealJumpPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "seal_jump"));

    public static final StreamCodec<FriendlyByteBuf, SealJumpPacket> STREAM_CODEC = StreamCodec.of(SealJumpPacket::write, SealJumpPacket::read);

    public static SealJumpPacket read(FriendlyByteBuf buf) {
        // Read order must match write order: entity id first, then jump power.
        return new SealJumpPacket(buf.readInt(), buf.readInt());
    }

    public static void write(FriendlyByteBuf buf, SealJumpPacket msg) {
        buf.writeInt(msg.entityId);
        buf.writeInt(msg.jumpPower);
    }

    public static void handle(SealJumpPacket msg, IPayloadContext context) {
        context.enqueueWork(() -> {
            // Only server-side players are handled.
            if (!(context.player() instanceof ServerPlayer player)) {
                return;
            }
            if (!(player.level().getEntity(msg.entityId) instanceof Seal seal)) {
                return;
            }
            // Rejects requests from anyone other than the rider in control.
            if (seal.getControllingPassenger() != player) {
                return;
            }
            if (!seal.isSurfing()) {
                return;
            }
            // jumpPower is passed on exactly as received.
            seal.handleServerJump(msg.jumpPower);
        });
    }

    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

}
