// Stand-in for Minecraft's LevelChunk: a chunk loaded in a level.
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;

public class LevelChunk extends ChunkAccess {
    public LevelChunk(ChunkPos chunkPos, LevelHeightAccessor height, Registry<Biome> biomes, Holder<Biome> biome) {
        super(chunkPos, height, biomes, biome);
    }
}
