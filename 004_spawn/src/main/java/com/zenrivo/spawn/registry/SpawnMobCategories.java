/*
 * Looks up two extra MobCategory enum constants by name; valueOf throws IllegalArgumentException
 * when the class loads if either name is absent.
 */
package com.zenrivo.spawn.registry;

import net.minecraft.world.entity.MobCategory;

public class SpawnMobCategories {
    public static final MobCategory WATER_DECORATION = MobCategory.valueOf("SPAWN_WATER_DECORATION");
    public static final MobCategory FLUKESHROOMS = MobCategory.valueOf("SPAWN_FLUKESHROOMS");
}
