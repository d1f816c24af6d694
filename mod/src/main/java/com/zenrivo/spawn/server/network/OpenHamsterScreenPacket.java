/*
 * Payload of two var-ints, a menu container id and an entity id. Its handler hands the whole
 * packet to the proxy's openHamsterScreen on the main thread.
 */
package com.zenrivo.spawn.server.network;

import com.zenrivo.spawn.Spawn;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

/**
 * Tells the client to open a hamster's inventory: the menu's container id and the hamster.
 */
public record OpenHamsterScreenPacket(int containerId, int entityId) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<OpenHamsterScreenPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "open_hamster_screen"));
    /**
     * Both ids are written as var-ints, containerId first, so small ids take a single byte each.
     */
    public static final StreamCodec<FriendlyByteBuf, OpenHamsterScreenPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, OpenHamsterScreenPacket::containerId,
            ByteBufCodecs.VAR_INT, OpenHamsterScreenPacket::entityId,
            OpenHamsterScreenPacket::new);

    public static void handle(OpenHamsterScreenPacket pkt, IPayloadContext context) {
        // The packet looks nothing up itself; the proxy decides what opening the screen means on
        // this side.
        context.enqueueWork(() -> Spawn.PROXY.openHamsterScreen(pkt));
    }

    @Override
    public CustomPacketPayload.@NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
