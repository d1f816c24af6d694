// Stand-in for Minecraft's ChunkGenerator: what shapes a level's terrain.
package net.minecraft.world.level.chunk;

public abstract class ChunkGenerator {
}
