// Stand-in for Minecraft's ChunkMap: what a server level sends to the players of its chunks. The
// stand-in's client takes its biomes from the server's level, so nothing is sent.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.level.chunk.ChunkAccess;

public class ChunkMap {
    public void resendBiomesForChunks(List<? extends ChunkAccess> chunks) {}
}
