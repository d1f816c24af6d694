package com.zenrivo.spawn.server.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModifyCarriedItemPacket implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ModifyCarriedItemPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "modify_carried_item"));
    public static final StreamCodec<RegistryFriendlyByteBuf, ModifyCarriedItemPacket> STREAM_CODEC = StreamCodec.of(
            (buf, pkt) -> encode(buf, pkt),
            buf -> decode(buf)
    );

    private final ItemStack modified;
    @Nullable
    private final ItemStack byproduct;
    public ModifyCarriedItemPacket(ItemStack modified, @Nullable ItemStack byproduct) {
        this.modified = modified;
        this.byproduct = byproduct;
    }

    public static void encode(RegistryFriendlyByteBuf buf, ModifyCarriedItemPacket pkt) {
        ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, pkt.modified);
        buf.writeBoolean(pkt.byproduct != null);
        if (pkt.byproduct != null) {
            ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, pkt.byproduct);
        }
    }

    public static ModifyCarriedItemPacket decode(RegistryFriendlyByteBuf buf) {
        ItemStack modified = ItemStack.OPTIONAL_STREAM_CODEC.decode(buf);
        ItemStack byproduct = null;
        if (buf.readBoolean()) {
            byproduct = ItemStack.OPTIONAL_STREAM_CODEC.decode(buf);
        }
        return new ModifyCarriedItemPacket(modified, byproduct);
    }

    @Override
    public CustomPacketPayload.@NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(ModifyCarriedItemPacket pkt, IPayloadContext context) {
        ServerPlayer player = (ServerPlayer) context.player();
        context.enqueueWork(() -> {
            if (!player.isCreative()) {
                player.containerMenu.setCarried(pkt.modified);
                if (pkt.byproduct != null) {
                    if (!player.addItem(pkt.byproduct)) {
                        player.drop(pkt.byproduct, true);
                    }
                }
            }
        });
    }

}
