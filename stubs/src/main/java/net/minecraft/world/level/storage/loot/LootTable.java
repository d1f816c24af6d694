// Stand-in for Minecraft's LootTable: named by the mod only through its key.
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
