/*
 * Defines the client config values on a ModConfigSpec builder. A general section holds a
 * first-person fly opacity limited to 0–1 and a toggle for lighter inland water in tagged biomes.
 * A bucket section holds a tooltip toggle. Each comment string is itself a translation key.
 */
package com.zenrivo.spawn.client;

import net.neoforged.neoforge.common.ModConfigSpec;

public class SpawnClientConfig {
    //general
    public final ModConfigSpec.DoubleValue firstPersonFlyOpacity;
    public final ModConfigSpec.BooleanValue lighterInlandWaterForTaggedBiomes;

    //bucket changes
    public final ModConfigSpec.BooleanValue bucketTooltip;

    public SpawnClientConfig(ModConfigSpec.Builder builder) {
        // Each push must be matched by a pop before the next section starts. Without the pop,
        // bucket_changes would nest inside spawn_general.
        builder.translation("config.spawn.section.spawn_general").push("spawn_general");
        // Defaults to 1, and the spec only accepts values between 0 and 1.
        firstPersonFlyOpacity = builder
                .comment("config.spawn.first_person_fly_opacity.tooltip")
                .translation("config.spawn.first_person_fly_opacity")
                .defineInRange("first_person_fly_opacity", 1f, 0.0f, 1f);
        lighterInlandWaterForTaggedBiomes = builder
                .comment("config.spawn.lighter_inland_water_for_tagged_biomes.tooltip")
                .translation("config.spawn.lighter_inland_water_for_tagged_biomes")
                .define("lighter_inland_water_for_tagged_biomes", true);
        builder.pop();

        builder.translation("config.spawn.section.bucket_changes").push("bucket_changes");
        bucketTooltip = builder
                .comment("config.spawn.bucket_tooltip.tooltip")
                .translation("config.spawn.bucket_tooltip")
                .define("bucket_tooltip", true);
        builder.pop();
    }
}
