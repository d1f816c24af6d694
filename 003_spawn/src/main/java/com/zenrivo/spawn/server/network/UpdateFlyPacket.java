package com.zenrivo.spawn.server.network;

import com.zenrivo.spawn.registry.SpawnNetwork;
import com.zenrivo.spawn.server.gui.fly.FlyCapabilityProvider;
import com.zenrivo.spawn.server.gui.fly.IFlyHolder;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public record UpdateFlyPacket(UUID flyId, CompoundTag tag) {
    public static void encode(UpdateFlyPacket msg, FriendlyByteBuf buf) {
        buf.m_130077_(msg.flyId);
        buf.m_130079_(msg.tag);
    }

    public static UpdateFlyPacket decode(FriendlyByteBuf buf) {
        return new UpdateFlyPacket(buf.m_130259_(), buf.m_130260_());
    }

    public static void handle(UpdateFlyPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer player = ctx.get().getSender();
        if(player == null) return;
        ctx.get().enqueueWork(() -> player.getCapability(FlyCapabilityProvider.FLY_CAP).ifPresent((IFlyHolder cap) -> {
            cap.updateFly(msg.flyId, msg.tag);
            // drop flies that are dead and have finished their hurt animation
            cap.getFlies().removeIf((fly) -> fly.dead && fly.hurtTime <= 0);
            SpawnNetwork.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new FlySyncPacket(cap.getFlies()));
        }));
        ctx.get().setPacketHandled(true);
    }
}
