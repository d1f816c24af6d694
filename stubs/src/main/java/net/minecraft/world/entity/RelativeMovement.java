// Stand-in for Minecraft's RelativeMovement: the parts of a teleport taken as offsets.
package net.minecraft.world.entity;

public enum RelativeMovement {
    X, Y, Z, Y_ROT, X_ROT
}
