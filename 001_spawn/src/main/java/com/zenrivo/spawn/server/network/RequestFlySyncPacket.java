/*
 * Asks the server to resend the player's fly list, optionally first adding a fly taken out of one
 * of the player's fly bottles. Without an added fly it is a plain refresh: spent dead flies are
 * pruned and a FlySyncPacket with the full list goes back. With an added fly, the same uuid check
 * and bottle step as a release run before the prune.
 */
package com.zenrivo.spawn.server.network;

import com.zenrivo.spawn.registry.SpawnAttachments;
import com.zenrivo.spawn.server.gui.fly.FlyCapabilityProvider;
import com.zenrivo.spawn.server.gui.fly.FlyData;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RequestFlySyncPacket implements CustomPacketPayload {

    public static final Type<RequestFlySyncPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "request_fly_sync"));
    public static final StreamCodec<FriendlyByteBuf, RequestFlySyncPacket> STREAM_CODEC = StreamCodec.of(
            (buf, pkt) -> encode(buf, pkt),
            buf -> decode(buf)
    );

    /**
     * Null means the request only asks for a sync.
     */
    @Nullable
    final CompoundTag addedFly;
    public RequestFlySyncPacket(@Nullable CompoundTag addedFly) {
        this.addedFly = addedFly;
    }

    public static void encode(FriendlyByteBuf buf, RequestFlySyncPacket pkt) {
        // A flag comes before the tag so that decode knows whether to read one.
        buf.writeBoolean(pkt.addedFly != null);
        if (pkt.addedFly != null) {
            buf.writeNbt(pkt.addedFly);
        }
    }

    public static RequestFlySyncPacket decode(FriendlyByteBuf buf) {
        if (buf.readBoolean()) {
            return new RequestFlySyncPacket(buf.readNbt());
        } else return new RequestFlySyncPacket(null);
    }
    @Override
    public CustomPacketPayload.@NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(RequestFlySyncPacket pkt, IPayloadContext context) {
        ServerPlayer player = (ServerPlayer) context.player();
        context.enqueueWork(() -> {
            FlyCapabilityProvider cap = player.getData(SpawnAttachments.FLIES);

            if (pkt.addedFly != null) {
                // Only the uuid of this parsed fly is used. The fly that gets added is the one
                // that takeFromFlyBottle returns.
                FlyData newFly = FlyData.fromTag(pkt.addedFly);
                // Only a fly taken out of one of the player's fly bottles is added, as the bottle held it.
                FlyData released = cap.getFlies().stream().noneMatch(f -> f.uuid.equals(newFly.uuid)) ? FlyData.takeFromFlyBottle(player, newFly.uuid) : null;
                // The result is null when the uuid is already listed or no bottle gave the fly up,
                // and then nothing is added.
                if (released != null) {
                    cap.getFlies().add(released);
                }
            }

            // Done on every request, so a plain refresh also clears dead flies whose hurtTime is
            // at or below zero.
            cap.getFlies().removeIf(fly -> fly.dead && fly.hurtTime <= 0);
            // The reply always carries the whole list, not just the change.
            PacketDistributor.sendToPlayer(player, new FlySyncPacket(cap.getFlies()));
        });
    }

}
