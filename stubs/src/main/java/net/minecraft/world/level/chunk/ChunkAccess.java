// Stand-in for Minecraft's ChunkAccess: a chunk column, its sections from the bottom of the level
// up, and whether it needs saving.
package net.minecraft.world.level.chunk;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;

public class ChunkAccess {
    protected final ChunkPos chunkPos;
    private final int minSection;
    private final LevelChunkSection[] sections;
    private boolean unsaved;

    public ChunkAccess(ChunkPos chunkPos, LevelHeightAccessor height, Registry<Biome> biomes, Holder<Biome> biome) {
        this.chunkPos = chunkPos;
        this.minSection = height.getMinBuildHeight() >> 4;
        this.sections = new LevelChunkSection[height.getHeight() >> 4];
        for (int i = 0; i < sections.length; i++) sections[i] = new LevelChunkSection(new PalettedContainer<>(biomes.asHolderIdMap(), biome, PalettedContainer.Strategy.SECTION_BIOMES));
    }

    public ChunkPos getPos() { return chunkPos; }
    public LevelChunkSection[] getSections() { return sections; }
    public int getSectionYFromSectionIndex(int index) { return minSection + index; }
    public int getSectionIndex(int y) { return (y >> 4) - minSection; }
    public void setUnsaved(boolean unsaved) { this.unsaved = unsaved; }

    /** The biome of the 4x4x4 cell holding the block. */
    public Holder<Biome> getNoiseBiome(int x, int y, int z) {
        return sections[getSectionIndex(y)].getNoiseBiome((x >> 2) & 3, (y >> 2) & 3, (z >> 2) & 3);
    }
}
