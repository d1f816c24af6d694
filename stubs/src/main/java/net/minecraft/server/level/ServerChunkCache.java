// Stand-in for Minecraft's ServerChunkCache: a server level's chunks and the generator that makes
// them, and what sends an entity's packets to the players tracking it (in the stand-in all the
// level's players). The overworld's biomes come from the overworld preset and its surface rules from
// the mods (TerraBlender's rules, tried before the stand-in's own, which are none).
package net.minecraft.server.level;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.MultiNoiseBiomeSource;
import net.minecraft.world.level.biome.MultiNoiseBiomeSourceParameterList;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.SurfaceRules;

import terrablender.api.SurfaceRuleManager;

public class ServerChunkCache {
    private final ServerLevel level;
    private final ChunkGenerator generator;

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
        MultiNoiseBiomeSourceParameterList overworld = new MultiNoiseBiomeSourceParameterList(MultiNoiseBiomeSourceParameterList.Preset.OVERWORLD, level.registryAccess().registryOrThrow(Registries.BIOME).asLookup());
        this.generator = new ChunkGenerator(MultiNoiseBiomeSource.createFromPreset(Holder.direct(overworld)), SurfaceRuleManager.getNamespacedRules(SurfaceRuleManager.RuleCategory.OVERWORLD, SurfaceRules.sequence()));
    }

    public ChunkGenerator getGenerator() { return generator; }
    public ChunkGenerator m_8481_() { return getGenerator(); }

    public void broadcast(Entity entity, Packet<?> packet) {
        for (ServerPlayer player : level.players()) player.connection.send(packet);
    }
}
