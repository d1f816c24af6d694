package com.zenrivo.spawn.registry;

import com.google.common.collect.ImmutableList;
import com.mojang.datafixers.util.Pair;
import com.zenrivo.spawn.Spawn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.neoforged.fml.ModList;

import org.jetbrains.annotations.Nullable;

/**
 * Puts the mod's overworld climate entries back into parameter lists that lack them.
 *
 * <p>The entries are taken from the preset once, and a list only gets them back if it shares
 * enough of the preset's other biomes to count as the overworld.
 */
public final class SpawnOverworldBiomes {
    private static final Climate.Parameter DEEP_LAYER = Climate.Parameter.point(1.0F);
    private static final Climate.Parameter SURFACE_LAYER = Climate.Parameter.point(0.0F);

    /** How many of the preset's other biomes a list must share to count as the overworld. */
    private static final int MIN_SHARED_BIOMES = 8;

    /** Continentalness below which warm ocean entries are handed to our deep warm ocean. */
    private static final long DEEP_OCEAN_EDGE = Climate.quantizeCoord(-0.455F);

    private static volatile List<Pair<Climate.ParameterPoint, Holder<Biome>>> OUR_ENTRIES = List.of();
    private static volatile Set<ResourceKey<Biome>> PRESET_COMPANIONS = Set.of();

    /** The split count reported last, so each change is reported once. */
    private static volatile int adaptedWarmOcean = -1;

    private SpawnOverworldBiomes() {}

    /** A list with our entries restored, kept together with the list it was built from. */
    public record Merge(Climate.ParameterList<Holder<Biome>> source, Climate.ParameterList<Holder<Biome>> merged) {
        public static Merge of(@Nullable Merge cached, Climate.ParameterList<Holder<Biome>> list) {
            // Identity checks let a caller pass back either the list it gave or the merged result
            // and get the cached Merge, so a merged list is never filled a second time.
            if (cached != null && (cached.source() == list || cached.merged() == list)) {
                return cached;
            }
            return new Merge(list, fill(list));
        }
    }

    /** Adds the entries of ours that the list is missing, if the list is the overworld's. */
    private static Climate.ParameterList<Holder<Biome>> fill(Climate.ParameterList<Holder<Biome>> list) {
        // The volatile field is read once, so a concurrent remember cannot mix two generations
        // here. Before remember runs, the list is returned as given.
        var entries = OUR_ENTRIES;
        if (entries.isEmpty()) return list;

        Host host = Host.read(list);
        if (!host.isTheOverworld()) return list;

        List<Pair<Climate.ParameterPoint, Holder<Biome>>> missing = new ArrayList<>();
        for (var entry : entries) {
            var key = entry.getSecond().unwrapKey().orElse(null);
            // Keyless entries are skipped. Deep-layer entries are dropped when the list has no
            // deep layer.
            if (key == null || !host.reachesDepthOf(entry.getFirst())) continue;

            // Alignment comes before the lookup, so an entry the list already holds at its own
            // surface band is not added twice.
            var point = host.alignDepth(entry.getFirst());
            if (host.holds(point, key)) continue;

            missing.add(Pair.of(point, entry.getSecond()));
        }
        if (missing.isEmpty()) return list;

        var adapted = adaptToHost(list.values());
        // Null means the mod is absent or our holder was not remembered, so the missing entries
        // are appended to the unchanged values.
        if (adapted == null) return append(list.values(), missing);

        // Once warm ocean entries were split off for it, the deep warm ocean needs no entries of its own.
        if (adapted.split() > 0) {
            // This runs only after a split. With no split, our own deep warm ocean entries are
            // still appended.
            missing.removeIf(entry -> entry.getSecond().is(SpawnBiomes.DEEP_WARM_OCEAN));
        }
        reportAdaptation(adapted.split());
        return append(adapted.values(), missing);
    }

