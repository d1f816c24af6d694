// Stand-in for Minecraft's SwimNodeEvaluator: nodes for a swimming mob: the six ways through water.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.entity.Mob;

public class SwimNodeEvaluator extends NodeEvaluator {
    public SwimNodeEvaluator(boolean allowBreaching) {}

    @Override public Node getStart() { return getNode(mob.blockPosition()); }
    @Override public Target getTarget(double x, double y, double z) { return getTargetNodeAt(x, y, z); }

    @Override public int getNeighbors(Node[] out, Node node) { return getNeighborsAround(out, node, type -> type == PathType.WATER); }

    @Override public PathType getPathTypeOfMob(PathfindingContext context, int x, int y, int z, Mob mob) { return context.getPathTypeFromState(x, y, z); }
}
