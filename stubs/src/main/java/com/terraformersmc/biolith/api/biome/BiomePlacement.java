// Stand-in for Biolith's BiomePlacement: the sub-biomes mods place. A sub-biome replaces its target
// wherever its criterion holds; the stand-in's overworld preset has them put in ahead of their
// targets' climate entries, narrowed to where the criterion holds.
package com.terraformersmc.biolith.api.biome;

import com.mojang.datafixers.util.Pair;
import com.terraformersmc.biolith.api.biome.sub.Criterion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

public class BiomePlacement {
    private record Sub(ResourceKey<Biome> target, ResourceKey<Biome> biome, Criterion criterion) {}

    private static final List<Sub> OVERWORLD = new ArrayList<>();

    public static void addSubOverworld(ResourceKey<Biome> target, ResourceKey<Biome> biome, Criterion criterion) {
        OVERWORLD.add(new Sub(target, biome, criterion));
    }

    /** Puts each overworld sub-biome just ahead of its target's entries, which the climate then picks first where both fit. */
    public static void addOverworldSubBiomes(HolderGetter<Biome> biomes, List<Pair<Climate.ParameterPoint, Holder<Biome>>> out) {
        for (int i = out.size() - 1; i >= 0; i--) {
            Pair<Climate.ParameterPoint, Holder<Biome>> entry = out.get(i);
            for (Sub sub : OVERWORLD) {
                Climate.ParameterPoint point = entry.getSecond().is(sub.target()) ? sub.criterion().narrow(entry.getFirst()) : null;
                if (point != null) out.add(i, Pair.of(point, biomes.getOrThrow(sub.biome())));
            }
        }
    }
}
