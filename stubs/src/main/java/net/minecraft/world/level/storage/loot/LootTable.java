// Stand-in for Minecraft's LootTable: a loot table, named by its key in the data packs.
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