    private static Climate.ParameterList<Holder<Biome>> append(List<Pair<Climate.ParameterPoint, Holder<Biome>>> base,
                                                               List<Pair<Climate.ParameterPoint, Holder<Biome>>> extra) {
        // Existing values come first, and the restored entries follow them.
        var merged = ImmutableList.<Pair<Climate.ParameterPoint, Holder<Biome>>>builder().addAll(base).addAll(extra).build();
        return new Climate.ParameterList<>(merged);
    }

    /**
     * With Expanded Ecosphere loaded, splits the warm ocean entries at {@link #DEEP_OCEAN_EDGE} and
     * gives the part below it to our deep warm ocean.
     *
     * @return the values to build on and how many entries were split; null leaves the values untouched
     */
    @Nullable
    private static Adapted adaptToHost(List<Pair<Climate.ParameterPoint, Holder<Biome>>> values) {
        if (!ModList.get().isLoaded("expanded_ecosphere")) return null;

        // The holder comes from the entries remembered from the preset.
        var deepWarmOcean = ourHolder(SpawnBiomes.DEEP_WARM_OCEAN);
        if (deepWarmOcean == null) return null;

        // Each split entry can produce two, so a little extra capacity is reserved.
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> adapted = new ArrayList<>(values.size() + 4);
        int split = 0;
        for (var entry : values) {
            var point = entry.getFirst();
            var continentalness = point.continentalness();
            boolean reachesDeepOcean = entry.getSecond().is(Biomes.WARM_OCEAN)
                    && continentalness.min() < DEEP_OCEAN_EDGE;
            if (!reachesDeepOcean) {
                adapted.add(entry);
                continue;
            }

            // With the edge at quantizeCoord(-0.455) = -4550, a warm ocean range of -10500..-1900
            // becomes -10500..-4550 for our deep warm ocean and -4550..-1900 for warm ocean. Both
            // pieces share the edge value.
            adapted.add(Pair.of(withContinentalness(point, continentalness.min(), Math.min(continentalness.max(), DEEP_OCEAN_EDGE)), deepWarmOcean));
            // A range that ends at or below the edge goes entirely to the deep warm ocean, and no
            // warm ocean piece remains.
            if (continentalness.max() > DEEP_OCEAN_EDGE) {
                adapted.add(Pair.of(withContinentalness(point, DEEP_OCEAN_EDGE, continentalness.max()), entry.getSecond()));
            }
            split++;
        }
        // When nothing was split, the caller gets the original values back.
        return new Adapted(split == 0 ? values : adapted, split);
    }

    private static Climate.ParameterPoint withContinentalness(Climate.ParameterPoint point, long min, long max) {
        return new Climate.ParameterPoint(point.temperature(), point.humidity(), new Climate.Parameter(min, max),
                point.erosion(), point.depth(), point.weirdness(), point.offset());
    }

    @Nullable
    private static Holder<Biome> ourHolder(ResourceKey<Biome> key) {
        for (var entry : OUR_ENTRIES) {
            if (entry.getSecond().is(key)) return entry.getSecond();
        }
        return null;
    }

    private record Adapted(List<Pair<Climate.ParameterPoint, Holder<Biome>>> values, int split) {}

    /** Logs only when the split count changes. */
    private static void reportAdaptation(int split) {
        // The field starts at -1, so the first call always records. Only a count of zero logs a
        // warning.
        if (split == adaptedWarmOcean) return;
        adaptedWarmOcean = split;

        if (split == 0) Spawn.LOGGER.warn("Could not adapt the deep warm ocean to Expanded Ecosphere, it will be rare");
    }

    /** Remembers our entries from the preset, and the other biomes the preset places. */
    public static void remember(Climate.ParameterList<Holder<Biome>> preset) {
        List<Pair<Climate.ParameterPoint, Holder<Biome>>> mine = new ArrayList<>();
        var companions = new HashSet<ResourceKey<Biome>>();

        for (var entry : preset.values()) {
            var key = entry.getSecond().unwrapKey().orElse(null);
            if (key == null) continue;

            // Every key outside the "spawn" namespace becomes a companion.
            if (isOurs(key)) mine.add(entry);
            else companions.add(key);
        }

        // Immutable copies are published through the volatile fields, so readers never see a list
        // that is still being built.
        OUR_ENTRIES = List.copyOf(mine);
        PRESET_COMPANIONS = Set.copyOf(companions);
    }

