/*
 * Lets the client report a change to the stack carried on the cursor in the fly screen, together
 * with an optional byproduct stack. The server applies the change only after isUseOrCatch confirms
 * it is either one use of the carried item or the capture of one of the player's flies into a
 * bottle. Creative players are skipped here. The codec needs RegistryFriendlyByteBuf because item
 * stacks are written with their registry-backed components.
 */
package com.zenrivo.spawn.server.network;

import com.zenrivo.spawn.registry.SpawnAttachments;
import com.zenrivo.spawn.registry.SpawnItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ModifyCarriedItemPacket implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ModifyCarriedItemPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("spawn", "modify_carried_item"));
    public static final StreamCodec<RegistryFriendlyByteBuf, ModifyCarriedItemPacket> STREAM_CODEC = StreamCodec.of(
            (buf, pkt) -> encode(buf, pkt),
            buf -> decode(buf)
    );

    /**
     * The stack that replaces the carried one. It may be empty, since the optional codec allows
     * that.
     */
    private final ItemStack modified;
    @Nullable
    private final ItemStack byproduct;
    public ModifyCarriedItemPacket(ItemStack modified, @Nullable ItemStack byproduct) {
        this.modified = modified;
        this.byproduct = byproduct;
    }

    public static void encode(RegistryFriendlyByteBuf buf, ModifyCarriedItemPacket pkt) {
        ItemStack.OPTIONAL_STREAM_CODEC.encode(buf, pkt.modified);
        // A flag before the byproduct tells decode whether a second stack follows.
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
            if (!player.isCreative() && isUseOrCatch(player, player.containerMenu.getCarried(), pkt)) {
                // The carried stack is replaced only after the check, which for a catch has
                // already removed the fly from the player's list.
                player.containerMenu.setCarried(pkt.modified);
                if (pkt.byproduct != null) {
                    // A byproduct that does not fit in the inventory is dropped near the player.
                    if (!player.addItem(pkt.byproduct)) {
                        player.drop(pkt.byproduct, true);
                    }
                }
            }
        });
    }

    /**
     * The fly screen only ever uses up one carried item, or fills one carried bottle with one of the
     * player's flies. Any other stack is refused, and a caught fly leaves the player's flies.
     */
    private static boolean isUseOrCatch(ServerPlayer player, ItemStack carried, ModifyCarriedItemPacket pkt) {
        // Carrying 5 items gives used as the same stack with 4. Carrying 1 gives an empty stack,
        // so an empty modified passes the first check.
        ItemStack used = carried.copyWithCount(carried.getCount() - 1);
        if (pkt.byproduct == null && ItemStack.matches(used, pkt.modified)) return true;
        // Reads as (a byproduct is present and modified is not one fewer) or (carried is neither a
        // glass bottle nor a fly bottle). Without a byproduct, reaching this line means modified
        // is itself the filled bottle.
        if (pkt.byproduct != null && !ItemStack.matches(used, pkt.modified) || !carried.is(Items.GLASS_BOTTLE) && !carried.is(SpawnItems.FLY_BOTTLE.get())) return false;
        ItemStack bottle = pkt.byproduct != null ? pkt.byproduct : pkt.modified;
        ListTag flies = bottle.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getList("Flies", Tag.TAG_COMPOUND);
        // The bottle must hold from one to five flies.
        if (flies.isEmpty() || flies.size() > 5) return false;
        // The last entry in the list is taken as the fly just caught.
        CompoundTag caught = flies.getCompound(flies.size() - 1);
        // A glass bottle becomes a default fly bottle, while a fly bottle is copied with its
        // current flies. The caught tag is then appended to this expected stack.
        ItemStack expected = carried.is(Items.GLASS_BOTTLE) ? SpawnItems.FLY_BOTTLE.get().getDefaultInstance() : carried.copy();
        CustomData.update(DataComponents.CUSTOM_DATA, expected, tag -> {
            ListTag list = tag.getList("Flies", Tag.TAG_COMPOUND);
            list.add(caught);
            tag.put("Flies", list);
        });
        // The client's bottle must match the expected one in item, count and components. Only
        // then, through short-circuit evaluation, is a live fly with the caught UUID removed, and
        // the check passes only if such a fly was found.
        return ItemStack.matches(expected, bottle) && player.getData(SpawnAttachments.FLIES).getFlies().removeIf(fly -> fly.uuid.equals(caught.getUUID("UUID")) && !fly.dead);
    }

}
