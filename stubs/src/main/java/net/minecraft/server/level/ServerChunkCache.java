// Stand-in for Minecraft's ServerChunkCache: a server level's chunks and the generator that makes
// them, and what sends an entity's packets to the players tracking it (in the stand-in all the
// level's players). The overworld's biomes come from the overworld preset and its surface rules from
// the mods (TerraBlender's rules, tried before the stand-in's own, which are none). The level keeps
// every chunk loaded, so tickets hold nothing more.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.biome.MultiNoiseBiomeSourceParameterList;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.structure.StructureSet;

import terrablender.api.SurfaceRuleManager;

public class ServerChunkCache {
    private final ServerLevel level;
    private final ChunkGenerator generator;

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
        MultiNoiseBiomeSourceParameterList overworld = new MultiNoiseBiomeSourceParameterList(MultiNoiseBiomeSourceParameterList.Preset.OVERWORLD, level.registryAccess().registryOrThrow(Registries.BIOME).asLookup());
        this.generator = new ChunkGenerator(MultiNoiseBiomeSource.createFromPreset(Holder.direct(overworld)), SurfaceRuleManager.getNamespacedRules(SurfaceRuleManager.RuleCategory.OVERWORLD, SurfaceRules.sequence()));
        this.randomState = new RandomState(level.getSeed());
        Registry<StructureSet> sets = level.registryAccess().registryOrThrow(Registries.STRUCTURE_SET);
        List<Holder<StructureSet>> possible = sets.keySet().stream().<Holder<StructureSet>>map(id -> sets.getHolderOrThrow(ResourceKey.create(Registries.STRUCTURE_SET, id))).toList();
        this.generatorState = new ChunkGeneratorStructureState(randomState, generator.getBiomeSource(), level.getSeed(), possible);
    }

    public ChunkGenerator getGenerator() { return generator; }
    public ChunkGenerator m_8481_() { return getGenerator(); }

    public void broadcast(Entity entity, Packet<?> packet) {
        for (ServerPlayer player : level.players()) player.connection.send(packet);
    }

    private final RandomState randomState;
    private final ChunkGeneratorStructureState generatorState;
    public final ChunkMap chunkMap = new ChunkMap();

    public RandomState randomState() { return randomState; }
    public ChunkGeneratorStructureState getGeneratorState() { return generatorState; }
    public LevelChunk getChunkNow(int x, int z) { return level.getChunk(x, z); }
    public <T> void addRegionTicket(TicketType<T> type, ChunkPos pos, int distance, T value) {}
    public <T> void removeRegionTicket(TicketType<T> type, ChunkPos pos, int distance, T value) {}
}
