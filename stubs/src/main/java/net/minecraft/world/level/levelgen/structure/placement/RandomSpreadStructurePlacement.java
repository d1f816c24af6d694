// Stand-in for Minecraft's RandomSpreadStructurePlacement: one start in each grid cell of spacing
// chunks, at least separation chunks apart, salted per set.
package net.minecraft.world.level.levelgen.structure.placement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.WorldgenRandom;

public class RandomSpreadStructurePlacement extends StructurePlacement {
    /**
     * This codec reads only spacing, separation and salt. Minecraft's also reads the shared
     * placement fields and "spread_type", and rejects a separation that is not below the spacing.
     */
    public static final MapCodec<RandomSpreadStructurePlacement> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.intRange(0, 4096).fieldOf("spacing").forGetter(p -> p.spacing),
            Codec.intRange(0, 4096).fieldOf("separation").forGetter(p -> p.separation),
            Codec.intRange(0, Integer.MAX_VALUE).fieldOf("salt").forGetter(p -> p.salt)
    ).apply(i, RandomSpreadStructurePlacement::new));
    private final int spacing;
    private final int separation;
    private final int salt;

    public RandomSpreadStructurePlacement(int spacing, int separation, int salt) {
        this.spacing = spacing;
        this.separation = separation;
        this.salt = salt;
    }


    @Override public StructurePlacementType<?> type() { return StructurePlacementType.RANDOM_SPREAD; }

    public int spacing() { return spacing; }

    @Override
    protected boolean isPlacementChunk(ChunkGeneratorStructureState state, int x, int z) {
        ChunkPos chunk = getPotentialStructureChunk(state.getLevelSeed(), x, z);
        return chunk.x == x && chunk.z == z;
    }

    /** The one chunk of the spacing-square region holding chunk x, z, drawn from the seed, the region and the salt. */
    public ChunkPos getPotentialStructureChunk(long seed, int x, int z) {
        int regionX = Math.floorDiv(x, spacing), regionZ = Math.floorDiv(z, spacing);
        WorldgenRandom random = new WorldgenRandom(new LegacyRandomSource(0L));
        random.setLargeFeatureWithSalt(seed, regionX, regionZ, salt);
        int offsetX = random.nextInt(spacing - separation);
        return new ChunkPos(regionX * spacing + offsetX, regionZ * spacing + random.nextInt(spacing - separation));
    }
}
