/*
 * Describes a volcano event at a block position, with a kind and a velocity, and hands it to the
 * proxy for handling. Decoding reads the position, then the kind, then the three velocity
 * components, in the order that encode writes them.
 */
package com.zenrivo.spawn.server.network;

import com.zenrivo.spawn.Spawn;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record VolcanoEventPacket(BlockPos pos, EventType eventType, Vec3 velocity) implements CustomPacketPayload {
    public static final Type<VolcanoEventPacket> TYPE_ID = new Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "volcano_event"));
    public static final StreamCodec<FriendlyByteBuf, VolcanoEventPacket> STREAM_CODEC = StreamCodec.of((buf, msg) -> encode(msg, buf), VolcanoEventPacket::decode);

    @Override
    public Type<VolcanoEventPacket> type() {
        return TYPE_ID;
    }

    /**
     * Both encode and decode use this enum for the kind field, so both ends need the same
     * constants.
     */
    public enum EventType {
        RUMBLE,
        RUMBLE_AWOKEN,
        RUMBLE_ERUPTING,

        ERUPT,

        FLARE
    }

    public static void encode(VolcanoEventPacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.m_130068_(msg.eventType);
        // The velocity's three components are written as doubles, in the order that decode passes
        // them to the Vec3 constructor.
        buf.writeDouble(msg.velocity.f_82479_);
        buf.writeDouble(msg.velocity.f_82480_);
        buf.writeDouble(msg.velocity.f_82481_);
    }

    public static VolcanoEventPacket decode(FriendlyByteBuf buf) {
        return new VolcanoEventPacket(buf.m_130135_(), buf.m_130066_(EventType.class), new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()));
    }

    public static void handle(VolcanoEventPacket msg, IPayloadContext ctx) {
        // Handling is queued onto the main thread and passed to Spawn.PROXY, so the effect of each
        // event depends on that proxy.
        ctx.enqueueWork(() -> Spawn.PROXY.volcanoEvent(msg));
    }

}
