// Stand-in for Minecraft's NodeEvaluator: makes the nodes of a path search for one mob: its start,
// the target and each node's neighbours.
package net.minecraft.world.level.pathfinder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.PathNavigationRegion;

public abstract class NodeEvaluator {
    protected PathfindingContext currentContext;
    protected Mob mob;
    protected final Map<Long, Node> nodes = new HashMap<>();
    protected boolean canPassDoors;
    protected boolean canFloat;

    /**
     * Only stores the context and mob and clears the nodes; Minecraft also reads the mob's width,
     * height and depth in blocks here.
     */
    public void prepare(PathNavigationRegion level, Mob mob) {
        this.currentContext = new PathfindingContext(level, mob);
        this.mob = mob;
        nodes.clear();
    }

    public void done() {
        currentContext = null;
        mob = null;
    }

    protected Node getNode(BlockPos pos) { return getNode(pos.getX(), pos.getY(), pos.getZ()); }
    protected Node getNode(int x, int y, int z) { return nodes.computeIfAbsent(BlockPos.asLong(x, y, z), k -> new Node(x, y, z)); }
    protected Target getTargetNodeAt(double x, double y, double z) { return new Target(getNode(Mth.floor(x), Mth.floor(y), Mth.floor(z))); }

    public abstract Node getStart();
    public abstract Target getTarget(double x, double y, double z);
    public abstract int getNeighbors(Node[] out, Node node);
    public abstract PathType getPathTypeOfMob(PathfindingContext context, int x, int y, int z, Mob mob);

    /** The nodes of the six blocks beside this one whose path type passes and whose malus the mob takes (for flying and swimming). */
    protected int getNeighborsAround(Node[] out, Node node, Predicate<PathType> passes) {
        int count = 0;
        for (Direction direction : Direction.values()) {
            int x = node.x + direction.getStepX(), y = node.y + direction.getStepY(), z = node.z + direction.getStepZ();
            PathType type = getPathTypeOfMob(currentContext, x, y, z, mob);
            float malus = mob.getPathfindingMalus(type);
            Node next = getNode(x, y, z);
            if (passes.test(type) && malus >= 0.0F && !next.closed) {
                next.setType(type);
                next.costMalus = malus;
                out[count++] = next;
            }
        }
        return count;
    }

    public void setCanPassDoors(boolean canPassDoors) { this.canPassDoors = canPassDoors; }
    public void setCanFloat(boolean canFloat) { this.canFloat = canFloat; }
    public boolean canFloat() { return canFloat; }
}
