package com.zenrivo.spawn.mixin.accessor;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.chunk.PalettedContainerRO;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads and replaces a chunk section's biomes, which the islands and the biome setter paint.
 */
@Mixin(LevelChunkSection.class)
public interface LevelChunkSectionAccessor {
    @Accessor("biomes")
    PalettedContainerRO<Holder<Biome>> getBiomes();

    @Mutable
    @Accessor("biomes")
    void setBiomes(PalettedContainerRO<Holder<Biome>> biomes);
}
