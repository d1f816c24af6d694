// Stand-in for Minecraft's FlyNodeEvaluator: nodes for a flying mob: the six ways through the air.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Mob;

public class FlyNodeEvaluator extends WalkNodeEvaluator {
    @Override public Node getStart() { return getStartNode(mob.blockPosition()); }

    @Override
    public int getNeighbors(Node[] out, Node node) {
        int count = 0;
        for (Direction direction : Direction.values()) {
            int x = node.x + direction.getStepX(), y = node.y + direction.getStepY(), z = node.z + direction.getStepZ();
            PathType type = getPathTypeOfMob(currentContext, x, y, z, mob);
            float malus = mob.getPathfindingMalus(type);
            Node next = getNode(x, y, z);
            if (type != PathType.BLOCKED && malus >= 0.0F && !next.closed) {
                next.setType(type);
                next.costMalus = malus;
                out[count++] = next;
            }
        }
        return count;
    }

    @Override public PathType getPathTypeOfMob(PathfindingContext context, int x, int y, int z, Mob mob) { return context.getPathTypeFromState(x, y, z); }
}
