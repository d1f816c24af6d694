// Stand-in for Minecraft's Heightmap: the kinds of column heights a level answers.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        OCEAN_FLOOR, MOTION_BLOCKING_NO_LEAVES
    }
}
