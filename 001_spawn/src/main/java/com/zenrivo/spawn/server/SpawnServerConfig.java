/*
 * Declares the mod's server options on a ModConfigSpec builder: the constructor defines each
 * boolean option and the one enum option, each with a default, inside one of four named sections,
 * and keeps the returned handles in final fields for other code to read. Sections are opened with
 * push and closed with pop in a fixed sequence, so every key sits under exactly one section path.
 * Every boolean defaults to true except spawn_egg_tab.
 */
package com.zenrivo.spawn.server;

import net.neoforged.neoforge.common.ModConfigSpec;

public class SpawnServerConfig {
    /**
     * These are handles rather than plain values; the current setting is read through each one
     * once the config has been loaded.
     */
    public final ModConfigSpec.BooleanValue addOntoTabs;
    public final ModConfigSpec.BooleanValue creativeTab;
    public final ModConfigSpec.BooleanValue spawnEggTab;
    public final ModConfigSpec.BooleanValue unbreakableLockedChests;
    public final ModConfigSpec.BooleanValue sunflowerReplacement;
    public final ModConfigSpec.BooleanValue parrotDismountingChanges;
    public final ModConfigSpec.BooleanValue barnacleTurtle;
    public final ModConfigSpec.BooleanValue evokerBoobyTransformation;
    public final ModConfigSpec.BooleanValue fishTidePoolSpawningChange;
    public final ModConfigSpec.BooleanValue fishFollowStranded;
    public final ModConfigSpec.BooleanValue fishFollowSeaCows;
    public final ModConfigSpec.BooleanValue skeletonConvertIntoBarbed;
    public final ModConfigSpec.BooleanValue drownedSpawnPlacementChanges;
    public final ModConfigSpec.BooleanValue seahorseJockeysDropsDisc;
    public final ModConfigSpec.BooleanValue creeperDropsBarbaric;
    public final ModConfigSpec.BooleanValue wolvesHuntDodos;
    public final ModConfigSpec.BooleanValue catsHuntDodos;
    public final ModConfigSpec.BooleanValue ocelotsHuntDodos;
    public final ModConfigSpec.BooleanValue polarBearsHuntSeals;
    /**
     * Lives in the spawn_general section and defaults to INDIVIDUAL.
     */
    public final ModConfigSpec.EnumValue<FlyParticleMode> flyParticleMode;

    /**
     * defineEnum stores the option by constant name, so renaming or removing a constant changes
     * which values a config file may hold.
     */
    public enum FlyParticleMode {
        BATCH,
        INDIVIDUAL,
    }

