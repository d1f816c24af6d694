// Stand-in for Minecraft's VoxelShape: a block's shape as boxes in block-local coordinates (0 to 1).
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) {
        this.boxes = boxes;
    }

    public boolean isEmpty() { return boxes.isEmpty(); }
}
