// Stand-in for Minecraft's MobSpawnType: why a mob is being spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, CHUNK_GENERATION, SPAWNER, STRUCTURE, BREEDING, MOB_SUMMONED, SPAWN_EGG, COMMAND, EVENT
}
