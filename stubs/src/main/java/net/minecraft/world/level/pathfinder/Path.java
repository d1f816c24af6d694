// Stand-in for Minecraft's Path: the nodes to walk, and the next one. The 1.20.1 names sit beside
// the mapped ones.
package net.minecraft.world.level.pathfinder;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Path {
    private final List<Node> nodes;
    private final BlockPos target;
    private int nextNodeIndex;

    /**
     * The reached flag is dropped, so nothing here tells whether the target was reached, unlike
     * Minecraft's Path, which keeps it.
     */
    public Path(List<Node> nodes, BlockPos target, boolean reached) {
        this.nodes = nodes;
        this.target = target;
    }

    public void advance() { nextNodeIndex++; }
    public boolean isDone() { return nextNodeIndex >= nodes.size(); }
    public Node getNode(int index) { return nodes.get(index); }
    public int getNodeCount() { return nodes.size(); }
    public int getNextNodeIndex() { return nextNodeIndex; }
    public Node getNextNode() { return nodes.get(nextNodeIndex); }
    public BlockPos getNextNodePos() { return nodes.get(nextNodeIndex).asBlockPos(); }
    public BlockPos getNodePos(int index) { return nodes.get(index).asBlockPos(); }
    public BlockPos getTarget() { return target; }

    public Vec3 getNextEntityPos(Entity entity) {
        Node node = getNextNode();
        double half = (int) (entity.getBbWidth() + 1.0F) * 0.5;
        return new Vec3(node.x + half, node.y, node.z + half);
    }

    public void m_77374_() { advance(); }
    public int m_77398_() { return getNodeCount(); }
    public int m_77399_() { return getNextNodeIndex(); }
    public BlockPos m_77400_() { return getNextNodePos(); }
    public Node m_77401_() { return getNextNode(); }
    public BlockPos m_77396_(int index) { return getNodePos(index); }
}
