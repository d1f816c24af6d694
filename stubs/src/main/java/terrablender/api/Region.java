// Stand-in for TerraBlender's Region: a mod's set of biomes at their climate points, the whole
// climate of the region's areas.
package terrablender.api;

import java.util.function.Consumer;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

public abstract class Region {
    private final RegionType type;

    public Region(ResourceLocation name, RegionType type, int weight) {
        this.type = type;
    }

    public RegionType getType() { return type; }

    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {}
}
