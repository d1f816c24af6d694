// Stand-in for TerraBlender's Regions: the registered regions. TerraBlender blends their biomes into
// the overworld's climate; the stand-in's overworld preset appends them to its list.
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

    /** Adds the overworld regions' biomes; the stand-in hands the regions no registry. */
    public static void addOverworldBiomes(HolderGetter<Biome> biomes, List<Pair<Climate.ParameterPoint, Holder<Biome>>> out) {
        for (Region region : REGIONS) {
            if (region.getType() == RegionType.OVERWORLD) region.addBiomes(null, p -> out.add(Pair.of(p.getFirst(), biomes.getOrThrow(p.getSecond()))));
        }
    }
}
