/*
 * Tide pool structure: it is decoded with an island biome, rolls a wide radius, and creates
 * TidePoolPiece instances carrying the generation values.
 */
package com.zenrivo.spawn.server.level.structure;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.zenrivo.spawn.registry.SpawnStructureTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;

import org.jetbrains.annotations.NotNull;

public class TidePoolStructure extends BaseIslandStructure {
    /**
     * The data form is the common structure settings plus an "island_biome" field; encoding reads
     * that field back from biomeHolder.
     */
    public static final MapCodec<TidePoolStructure> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    settingsCodec(instance),
                    Biome.CODEC.fieldOf("island_biome").forGetter(island -> island.biomeHolder)
            ).apply(instance, TidePoolStructure::new));
    /**
     * Kept here as well as passed to the superclass, because the codec's getter reads it from this
     * field.
     */
    public final Holder<Biome> biomeHolder;

    protected TidePoolStructure(Structure.StructureSettings settings, Holder<Biome> biomeHolder) {
        super(settings, biomeHolder);
        this.biomeHolder = biomeHolder;
    }

    BaseIslandPiece getPiece(BlockPos origin, BoundingBox box, int islandHeight, int radius, int buildRadius, long noiseSeed, Holder<Biome> biomeHolder) {
        // Every argument is forwarded unchanged; only the piece class is specific to tide pools.
        return new TidePoolPiece(origin, box, islandHeight, radius, buildRadius, noiseSeed, biomeHolder);
    }

    protected int getRadius(GenerationContext generationContext) {
        // RandomSource.nextInt(origin, bound) excludes the bound, so the radius falls between 32
        // and 63.
        return generationContext.random().nextInt(32, 64);
    }

    @Override
    public @NotNull StructureType<?> type() {
        return SpawnStructureTypes.TIDE_POOL.get();
    }
}
