/*
 * Carries one footstep's position, its forward direction on the horizontal plane, which foot it
 * is, and the isBooby flag. The handler hands it to the proxy on the main thread to spawn the
 * particle.
 */
package com.zenrivo.spawn.server.network;

import com.zenrivo.spawn.Spawn;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record FootstepParticlePacket(double x, double y, double z, double forwardX, double forwardZ, boolean left, boolean isBooby) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<FootstepParticlePacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "footstep_particle"));
    public static final StreamCodec<FriendlyByteBuf, FootstepParticlePacket> STREAM_CODEC = StreamCodec.of(
            (buf, packet) -> FootstepParticlePacket.write(buf, packet), buf -> FootstepParticlePacket.read(buf)
    );

    public static FootstepParticlePacket read(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the reads follow the record's order: five
        // doubles, then left, then isBooby. write must keep the same order.
        return new FootstepParticlePacket(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readBoolean(), buf.readBoolean());
    }

    /**
     * Each double takes eight bytes and each boolean one, giving 42 bytes per packet.
     */
    public static void write(FriendlyByteBuf buf, FootstepParticlePacket msg) {
        buf.writeDouble(msg.x);
        buf.writeDouble(msg.y);
        buf.writeDouble(msg.z);
        buf.writeDouble(msg.forwardX);
        buf.writeDouble(msg.forwardZ);
        buf.writeBoolean(msg.left);
        buf.writeBoolean(msg.isBooby);
    }

    public static void handle(FootstepParticlePacket msg, IPayloadContext context) {
        context.enqueueWork(() -> Spawn.PROXY.footstepParticle(msg));
    }

    @Override
    public CustomPacketPayload.@NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
