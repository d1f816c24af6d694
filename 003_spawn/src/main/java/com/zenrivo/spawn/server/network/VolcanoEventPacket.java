package com.zenrivo.spawn.server.network;

import com.zenrivo.spawn.Spawn;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public record VolcanoEventPacket(BlockPos pos, Type type, Vec3 velocity) {

    public enum Type {
        RUMBLE,
        RUMBLE_AWOKEN,
        RUMBLE_ERUPTING,

        ERUPT,

        FLARE
    }

    public static void encode(VolcanoEventPacket msg, FriendlyByteBuf buf) {
        buf.m_130064_(msg.pos);
        buf.m_130068_(msg.type);
        buf.writeDouble(msg.velocity.f_82479_);
        buf.writeDouble(msg.velocity.f_82480_);
        buf.writeDouble(msg.velocity.f_82481_);
    }

    public static VolcanoEventPacket decode(FriendlyByteBuf buf) {
        return new VolcanoEventPacket(buf.m_130135_(), buf.m_130066_(Type.class), new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()));
    }

    public static void handle(VolcanoEventPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> Spawn.PROXY.volcanoEvent(msg));
        ctx.get().setPacketHandled(true);
    }

}
