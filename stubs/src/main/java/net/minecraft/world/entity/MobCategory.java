// Stand-in for Minecraft's MobCategory. The SPAWN_ ones are the mod's own, added by its enum
// extension (META-INF/enumextensions.json), which the stand-in enum holds from the start.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, AXOLOTLS, UNDERGROUND_WATER_CREATURE, WATER_CREATURE, WATER_AMBIENT, MISC, SPAWN_WATER_DECORATION, SPAWN_FLUKESHROOMS
}