    /**
     * Every final field is assigned exactly once here; the order of the field declarations does
     * not match the order in which options are defined and written.
     */
    public SpawnServerConfig(ModConfigSpec.Builder builder) {
        // push opens the section key spawn_general, so the next five options live at paths such as
        // spawn_general.add_onto_tabs; translation gives the section its display key.
        builder.translation("config.spawn.section.spawn_general").push("spawn_general");
        // The string passed to comment is a translation key rather than prose and is stored as
        // given; the define key, not the field name, is what appears in the config file.
        this.addOntoTabs = builder.comment("config.spawn.add_onto_tabs.tooltip").translation("config.spawn.add_onto_tabs").define("add_onto_tabs", true);
        this.creativeTab = builder.comment("config.spawn.creative_tab.tooltip").translation("config.spawn.creative_tab").define("creative_tab", true);
        // The only boolean option with a false default.
        this.spawnEggTab = builder.comment("config.spawn.spawn_egg_tab.tooltip").translation("config.spawn.spawn_egg_tab").define("spawn_egg_tab", false);
        this.unbreakableLockedChests = builder.comment("config.spawn.unbreakable_locked_chests.tooltip").translation("config.spawn.unbreakable_locked_chests").define("unbreakable_locked_chests", true);
        this.flyParticleMode = builder.comment("config.spawn.fly_particle_mode.tooltip").translation("config.spawn.fly_particle_mode").defineEnum("fly_particle_mode", FlyParticleMode.INDIVIDUAL);
        // Each pop must match the preceding push; leaving one out would nest every later section
        // inside this one and move all their keys.
        builder.pop();
        builder.translation("config.spawn.section.vanilla_additions").push("vanilla_additions");
        this.barnacleTurtle = builder.comment("config.spawn.barnacle_turtle.tooltip").translation("config.spawn.barnacle_turtle").define("barnacle_turtle", true);
        this.fishFollowStranded = builder.comment("config.spawn.fish_follow_stranded.tooltip").translation("config.spawn.fish_follow_stranded").define("fish_follow_stranded", true);
        this.fishFollowSeaCows = builder.comment("config.spawn.fish_follow_sea_cows.tooltip").translation("config.spawn.fish_follow_sea_cows").define("fish_follow_sea_cows", true);
        this.skeletonConvertIntoBarbed = builder.comment("config.spawn.skeleton_convert_into_barbed.tooltip").translation("config.spawn.skeleton_convert_into_barbed").define("skeleton_convert_into_barbed", true);
        // The key reads drop_disc while the field says DropsDisc; config files and lookups must
        // use the key as written.
        this.seahorseJockeysDropsDisc = builder.comment("config.spawn.seahorse_jockeys_drop_disc.tooltip").translation("config.spawn.seahorse_jockeys_drop_disc").define("seahorse_jockeys_drop_disc", true);
        this.creeperDropsBarbaric = builder.comment("config.spawn.creeper_drops_barbaric.tooltip").translation("config.spawn.creeper_drops_barbaric").define("creeper_drops_barbaric", true);
        builder.pop();
        builder.translation("config.spawn.section.vanilla_changes").push("vanilla_changes");
        this.sunflowerReplacement = builder.comment("config.spawn.sunflower_replacement.tooltip").translation("config.spawn.sunflower_replacement").define("sunflower_replacement", true);
        this.parrotDismountingChanges = builder.comment("config.spawn.parrot_dismounting_changes.tooltip").translation("config.spawn.parrot_dismounting_changes").define("parrot_dismounting_changes", true);
        this.evokerBoobyTransformation = builder.comment("config.spawn.evoker_booby_transformation.tooltip").translation("config.spawn.evoker_booby_transformation").define("evoker_booby_transformation", true);
        this.fishTidePoolSpawningChange = builder.comment("config.spawn.fish_tide_pool_spawning_change.tooltip").translation("config.spawn.fish_tide_pool_spawning_change").define("fish_tide_pool_spawning_change", true);
        // Defined under the key drowned_placement_changes, which differs from the field name.
        this.drownedSpawnPlacementChanges = builder.comment("config.spawn.drowned_placement_changes.tooltip").translation("config.spawn.drowned_placement_changes").define("drowned_placement_changes", true);
        builder.pop();
        builder.translation("config.spawn.section.aggression_additions").push("aggression_additions");
        this.wolvesHuntDodos = builder.comment("config.spawn.wolves_hunt_dodos.tooltip").translation("config.spawn.wolves_hunt_dodos").define("wolves_hunt_dodos", true);
        this.catsHuntDodos = builder.comment("config.spawn.cats_hunt_dodos.tooltip").translation("config.spawn.cats_hunt_dodos").define("cats_hunt_dodos", true);
        this.ocelotsHuntDodos = builder.comment("config.spawn.ocelots_hunt_dodos.tooltip").translation("config.spawn.ocelots_hunt_dodos").define("ocelots_hunt_dodos", true);
        this.polarBearsHuntSeals = builder.comment("config.spawn.polar_bears_hunt_seals.tooltip").translation("config.spawn.polar_bears_hunt_seals").define("polar_bears_hunt_seals", true);
        // Closes the last section, returning the builder to the top level for anything defined
        // after this constructor.
        builder.pop();
    }

}
