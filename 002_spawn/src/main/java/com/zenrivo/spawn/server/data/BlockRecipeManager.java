/*
 * Loads block transformation recipes from datapack JSON files, keeps them in one static map and
 * sends them to clients. On reload, apply decodes each file with BlockRecipeData.CODEC, drops
 * unreadable or air entries and refills DATA; getRecipesFor then selects the recipes for one
 * processor id. onDatapackSync puts the map in a sync packet, and the receiving side replaces its
 * DATA through synchronizeRegistryForClient. Because DATA is static, a server and client in one
 * process share it. The records carry matching codec and byte-buffer encodings.
 */
package com.zenrivo.spawn.server.data;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.server.network.BlockRecipeSyncPacket;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class BlockRecipeManager extends SimpleJsonResourceReloadListener {
    public static final Gson GSON_INSTANCE = new GsonBuilder().create();
    /**
     * As a BiMap, it holds each recipe value under only one key, so HashBiMap.put throws if an
     * equal record is already stored under another id.
     */
    public static final BiMap<ResourceLocation, BlockRecipeData> DATA = HashBiMap.create();

    public static final ResourceLocation ANTHILL_PROCESSOR = ResourceLocation.fromNamespaceAndPath("spawn", "anthill");
    public static final ResourceLocation SUNSTONE = ResourceLocation.fromNamespaceAndPath("spawn", "sunstone");
    public static final ResourceLocation MOONSTONE = ResourceLocation.fromNamespaceAndPath("spawn", "moonstone");

    public BlockRecipeManager() {
        // Reads every JSON file in the block_recipes folder of each data namespace; the map key is
        // the file's namespace and path without extension.
        super(GSON_INSTANCE, "block_recipes");
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> object, @NotNull ResourceManager resourceManager, @NotNull ProfilerFiller profilerFiller) {
        // Cleared before filling, so recipes whose files were removed do not survive a reload.
        DATA.clear();

        object.forEach((resourceLocation, jsonElement) -> {
            // A failed parse logs the id and becomes null, so one bad file is skipped instead of
            // stopping the reload.
            BlockRecipeData data = BlockRecipeData.CODEC.parse(JsonOps.INSTANCE, jsonElement).result()
                    .orElseGet(() -> {
                        Spawn.LOGGER.error("Failed to read block recipe for resource {}", resourceLocation);
                        return null;
                    });
            // Input must be a tag or a non-air block, and output must not be air. An unknown
            // output name decodes to air in BlockStateWithProps.CODEC, so this also drops
            // unresolved outputs.
            if (data != null && (data.input.isTag() || data.input.getBlock() != Blocks.AIR) && !data.output.state.isAir()) {
                DATA.put(resourceLocation, data);
            }
        });

        Spawn.LOGGER.info("Loaded {} block recipes", DATA.size());
    }

    public List<BlockRecipeData> getRecipesFor(ResourceLocation processor) {
        return DATA.values().stream()
                .filter(data -> data.processor().equals(processor))
                .toList();
    }

    public List<BlockRecipeData> getData() {
        // A copy, so a later reload does not change a list already handed out.
        return List.copyOf(DATA.values());
    }

    /**
     * Copies one property value between states; both states must have the property, or the
     * getValue or setValue call throws.
     */
    public static <T extends Comparable<T>> BlockState copyProperty(BlockState to, BlockState from, Property<T> property) {
        return to.setValue(property, from.getValue(property));
    }

    public void onDatapackSync(@Nullable ServerPlayer player) {
        // With no recipes nothing is sent, so a client keeps whatever it last received.
        if (DATA.isEmpty()) return;
        // A null player from the sync event means every connected player is sent the data;
        // otherwise only that player gets it.
        if (player == null) {
            PacketDistributor.sendToAllPlayers(new BlockRecipeSyncPacket(DATA));
        } else {
            PacketDistributor.sendToPlayer(player, new BlockRecipeSyncPacket(DATA));
        }
    }

    public void synchronizeRegistryForClient(Map<ResourceLocation, BlockRecipeData> newData) {
        DATA.clear();
        DATA.putAll(newData);
    }

    /**
     * lootTable is null when the JSON has no loot_table field, and the codec maps between that
     * null and an empty Optional.
     */
    public record BlockRecipeData(ResourceLocation processor, BlockOrTag input, BlockStateWithProps output, @Nullable ResourceLocation lootTable) {

        public static final Codec<BlockRecipeData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                ResourceLocation.CODEC.fieldOf("processor").forGetter(data -> data.processor),
                BlockOrTag.CODEC.fieldOf("input").forGetter(BlockRecipeData::input),
                BlockStateWithProps.CODEC.fieldOf("output").forGetter(BlockRecipeData::output),
                ResourceLocation.CODEC.optionalFieldOf("loot_table").forGetter(data -> Optional.ofNullable(data.lootTable))
        ).apply(instance, (processor, input, output, lootTableC) -> new BlockRecipeData(processor, input, output, lootTableC.orElse(null))));

        public static BlockRecipeData fromNetwork(FriendlyByteBuf buf) {
            // Reads fields in the order toNetwork writes them: input, output, processor, then a
            // presence flag and the optional loot table. This differs from the record order, and
            // both methods must change together.
            BlockOrTag input = BlockOrTag.fromNetwork(buf);
            BlockStateWithProps output = BlockStateWithProps.fromNetwork(buf);
            ResourceLocation processor = buf.readResourceLocation();

            boolean hasLootTable = buf.readBoolean();
            ResourceLocation lootTable = hasLootTable ? buf.readResourceLocation() : null;

            return new BlockRecipeData(processor, input, output, lootTable);
        }

        public void toNetwork(FriendlyByteBuf buf) {
            this.input.toNetwork(buf);
            this.output.toNetwork(buf);
            buf.writeResourceLocation(this.processor);

            buf.writeBoolean(this.lootTable != null);
            if (this.lootTable != null) buf.writeResourceLocation(this.lootTable);
        }
    }

    /**
     * Keeps the raw property strings next to the resolved state, so both JSON and network encoding
     * write back exactly what was read, including entries that did not apply.
     */
    public record BlockStateWithProps(BlockState state, Map<String, String> explicitProps) {

        public static final Codec<BlockStateWithProps> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                ResourceLocation.CODEC.fieldOf("name").forGetter(bs -> BuiltInRegistries.BLOCK.getKey(bs.state.getBlock())),
                Codec.unboundedMap(Codec.STRING, Codec.STRING).optionalFieldOf("properties", Map.of()).forGetter(bs -> bs.explicitProps)
        ).apply(instance, (name, propMap) -> {
            Block block = BuiltInRegistries.BLOCK.get(name);
            BlockState state = block.defaultBlockState();

            for (Map.Entry<String, String> entry : propMap.entrySet()) {
                // Property names the block lacks are skipped, and applyProperty leaves the state
                // unchanged when a value does not parse. For example, "facing":"sideways" keeps
                // the default facing but stays in explicitProps.
                Property<?> property = block.getStateDefinition().getProperty(entry.getKey());
                if (property != null) {
                    state = applyProperty(state, property, entry.getValue());
                }
            }

            return new BlockStateWithProps(state, propMap);
        }));

        private static <T extends Comparable<T>> BlockState applyProperty(BlockState state, Property<T> prop, String valueStr) {
            Optional<T> value = prop.getValue(valueStr);
            return value.map(v -> state.setValue(prop, v)).orElse(state);
        }

        public static BlockStateWithProps fromNetwork(FriendlyByteBuf buf) {
            // Blocks travel as numeric registry ids, so both ends must share the same block id
            // mapping.
            Block block = buf.readById(BuiltInRegistries.BLOCK::byId);
            BlockState state = block.defaultBlockState();
            int propCount = buf.readVarInt();
            Map<String, String> explicitProps = new HashMap<>();

            for (int i = 0; i < propCount; ++i) {
                String key = buf.readUtf();
                String value = buf.readUtf();
                explicitProps.put(key, value);
                Property<?> prop = block.getStateDefinition().getProperty(key);
                if (prop != null) {
                    state = applyProperty(state, prop, value);
                }
            }

            return new BlockStateWithProps(state, explicitProps);
        }

        public void toNetwork(FriendlyByteBuf buf) {
            buf.writeById(BuiltInRegistries.BLOCK::getId, this.state.getBlock());
            buf.writeVarInt(this.explicitProps.size());
            for (Map.Entry<String, String> entry : this.explicitProps.entrySet()) {
                buf.writeUtf(entry.getKey());
                buf.writeUtf(entry.getValue());
            }
        }
    }
}
