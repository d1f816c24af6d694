// Stand-in for TerraBlender's VanillaParameterOverlayBuilder: the game's overworld entries with
// other biomes laid over them at their own points. Each overlay's box is cut out of the vanilla
// entries it meets, so those keep the rest of their climate.
package terrablender.api;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.OverworldBiomeBuilder;

public class VanillaParameterOverlayBuilder {
    private final List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> overlays = new ArrayList<>();

    public VanillaParameterOverlayBuilder add(Climate.ParameterPoint point, ResourceKey<Biome> biome) {
        overlays.add(Pair.of(point, biome));
        return this;
    }

    public List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> build() {
        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> out = new ArrayList<>();
        new OverworldBiomeBuilder().addBiomes(out::add);
        for (Pair<Climate.ParameterPoint, ResourceKey<Biome>> overlay : overlays) {
            List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> cut = new ArrayList<>();
            for (Pair<Climate.ParameterPoint, ResourceKey<Biome>> entry : out) {
                for (Climate.ParameterPoint piece : outside(entry.getFirst(), overlay.getFirst())) cut.add(Pair.of(piece, entry.getSecond()));
            }
            out = cut;
        }
        out.addAll(overlays);
        return out;
    }

    /** The boxes that make up the part of the point outside the overlay: the point itself where they don't meet. */
    private static List<Climate.ParameterPoint> outside(Climate.ParameterPoint point, Climate.ParameterPoint overlay) {
        List<Climate.Parameter> rest = new ArrayList<>(point.parameterSpace().subList(0, 6)), over = overlay.parameterSpace();
        for (int i = 0; i < 6; i++) if (rest.get(i).max() < over.get(i).min() || rest.get(i).min() > over.get(i).max()) return List.of(point);
        List<Climate.ParameterPoint> pieces = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            Climate.Parameter p = rest.get(i), o = over.get(i);
            if (p.min() < o.min()) pieces.add(box(rest, i, new Climate.Parameter(p.min(), o.min()), point.offset()));
            if (p.max() > o.max()) pieces.add(box(rest, i, new Climate.Parameter(o.max(), p.max()), point.offset()));
            rest.set(i, new Climate.Parameter(Math.max(p.min(), o.min()), Math.min(p.max(), o.max())));
        }
        return pieces;
    }

    private static Climate.ParameterPoint box(List<Climate.Parameter> space, int index, Climate.Parameter replaced, long offset) {
        List<Climate.Parameter> p = new ArrayList<>(space);
        p.set(index, replaced);
        return new Climate.ParameterPoint(p.get(0), p.get(1), p.get(2), p.get(3), p.get(4), p.get(5), offset);
    }
}
