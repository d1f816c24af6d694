// Stand-in for Minecraft's ChunkGeneratorStructureState: what structure placement reads of a
// generator: its seed and noises, its biome source and the structure sets that may place there (in
// the stand-in, every set of the data).
package net.minecraft.world.level.chunk;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class ChunkGeneratorStructureState {
    private final RandomState randomState;
    private final BiomeSource biomeSource;
    private final long levelSeed;
    private final List<Holder<StructureSet>> possibleStructureSets;

    public ChunkGeneratorStructureState(RandomState randomState, BiomeSource biomeSource, long levelSeed, List<Holder<StructureSet>> possibleStructureSets) {
        this.randomState = randomState;
        this.biomeSource = biomeSource;
        this.levelSeed = levelSeed;
        this.possibleStructureSets = possibleStructureSets;
    }

    public RandomState randomState() { return randomState; }
    public long getLevelSeed() { return levelSeed; }
    public List<Holder<StructureSet>> possibleStructureSets() { return possibleStructureSets; }

    public boolean hasStructureChunkInRange(Holder<StructureSet> set, int x, int z, int range) {
        for (int dx = x - range; dx <= x + range; dx++) {
            for (int dz = z - range; dz <= z + range; dz++) if (set.value().placement().isStructureChunk(this, dx, dz)) return true;
        }
        return false;
    }
}
