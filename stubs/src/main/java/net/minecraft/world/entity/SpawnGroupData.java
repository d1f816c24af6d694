// Stand-in for Minecraft's SpawnGroupData: what the members of a spawning group share.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