    /** Our biomes that have at least one entry with a reachable temperature range. */
    public static Set<ResourceKey<Biome>> climatePlaced() {
        var reachable = new LinkedHashSet<ResourceKey<Biome>>();
        for (var entry : OUR_ENTRIES) {
            if (!isReachable(entry.getFirst())) continue;
            entry.getSecond().unwrapKey().ifPresent(reachable::add);
        }
        return reachable;
    }

    private static boolean isReachable(Climate.ParameterPoint point) {
        // quantizeCoord(1.0) is 10000, so the range must meet -10000..10000.
        long limit = Climate.quantizeCoord(1.0F);
        // The temperature range has to overlap [-1, 1].
        return point.temperature().min() <= limit && point.temperature().max() >= -limit;
    }

    /** What a parameter list holds, as far as restoring our entries is concerned. */
    private record Host(
            Set<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> entries,
            int sharedBiomes,
            Climate.Parameter surfaceDepth,
            boolean keepsDeepLayer
    ) {
        static Host read(Climate.ParameterList<Holder<Biome>> list) {
            var companions = PRESET_COMPANIONS;
            Set<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> entries = new HashSet<>();
            Set<ResourceKey<Biome>> shared = new HashSet<>();
            Map<Climate.Parameter, Integer> surfaceBands = new HashMap<>();
            var keepsDeepLayer = false;

            for (var entry : list.values()) {
                // Keyless entries add nothing to the lookup or the shared count, but their depth
                // still counts.
                entry.getSecond().unwrapKey().ifPresent(key -> {
                    entries.add(Pair.of(entry.getFirst(), key));
                    if (companions.contains(key)) shared.add(key);
                });

                var depth = entry.getFirst().depth();
                // Counts the depth bands that cover the surface; the commonest one is used for alignment.
                if (depth.min() <= 0 && depth.max() >= 0) surfaceBands.merge(depth, 1, Integer::sum);
                if (depth.equals(DEEP_LAYER)) keepsDeepLayer = true;
            }
            return new Host(entries, shared.size(), commonest(surfaceBands), keepsDeepLayer);
        }

        private static Climate.Parameter commonest(Map<Climate.Parameter, Integer> bands) {
            // The band with the most entries wins. On a tie the first one met in HashMap order is
            // kept. With no surface band, the depth-0 point is used.
            Climate.Parameter mostCommon = SURFACE_LAYER;
            int mostEntries = 0;
            for (var band : bands.entrySet()) {
                if (band.getValue() > mostEntries) {
                    mostEntries = band.getValue();
                    mostCommon = band.getKey();
                }
            }
            return mostCommon;
        }

        boolean isTheOverworld() {
            // Shared biomes are counted once per distinct key, so eight different preset biomes
            // are required.
            return sharedBiomes >= MIN_SHARED_BIOMES;
        }

        /** Deep-layer entries only count when the list keeps a deep layer of its own. */
        boolean reachesDepthOf(Climate.ParameterPoint point) {
            return keepsDeepLayer || !point.depth().equals(DEEP_LAYER);
        }

        /** Moves surface entries onto the list's commonest surface depth band. */
        Climate.ParameterPoint alignDepth(Climate.ParameterPoint point) {
            if (!point.depth().equals(SURFACE_LAYER)) return point;
            return new Climate.ParameterPoint(point.temperature(), point.humidity(), point.continentalness(),
                    point.erosion(), surfaceDepth, point.weirdness(), point.offset());
        }

        boolean holds(Climate.ParameterPoint point, ResourceKey<Biome> key) {
            return entries.contains(Pair.of(point, key));
        }
    }

    private static boolean isOurs(ResourceKey<Biome> key) {
        return key.location().getNamespace().equals("spawn");
    }
}
