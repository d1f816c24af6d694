// Stand-in for Minecraft's ChunkGeneratorStructureState: what structure placement reads of a
// generator, its biome source among it.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.biome.BiomeSource;

public class ChunkGeneratorStructureState {
    private final BiomeSource biomeSource;

    public ChunkGeneratorStructureState(BiomeSource biomeSource) {
        this.biomeSource = biomeSource;
    }
}
