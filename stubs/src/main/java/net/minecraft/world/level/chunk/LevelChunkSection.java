// Stand-in for Minecraft's LevelChunkSection: a 16-block-high slice of a chunk; the stand-in keeps
// only its biomes (the blocks stay in the level).
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public class LevelChunkSection {
    private PalettedContainerRO<Holder<Biome>> biomes;

    public LevelChunkSection(PalettedContainerRO<Holder<Biome>> biomes) {
        this.biomes = biomes;
    }

    public PalettedContainerRO<Holder<Biome>> getBiomes() { return biomes; }
    public Holder<Biome> getNoiseBiome(int x, int y, int z) { return biomes.get(x, y, z); }
}
