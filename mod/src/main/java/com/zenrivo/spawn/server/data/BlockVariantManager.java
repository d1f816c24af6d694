/*
 * Loads variant entries from data packs into a shared list, sends them to clients and answers
 * lookups against it. apply runs on each reload and rebuilds DATA from every parsed JSON entry.
 * onDatapackSync packs DATA into a keyed map for a sync packet, and synchronizeRegistryForClient
 * replaces the client's list with the received values. The static lookups read the manager held by
 * Spawn.PROXY, not a given instance, by a linear scan in list order.
 */
package com.zenrivo.spawn.server.data;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.server.network.BlockVariantSyncPacket;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Reloads every JSON file under "block_variants" into DATA: the variants of the mod's variant
 * blocks (moray crevice, sea star, sea urchin, sea bunny), each with the index its item model uses.
 */
public class BlockVariantManager extends SimpleJsonResourceReloadListener {
    public static final Gson GSON_INSTANCE = new GsonBuilder().create();
    /**
     * Rebuilt from scratch on each reload or client sync, so its order follows the order in which
     * entries arrive.
     */
    public final List<BlockVariantData> DATA = Lists.newArrayList();

    public BlockVariantManager() {
        super(GSON_INSTANCE, "block_variants");
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> object, ResourceManager resourceManager, ProfilerFiller profilerFiller) {
        // Clearing first means entries removed from the data packs disappear on reload.
        DATA.clear();
        // An entry that fails to decode is logged with its file id and skipped; the rest still
        // load.
        object.forEach((resourceLocation, jsonElement) -> BlockVariantData.CODEC.parse(JsonOps.INSTANCE, jsonElement).result()
                .ifPresentOrElse(DATA::add, () -> Spawn.LOGGER.error("Failed to read block variant entry for resource {}", resourceLocation)));
        Spawn.LOGGER.info("Loaded {} block variants", DATA.size());
    }

    public void synchronizeRegistryForClient(BiMap<ResourceLocation, BlockVariantData> newData) {
        // The map keys are ignored here; only the entries themselves are kept.
        DATA.clear();
        DATA.addAll(newData.values());
    }

    /**
     * Nothing is sent while DATA is empty. A null player broadcasts to everyone.
     */
    public void onDatapackSync(@Nullable ServerPlayer player) {
        // Before the first reload, or when every entry failed, nothing is sent and clients keep
        // what they had.
        if (DATA.isEmpty()) return;
        BiMap<ResourceLocation, BlockVariantData> registryMap = HashBiMap.create();
        for (BlockVariantData data : DATA) {
            ResourceLocation block = BuiltInRegistries.BLOCK.getKey(data.block());
            // Keys join the block id and the variant id. For example, block a:b with id c:d gives
            // a:b-c/d. Two entries with the same block and id share a key, and the later one
            // replaces the earlier.
            registryMap.put(ResourceLocation.fromNamespaceAndPath(block.getNamespace(), block.getPath() + "-" + data.id().getNamespace() + "/" + data.id().getPath()), data);
        }
        if (player == null) {
            PacketDistributor.sendToAllPlayers(new BlockVariantSyncPacket(registryMap));
        } else {
            PacketDistributor.sendToPlayer(player, new BlockVariantSyncPacket(registryMap));
        }
    }

    public static @Nullable BlockVariantData get(Block block, ResourceLocation id) {
        // Both the block and the id must match; the first match in list order wins.
        for (BlockVariantData data : Spawn.PROXY.getBlockVariantManager().DATA) {
            if (data.block() == block && data.id().equals(id)) return data;
        }
        return null;
    }

    /**
     * The index of the variant the stack's block entity data names, for the stack's own block;
     * null when the stack names none that the data knows.
     */
    public static @Nullable Integer getIndex(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.BLOCK_ENTITY_DATA);
        // Reads the Variant string that the placed block entity would load; a stack without block
        // entity data gives null.
        ResourceLocation variant = customData == null ? null : ResourceLocation.tryParse(customData.copyTag().getString("Variant"));
        if (variant == null) return null;
        // The block is the one the stack's item places, so a variant with the same id under
        // another block does not match.
        BlockVariantData data = get(Block.byItem(stack.getItem()), variant);
        return data == null ? null : data.index();
    }

    /**
     * The index of the first variant with this id, or 0 when none has it.
     */
    public static int getIndex(ResourceLocation variant) {
        // Matches on id alone across all blocks, so when two blocks share an id, whichever comes
        // first in DATA decides.
        for (BlockVariantData data : Spawn.PROXY.getBlockVariantManager().DATA) {
            if (data.id().equals(variant)) return data.index();
        }
        // The fallback 0 is also the index an entry gets when its JSON leaves index out.
        return 0;
    }

    public static boolean isValidVariant(Block block, ResourceLocation id) {
        return get(block, id) != null;
    }

    public record BlockVariantData(Block block, ResourceLocation id, int index) {
        /**
         * block and id are required in the JSON, while a missing index decodes as 0.
         */
        public static final Codec<BlockVariantData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                BuiltInRegistries.BLOCK.byNameCodec().fieldOf("block").forGetter(BlockVariantData::block),
                ResourceLocation.CODEC.fieldOf("id").forGetter(BlockVariantData::id),
                Codec.INT.optionalFieldOf("index", 0).forGetter(BlockVariantData::index)
        ).apply(instance, BlockVariantData::new));

        public static BlockVariantData fromNetwork(FriendlyByteBuf buf) {
            // Reads in the same order toNetwork writes: block key, then variant id, then index as
            // a VarInt.
            return new BlockVariantData(BuiltInRegistries.BLOCK.get(buf.readResourceLocation()), buf.readResourceLocation(), buf.readVarInt());
        }

        public void toNetwork(FriendlyByteBuf buf) {
            buf.writeResourceLocation(BuiltInRegistries.BLOCK.getKey(block));
            buf.writeResourceLocation(id);
            buf.writeVarInt(index);
        }
    }
}
