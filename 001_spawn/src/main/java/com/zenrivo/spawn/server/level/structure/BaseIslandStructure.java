/*
 * Chooses where an island starts and splits it into one piece per chunk. The origin is the middle
 * block of the start chunk at sea level. A noise seed comes from the world seed and that origin,
 * and the radius and height are drawn from the context random. Chunk-aligned boxes whose centers
 * lie near enough to the origin each become a piece from the subclass factory, and all of them
 * share the same parameters. No stub is produced without a biome registry or a biome holder.
 */
package com.zenrivo.spawn.server.level.structure;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;

import org.jetbrains.annotations.NotNull;

public abstract class BaseIslandStructure extends Structure {

    private final Holder<Biome> biomeHolder;

    protected BaseIslandStructure(StructureSettings settings, Holder<Biome> biomeHolder) {
        super(settings);
        this.biomeHolder = biomeHolder;
    }

    @Override
    public @NotNull Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        ChunkPos chunkPos = context.chunkPos();

        int centerX = chunkPos.getMiddleBlockX();
        int centerZ = chunkPos.getMiddleBlockZ();
        int seaLevel = context.chunkGenerator().getSeaLevel();

        BlockPos origin = new BlockPos(centerX, seaLevel, centerZ);

        // XOR with the packed origin gives each island location its own noise seed.
        long noiseSeed = context.seed() ^ origin.asLong();
        // Radius is drawn before height; reordering these calls changes both values for the same
        // context.
        int radius = this.getRadius(context);
        // Radius 47 gives 70.5, truncated to 70; radius 16 gives 24.
        int buildRadius = (int) ((float) radius * 1.5f);
        int islandHeight = this.getIslandHeight(context);

        // 70 / 16 = 4.375 rounds up to 5 chunks each way, an 11x11 grid before the distance cut.
        int chunkRadius = (int) Math.ceil((double) buildRadius / 16.0);

        Optional<Registry<Biome>> registry = context.registryAccess().registry(Registries.BIOME);
        if (registry.isPresent() && this.biomeHolder != null)
            return Optional.of(new GenerationStub(origin, (builder) -> {
                // One piece per chunk-sized box around the origin
                for (int dX = -chunkRadius; dX <= chunkRadius; ++dX) {
                    for (int dZ = -chunkRadius; dZ <= chunkRadius; ++dZ) {
                        // The middle block is chunk min + 8, so subtracting 8 aligns every box
                        // exactly to a chunk.
                        int minX = centerX + dX * 16 - 8;
                        int minZ = centerZ + dZ * 16 - 8;
                        int maxX = minX + 15;
                        int maxZ = minZ + 15;

                        int localChunkCenterX = minX + 8;
                        int localChunkCenterZ = minZ + 8;

                        int distX = localChunkCenterX - origin.getX();
                        int distZ = localChunkCenterZ - origin.getZ();
                        double distance = Math.sqrt((double) (distX * distX + distZ * distZ));

                        // Keeps boxes whose center is within buildRadius + 16, one extra chunk of
                        // slack around the build radius.
                        if (!(distance > (double) (buildRadius + 16))) {
                            int minY = context.chunkGenerator().getMinY();
                            // Boxes run from the generator floor to the island's highest possible
                            // layer.
                            int maxY = seaLevel + islandHeight;
                            BoundingBox box = new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ);
                            builder.addPiece(this.getPiece(origin, box, islandHeight, radius, buildRadius, noiseSeed, BaseIslandStructure.this.biomeHolder));
                        }
                    }
                }
            }));
        else return Optional.empty();
    }

    protected int getIslandHeight(GenerationContext context) {
        // Yields 5, 6 or 7.
        return 5 + context.random().nextInt(3);
    }

    /**
     * Upper bound is exclusive: 16 to 47.
     */
    protected int getRadius(GenerationContext context) {
        return context.random().nextInt(16, 48);
    }

    /**
     * Factory for the concrete piece; each call builds one chunk box.
     */
    abstract BaseIslandPiece getPiece(BlockPos origin, BoundingBox box, int islandHeight, int radius, int buildRadius, long noiseSeed, Holder<Biome> biomeHolder);

}
