/*
 * Puts a fly from one of the player's fly bottles back into the player's fly list on the server.
 * The client names the fly with a tag, and the handler takes that fly out of a bottle through
 * FlyData.takeFromFlyBottle. It then adds whatever comes back, prunes spent dead flies and sends
 * the full list to the client.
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

public record ReleaseFlyPacket(CompoundTag flyTag) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ReleaseFlyPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "release_fly"));
    public static final StreamCodec<FriendlyByteBuf, ReleaseFlyPacket> STREAM_CODEC = StreamCodec.of(
            (buf, pkt) -> encode(buf, pkt),
            buf -> decode(buf)
    );

    public static void encode(FriendlyByteBuf buf, ReleaseFlyPacket pkt) {
        buf.writeNbt(pkt.flyTag);
    }

    public static ReleaseFlyPacket decode(FriendlyByteBuf buf) {
        return new ReleaseFlyPacket(buf.readNbt());
    }

    @Override
    public CustomPacketPayload.@NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }


    public static void handle(ReleaseFlyPacket msg, IPayloadContext context) {
        // Expects a serverbound packet, as the sender is cast to ServerPlayer.
        ServerPlayer player = (ServerPlayer) context.player();
        context.enqueueWork(() -> {
            FlyCapabilityProvider cap = player.getData(SpawnAttachments.FLIES);
            // Only the uuid of this parsed fly is used. The fly that gets added is the one
            // returned from the bottle, not this parsed copy.
            FlyData newFly = FlyData.fromTag(msg.flyTag);

            // Only a fly taken out of one of the player's fly bottles is released, as the bottle held it.
            FlyData released = cap.getFlies().stream().noneMatch(f -> f.uuid.equals(newFly.uuid)) ? FlyData.takeFromFlyBottle(player, newFly.uuid) : null;
            // A null result adds nothing. This happens when the uuid is already in the list or
            // when no bottle gave the fly up.
            if (released != null) {
                cap.getFlies().add(released);
            }

            // Runs even when nothing was released, so dead flies whose hurtTime reached zero are
            // still removed and the client still gets a sync.
            cap.getFlies().removeIf(fly -> fly.dead && fly.hurtTime <= 0);
            PacketDistributor.sendToPlayer(player, new FlySyncPacket(cap.getFlies()));
        });
    }
}
