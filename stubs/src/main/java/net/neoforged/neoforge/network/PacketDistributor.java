// Stand-in for NeoForge's PacketDistributor: sends payloads through the stand-in's network registry.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class PacketDistributor {
    /** The server player of this process's client, which sendToServer speaks for; set by the stand-in client. */
    public static java.util.function.Supplier<ServerPlayer> localServerPlayer = () -> null;

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        ServerPlayer sender = localServerPlayer.get();
        if (sender == null) throw new IllegalStateException("Not connected to a server");
        NetworkRegistry.sendToServer(sender, payload);
        for (CustomPacketPayload other : payloads) NetworkRegistry.sendToServer(sender, other);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        NetworkRegistry.sendToPlayer(player, payload);
        for (CustomPacketPayload other : payloads) NetworkRegistry.sendToPlayer(player, other);
    }

    public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers()) sendToPlayer(player, payload, payloads);
    }

    public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : level.players()) sendToPlayer(player, payload, payloads);
    }

    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        if (entity.level() instanceof ServerLevel level) {
            // Tracking is taken as any other player in the same level within 128 blocks, while
            // NeoForge asks the entity's tracker, whose range depends on the entity type.
            for (ServerPlayer player : level.players()) if (player != entity && player.distanceToSqr(entity) < 128 * 128) sendToPlayer(player, payload, payloads);
        }
    }

    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        if (entity instanceof ServerPlayer player) sendToPlayer(player, payload, payloads);
        sendToPlayersTrackingEntity(entity, payload, payloads);
    }

    /** To the players within the server's view distance (10 chunks) of the chunk. */
    public static void sendToPlayersTrackingChunk(ServerLevel level, net.minecraft.world.level.ChunkPos chunk, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (ServerPlayer player : level.players()) {
            net.minecraft.world.level.ChunkPos at = new net.minecraft.world.level.ChunkPos(player.blockPosition());
            // The 10 chunks are fixed here, whereas NeoForge asks the chunk map which players
            // track the chunk.
            if (Math.abs(at.x - chunk.x) <= 10 && Math.abs(at.z - chunk.z) <= 10) sendToPlayer(player, payload, payloads);
        }
    }
}
