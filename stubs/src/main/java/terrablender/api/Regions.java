// Stand-in for TerraBlender's Regions: the registered regions. TerraBlender gives each region areas
// of the world, where the region's own list is the whole climate; the stand-in's overworld preset
// gives the game's entries the lower half of weirdness and the overworld regions' lists the upper
// half.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

public class Regions {
    private static final List<Region> REGIONS = new ArrayList<>();

    public static void register(Region region) { REGIONS.add(region); }

    /** With overworld regions, cuts the game's entries to their half and adds the regions' lists cut to theirs; the stand-in hands the regions no registry. */
    public static void addOverworldBiomes(HolderGetter<Biome> biomes, List<Pair<Climate.ParameterPoint, Holder<Biome>>> out) {
        List<Region> overworld = REGIONS.stream().filter(region -> region.getType() == RegionType.OVERWORLD).toList();
        if (overworld.isEmpty()) return;
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> vanilla = new ArrayList<>(out);
        out.clear();
        for (Pair<Climate.ParameterPoint, Holder<Biome>> entry : vanilla) addCut(out, entry.getFirst(), entry.getSecond(), -10000, 0);
        for (Region region : overworld) region.addBiomes(null, p -> addCut(out, p.getFirst(), biomes.getOrThrow(p.getSecond()), 0, 10000));
    }

    /** Adds the entry with its weirdness cut to min..max, unless nothing is left of it. */
    private static void addCut(List<Pair<Climate.ParameterPoint, Holder<Biome>>> out, Climate.ParameterPoint p, Holder<Biome> biome, long min, long max) {
        Climate.Parameter weirdness = new Climate.Parameter(Math.max(p.weirdness().min(), min), Math.min(p.weirdness().max(), max));
        if (weirdness.min() <= weirdness.max()) out.add(Pair.of(new Climate.ParameterPoint(p.temperature(), p.humidity(), p.continentalness(), p.erosion(), p.depth(), weirdness, p.offset()), biome));
    }
}
