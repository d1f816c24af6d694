// Stand-in for Minecraft's StructureManager: the structures of a level, handed to pieces as they
// place; the stand-in's pieces need none of it.
package net.minecraft.world.level;

public class StructureManager {
}
