// Stand-in for Minecraft's BooleanOp: how two shapes are joined (the code joins by union only).
package net.minecraft.world.phys.shapes;

public enum BooleanOp {
    OR
}
