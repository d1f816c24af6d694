// Stand-in for Minecraft's Node: one block position of a path search, with its costs. The 1.20.1
// code reads the node's type as f_77282_, which the stand-in sets along with type.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;

public class Node {
    public final int x;
    public final int y;
    public final int z;
    public float g;
    public float h;
    public float f;
    public Node cameFrom;
    public boolean closed;
    public float walkedDistance;
    public float costMalus;
    public PathType type = PathType.BLOCKED;
    public PathType f_77282_ = PathType.BLOCKED;

    public Node(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    void setType(PathType type) { this.type = this.f_77282_ = type; }
    public float distanceTo(Node other) { return Mth.sqrt((float) ((other.x - x) * (other.x - x) + (other.y - y) * (other.y - y) + (other.z - z) * (other.z - z))); }
    public float distanceManhattan(BlockPos pos) { return Math.abs(pos.getX() - x) + Math.abs(pos.getY() - y) + Math.abs(pos.getZ() - z); }
    public BlockPos asBlockPos() { return new BlockPos(x, y, z); }
    @Override public String toString() { return "Node{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
