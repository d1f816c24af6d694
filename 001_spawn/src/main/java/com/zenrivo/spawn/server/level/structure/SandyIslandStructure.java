/*
 * Sandy island structure: it is decoded with an island biome, rolls the island's height, and
 * creates SandyIslandPiece instances that carry all the generation values.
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

public class SandyIslandStructure extends BaseIslandStructure {
    /**
     * The data form is the common structure settings plus an "island_biome" field; encoding reads
     * that field back from biomeHolder.
     */
    public static final MapCodec<SandyIslandStructure> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    settingsCodec(instance),
                    Biome.CODEC.fieldOf("island_biome").forGetter(island -> island.biomeHolder)
            ).apply(instance, SandyIslandStructure::new));
    /**
     * Also kept here, not only passed to the superclass, because the codec's getter reads it from
     * this field.
     */
    public final Holder<Biome> biomeHolder;

    protected SandyIslandStructure(Structure.StructureSettings settings, Holder<Biome> biomeHolder) {
        super(settings, biomeHolder);
        this.biomeHolder = biomeHolder;
    }

    BaseIslandPiece getPiece(BlockPos origin, BoundingBox box, int islandHeight, int radius, int buildRadius, long noiseSeed, Holder<Biome> biomeHolder) {
        // Every argument is passed straight through; only the piece class differs between island
        // kinds.
        return new SandyIslandPiece(origin, box, islandHeight, radius, buildRadius, noiseSeed, biomeHolder);
    }

    protected int getIslandHeight(GenerationContext generationContext) {
        // Returns a height from 7 to 12, since nextInt(6) yields 0 to 5; a roll of 3 gives 10.
        return 7 + generationContext.random().nextInt(6);
    }

    @Override
    public @NotNull StructureType<?> type() {
        return SpawnStructureTypes.SANDY_ISLAND.get();
    }
}
