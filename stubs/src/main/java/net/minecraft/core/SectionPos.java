// Stand-in for Minecraft's SectionPos: conversions between block and 16-block section coordinates.
package net.minecraft.core;

/**
 * Converts between block and 16-block section coordinates and packs sections into a long.
 */
public final class SectionPos {
    public static int sectionToBlockCoord(int section) { return section << 4; }
    public static int blockToSectionCoord(int block) { return block >> 4; }
    public static long asLong(int x, int y, int z) { return ((long) x & 0x3FFFFFL) << 42 | ((long) z & 0x3FFFFFL) << 20 | (long) y & 0xFFFFFL; }
    public static int m_123171_(int block) { return blockToSectionCoord(block); }
    public static long m_123209_(int x, int y, int z) { return asLong(x, y, z); }
}
