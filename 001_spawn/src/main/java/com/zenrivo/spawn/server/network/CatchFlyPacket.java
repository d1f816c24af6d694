/*
 * Lets a creative player move one of its own live flies into a fly bottle on the server. The
 * client sends the fly as a tag, and the handler checks it against the player's FLIES attachment.
 * It marks the match dead so the prune step drops it, then puts the fly into an inventory fly
 * bottle or a new one. Finally it sends the whole fly list back in a FlySyncPacket so the client's
 * view matches.
 */
package com.zenrivo.spawn.server.network;

import com.zenrivo.spawn.registry.SpawnAttachments;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.server.gui.fly.FlyCapabilityProvider;
import com.zenrivo.spawn.server.gui.fly.FlyData;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record CatchFlyPacket(CompoundTag flyTag) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<CatchFlyPacket> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "catch_fly"));

    public static final StreamCodec<FriendlyByteBuf, CatchFlyPacket> STREAM_CODEC = StreamCodec.of(
            (buf, pkt) -> encode(buf, pkt),
            buf -> decode(buf)
    );

    public static void encode(FriendlyByteBuf buf, CatchFlyPacket pkt) {
        buf.writeNbt(pkt.flyTag);
    }

    public static CatchFlyPacket decode(FriendlyByteBuf buf) {
        return new CatchFlyPacket(buf.readNbt());
    }

    @Override
    public CustomPacketPayload.@NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Expects a serverbound packet, as the sender is cast to ServerPlayer before the work is
     * queued.
     */
    public static void handle(CatchFlyPacket pkt, IPayloadContext context) {
        ServerPlayer player = (ServerPlayer) context.player();
        context.enqueueWork(() -> {
            FlyCapabilityProvider cap = player.getData(SpawnAttachments.FLIES);
            // Parsed from the client's tag. Only its uuid is compared with the player's flies,
            // while this parsed fly is what ends up in the bottle.
            FlyData newFly = FlyData.fromTag(pkt.flyTag);
            // Only a creative player catches this way, and only a live fly of its own, once: the caught fly
            // is marked dead, so it leaves the player's flies below.
            FlyData own = cap.getFlies().stream().filter(f -> f.uuid.equals(newFly.uuid) && !f.dead).findFirst().orElse(null);
            if (!player.isCreative() || own == null) return;
            // Setting hurtTime to 0 together with dead makes the removeIf below drop this fly at
            // once, since it removes dead flies whose hurtTime is at or below zero.
            own.dead = true;
            own.hurtTime = 0;
            if (cap.getFlies().stream().noneMatch(f -> f.uuid.equals(newFly.uuid))) {
                cap.getFlies().add(newFly);
            }

            // Also drops any other dead fly whose hurtTime has run out.
            cap.getFlies().removeIf(fly -> fly.dead && fly.hurtTime <= 0);

            boolean merged = FlyData.tryMergeIntoInventoryFlyBottle(player, newFly);
            // When no inventory bottle took the fly, a fresh fly bottle is built whose custom data
            // holds a "Flies" list containing just this fly.
            if (!merged) {
                ItemStack bottle = SpawnItems.FLY_BOTTLE.get().getDefaultInstance();
                CustomData.update(DataComponents.CUSTOM_DATA, bottle, tag -> {
                    ListTag list = new ListTag();
                    list.add(newFly.toTag());
                    tag.put("Flies", list);
                });

                // A full inventory makes addItem fail, so the bottle is dropped near the player
                // instead.
                if (!player.addItem(bottle)) {
                    player.drop(bottle, true);
                }
            }

            // Sent after the removal above, so the client's list no longer has the caught fly.
            PacketDistributor.sendToPlayer(player, new FlySyncPacket(cap.getFlies()));
        });
    }

}
