/*
 * Island structure type. Its codec reads the common structure settings plus an island_biome
 * holder. Its getPiece hook builds ColdIslandPiece instances from the arguments it receives.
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

/**
 * Cold island structure, built of reefstone pieces. Its biome is read from the "island_biome" field.
 */
public class ColdIslandStructure extends BaseIslandStructure {
    /**
     * settingsCodec adds the common structure fields. apply reaches the protected constructor
     * because the codec is declared inside this class.
     */
    public static final MapCodec<ColdIslandStructure> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    settingsCodec(instance),
                    Biome.CODEC.fieldOf("island_biome").forGetter(island -> island.biomeHolder)
            ).apply(instance, ColdIslandStructure::new));
    /**
     * This is kept so the codec's getter can write the biome back out.
     */
    public final Holder<Biome> biomeHolder;

    protected ColdIslandStructure(Structure.StructureSettings settings, Holder<Biome> biomeHolder) {
        // The base class receives the same holder that this class keeps in its own field.
        super(settings, biomeHolder);
        this.biomeHolder = biomeHolder;
    }

    /**
     * Passes every argument straight through, so the piece gets exactly the origin, box, sizes,
     * seed and biome holder it was handed.
     */
    BaseIslandPiece getPiece(BlockPos origin, BoundingBox box, int islandHeight, int radius, int buildRadius, long noiseSeed, Holder<Biome> biomeHolder) {
        return new ColdIslandPiece(origin, box, islandHeight, radius, buildRadius, noiseSeed, biomeHolder);
    }

    @Override
    public @NotNull StructureType<?> type() {
        // Ties this class to the cold island entry in the mod's structure type registry.
        return SpawnStructureTypes.COLD_ISLAND.get();
    }
}
