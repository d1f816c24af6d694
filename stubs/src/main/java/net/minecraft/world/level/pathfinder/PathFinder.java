// Stand-in for Minecraft's PathFinder: an A* search over the evaluator's nodes toward the targets,
// within the range and the node budget; when no target is reached, the path ends at the closest node.
package net.minecraft.world.level.pathfinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;

public class PathFinder {
    private final NodeEvaluator nodeEvaluator;
    private final int maxVisitedNodes;
    private final Node[] neighbors = new Node[32];

    public PathFinder(NodeEvaluator nodeEvaluator, int maxVisitedNodes) {
        this.nodeEvaluator = nodeEvaluator;
        this.maxVisitedNodes = maxVisitedNodes;
    }

    public Path findPath(PathNavigationRegion region, Mob mob, Set<BlockPos> targets, float maxRange, int accuracy, float searchDepthMultiplier) {
        nodeEvaluator.prepare(region, mob);
        try {
            Node start = nodeEvaluator.getStart();
            if (start == null) return null;
            List<Target> goals = new ArrayList<>();
            for (BlockPos pos : targets) goals.add(nodeEvaluator.getTarget(pos.getX(), pos.getY(), pos.getZ()));
            return search(start, goals, maxRange, accuracy, searchDepthMultiplier);
        } finally {
            nodeEvaluator.done();
        }
    }

    private Path search(Node start, List<Target> goals, float maxRange, int accuracy, float depthMultiplier) {
        start.g = 0.0F;
        start.h = bestH(start, goals);
        start.f = start.h;
        PriorityQueue<Node> open = new PriorityQueue<>(Comparator.comparingDouble(n -> n.f));
        open.add(start);
        Node closest = start, reached = null;
        int visited = 0, budget = (int) (maxVisitedNodes * depthMultiplier);
        while (!open.isEmpty() && visited++ < budget) {
            Node node = open.poll();
            if (node.closed) continue;
            node.closed = true;
            if (node.h < closest.h) closest = node;
            for (Target goal : goals) {
                if (node.distanceManhattan(goal.asBlockPos()) <= accuracy) reached = node;
            }
            if (reached != null) break;
            if (node.distanceTo(start) >= maxRange) continue;
            int count = nodeEvaluator.getNeighbors(neighbors, node);
            for (int i = 0; i < count; i++) {
                Node next = neighbors[i];
                float step = node.distanceTo(next);
                float g = node.g + step + next.costMalus;
                next.walkedDistance = node.walkedDistance + step;
                if (next.walkedDistance < maxRange && (next.cameFrom == null && next != start || g < next.g)) {
                    next.cameFrom = node;
                    next.g = g;
                    next.h = bestH(next, goals) * 1.5F;
                    next.f = next.g + next.h;
                    open.add(next);
                }
            }
        }
        Node end = reached != null ? reached : closest;
        List<Node> nodes = new ArrayList<>();
        for (Node n = end; n != null; n = n.cameFrom) nodes.add(n);
        Collections.reverse(nodes);
        // The first target stands as the path's target even when the search reached another one;
        // Minecraft keeps the target whose node the path ends at, and when none is reached it
        // picks the target with the closest node.
        BlockPos target = goals.isEmpty() ? end.asBlockPos() : goals.get(0).asBlockPos();
        return new Path(nodes, target, reached != null);
    }

    private static float bestH(Node node, List<Target> goals) {
        float best = Float.MAX_VALUE;
        for (Target goal : goals) best = Math.min(best, node.distanceTo(goal));
        return best;
    }
}
