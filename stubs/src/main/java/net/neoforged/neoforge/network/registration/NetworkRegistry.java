// Stand-in for NeoForge's NetworkRegistry: the registered payloads, and their delivery. A payload
// is written to a buffer and read back with its codec, then handed to the handler of the other
// side: in this process when that side is here (the client's integrated server, or the server the
// client plays on), otherwise onto the player's connection as a remote client would receive it.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
    private static final Map<ResourceLocation, Registration<?>> PAYLOADS = new LinkedHashMap<>();
    /** The client player in this process that receives what the server sends to that server player, if any. */
    public static Function<ServerPlayer, Player> localClientPlayer = player -> null;

    record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toClient, boolean toServer) {}

    static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toClient, boolean toServer) {
        if (PAYLOADS.putIfAbsent(type.id(), new Registration<>(codec, handler, toClient, toServer)) != null) {
            throw new IllegalStateException("Duplicate payload registration " + type.id());
        }
    }

    public static Map<ResourceLocation, ?> payloads() { return PAYLOADS; }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> Registration<T> registration(T payload, PacketFlow flow) {
        Registration<T> registration = (Registration<T>) PAYLOADS.get(payload.type().id());
        if (registration == null) throw new IllegalStateException("Unknown payload " + payload.type().id());
        if (flow.isClientbound() ? !registration.toClient() : !registration.toServer()) throw new IllegalStateException("Payload " + payload.type().id() + " may not be sent " + flow);
        return registration;
    }

    /** Writes the payload and reads it back with its codec, as the wire would. */
    private static <T extends CustomPacketPayload> T overTheWire(Registration<T> registration, T payload, RegistryAccess registries) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(registries);
        registration.codec().encode(buf, payload);
        T read = registration.codec().decode(buf);
        if (buf.isReadable()) throw new IllegalStateException("Payload " + payload.type().id() + " left " + buf.readableBytes() + " bytes unread");
        return read;
    }

    public static <T extends CustomPacketPayload> void sendToServer(ServerPlayer sender, T payload) {
        Registration<T> registration = registration(payload, PacketFlow.SERVERBOUND);
        T read = overTheWire(registration, payload, sender.level().registryAccess());
        registration.handler().handle(read, IPayloadContext.of(sender, PacketFlow.SERVERBOUND));
    }

    public static <T extends CustomPacketPayload> void sendToPlayer(ServerPlayer player, T payload) {
        Registration<T> registration = registration(payload, PacketFlow.CLIENTBOUND);
        T read = overTheWire(registration, payload, player.level().registryAccess());
        Player client = localClientPlayer.apply(player);
        if (client != null) registration.handler().handle(read, IPayloadContext.of(client, PacketFlow.CLIENTBOUND));
        else player.connection.send(new ClientboundCustomPayloadPacket(read));
    }
}
