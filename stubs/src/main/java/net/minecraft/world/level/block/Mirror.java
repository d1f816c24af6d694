// Stand-in for Minecraft's Mirror: a mirroring across the x or z axis.
package net.minecraft.world.level.block;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK
}
