/*
 * Sends a player's full fly list from server to client as NBT tags. The server builds the packet
 * from FlyData, which is turned into tags at once. On the wire it is an int count followed by that
 * many tags. On arrival, the handler passes the packet to the proxy on the main thread.
 */
package com.zenrivo.spawn.server.network;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.server.gui.fly.FlyData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public class FlySyncPacket implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<FlySyncPacket> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "fly_sync"));
    public static final StreamCodec<FriendlyByteBuf, FlySyncPacket> STREAM_CODEC = StreamCodec.of(
            (buf, pkt) -> encode(buf, pkt),
            buf -> decode(buf)
    );

    /**
     * Kept as tags rather than FlyData, and getFlies hands out this same list.
     */
    private final List<CompoundTag> flies;

    public FlySyncPacket(List<FlyData> data) {
        this.flies = new ArrayList<>(data.size());
        for (FlyData d : data) {
            this.flies.add(d.toTag());
        }
    }

    private FlySyncPacket(List<CompoundTag> tags, boolean raw) {
        this.flies = tags;
    }

    public static void encode(FriendlyByteBuf buf, FlySyncPacket pkt) {
        // The count must come first because decode reads exactly this many tags. For three flies,
        // this writes 3 followed by three tags.
        buf.writeInt(pkt.flies.size());
        for (CompoundTag tag : pkt.flies) {
            buf.writeNbt(tag);
        }
    }

    public static FlySyncPacket decode(FriendlyByteBuf buf) {
        int size = buf.readInt();
        List<CompoundTag> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(buf.readNbt());
        }
        // Each tag is parsed into FlyData and written again by the public constructor, so the
        // client sees tags in the form that FlyData.toTag produces.
        List<FlyData> flyDataList = list.stream().map(FlyData::fromTag).toList();
        return new FlySyncPacket(flyDataList);
    }

    public List<CompoundTag> getFlies() {
        return flies;
    }

    public static void handle(FlySyncPacket pkt, IPayloadContext context) {
        context.enqueueWork(() -> Spawn.PROXY.syncClientFlies(pkt));
    }


    @Override
    public CustomPacketPayload.@NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

}
