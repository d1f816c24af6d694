// Stand-in for Minecraft's CaveSurface: whether a depth is counted from the floor or the ceiling.
package net.minecraft.world.level.levelgen.placement;

public enum CaveSurface {
    CEILING, FLOOR
}
