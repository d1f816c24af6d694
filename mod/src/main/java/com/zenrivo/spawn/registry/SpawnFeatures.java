/*
 * Registers the mod's worldgen features, each paired with the codec that parses its configuration
 * in configured-feature data. A configured feature's "type" field names a feature by its registry
 * name, so DEEP_CORAL_TREE is picked by spawn:deep_coral_tree. Renaming an entry breaks every data
 * file that uses it. Each feature object is created only when the feature registry event runs.
 */
package com.zenrivo.spawn.registry;

import com.zenrivo.spawn.server.level.feature.DeepCoralCupFeature;
import com.zenrivo.spawn.server.level.feature.DeepCoralTreeFeature;
import com.zenrivo.spawn.server.level.feature.DeepCoralUrchinFeature;
import com.zenrivo.spawn.server.level.feature.DeepReefRockFeature;
import com.zenrivo.spawn.server.level.feature.DragonReedsFeature;
import com.zenrivo.spawn.server.level.feature.IslandMobSpawnFeature;
import com.zenrivo.spawn.server.level.feature.ItemInABottleFeature;
import com.zenrivo.spawn.server.level.feature.RedAlgaeOceanFeature;
import com.zenrivo.spawn.server.level.feature.SmallBoulderFeature;
import com.zenrivo.spawn.server.level.feature.SurfaceStructureFeature;
import com.zenrivo.spawn.server.level.feature.ZombifiedFlowerFeature;
import com.zenrivo.spawn.server.level.feature.config.ItemInABottleConfig;
import com.zenrivo.spawn.server.level.feature.config.ReedsFeatureConfig;
import com.zenrivo.spawn.server.level.feature.config.SmallBoulderFeatureConfig;
import com.zenrivo.spawn.server.level.feature.config.SurfaceStructureFeatureConfiguration;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(BuiltInRegistries.FEATURE, "spawn");

    /**
     * NoneFeatureConfiguration.CODEC means the configured feature takes no options, so its config
     * is an empty object.
     */
    public static final DeferredHolder<Feature<?>, DeepCoralTreeFeature> DEEP_CORAL_TREE = FEATURES.register("deep_coral_tree", () -> new DeepCoralTreeFeature(NoneFeatureConfiguration.CODEC));
    public static final DeferredHolder<Feature<?>, DeepCoralCupFeature> DEEP_CORAL_CUP = FEATURES.register("deep_coral_cup", () -> new DeepCoralCupFeature(NoneFeatureConfiguration.CODEC));
    public static final DeferredHolder<Feature<?>, DeepCoralUrchinFeature> DEEP_CORAL_URCHIN = FEATURES.register("deep_coral_urchin", () -> new DeepCoralUrchinFeature(NoneFeatureConfiguration.CODEC));
    /**
     * The constructor reference is itself the supplier, so IslandMobSpawnFeature is built here
     * with no codec argument, unlike its neighbours.
     */
    public static final DeferredHolder<Feature<?>, IslandMobSpawnFeature> ISLAND_MOB_SPAWN = FEATURES.register("island_mob_spawn", IslandMobSpawnFeature::new);
    /**
     * SurfaceStructureFeatureConfiguration.CODEC decides which fields a surface_structure entry
     * has to supply, and an entry that fails to decode is rejected when the worldgen registries
     * load.
     */
    public static final DeferredHolder<Feature<?>, SurfaceStructureFeature> SURFACE_STRUCTURE = FEATURES.register("surface_structure", () -> new SurfaceStructureFeature(SurfaceStructureFeatureConfiguration.CODEC));
    public static final DeferredHolder<Feature<?>, ZombifiedFlowerFeature> ZOMBIFIED_FLOWER = FEATURES.register("zombified_flower", () -> new ZombifiedFlowerFeature(NoneFeatureConfiguration.CODEC));

    // reeds, bottles, red algae and small boulders
    public static final DeferredHolder<Feature<?>, DragonReedsFeature> DRAGON_REEDS = FEATURES.register("dragon_reeds", () -> new DragonReedsFeature(ReedsFeatureConfig.CODEC));
    public static final DeferredHolder<Feature<?>, ItemInABottleFeature> ITEM_IN_A_BOTTLE = FEATURES.register("item_in_a_bottle", () -> new ItemInABottleFeature(ItemInABottleConfig.CODEC));
    public static final DeferredHolder<Feature<?>, RedAlgaeOceanFeature> RED_ALGAE_OCEAN = FEATURES.register("red_algae_ocean", () -> new RedAlgaeOceanFeature(NoneFeatureConfiguration.CODEC));
    public static final DeferredHolder<Feature<?>, SmallBoulderFeature> SMALL_BOULDER = FEATURES.register("small_boulder", () -> new SmallBoulderFeature(SmallBoulderFeatureConfig.CODEC));

    // the deep reef's boulders
    public static final DeferredHolder<Feature<?>, DeepReefRockFeature> DEEP_REEF_ROCK = FEATURES.register("deep_reef_rock", () -> new DeepReefRockFeature(NoneFeatureConfiguration.CODEC));
}
