// Stand-in for Minecraft's LootTable: named by its key only, as what a container is filled from.
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
