// Stand-in for Minecraft's ServerChunkCache: a server level's chunks and their generator (the
// stand-in level has no generator of its own).
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    private ChunkGenerator generator;

    public ChunkGenerator getGenerator() { return generator; }
    public ChunkGenerator m_8481_() { return getGenerator(); }
}
