// Stand-in for Minecraft's QuartPos: biome cell (quarter block) coordinates.
package net.minecraft.core;

public final class QuartPos {
    public static int fromBlock(int block) { return block >> 2; }
}
