// Stand-in for Minecraft's FlyNodeEvaluator: nodes for a flying mob: the six ways through the air.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.entity.Mob;

public class FlyNodeEvaluator extends WalkNodeEvaluator {
    @Override public Node getStart() { return getStartNode(mob.blockPosition()); }

    @Override public int getNeighbors(Node[] out, Node node) { return getNeighborsAround(out, node, type -> type != PathType.BLOCKED); }

    @Override public PathType getPathTypeOfMob(PathfindingContext context, int x, int y, int z, Mob mob) { return context.getPathTypeFromState(x, y, z); }
}
