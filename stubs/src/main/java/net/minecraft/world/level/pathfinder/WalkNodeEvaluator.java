// Stand-in for Minecraft's WalkNodeEvaluator: nodes for a walking mob: the four ways on the ground,
// stepping up one block or dropping down, each costed by the mob's malus for what it stands in.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.BlockGetter;

public class WalkNodeEvaluator extends NodeEvaluator {
    private static final Direction[] HORIZONTAL = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};

    @Override
    public Node getStart() {
        BlockPos pos = mob.blockPosition();
        if (!mob.onGround() && !(canFloat() && mob.isInWater())) {
            while (pos.getY() > mob.level().getMinBuildHeight() && currentContext.getPathTypeFromState(pos.getX(), pos.getY() - 1, pos.getZ()) == PathType.OPEN) pos = pos.below();
        }
        return getStartNode(pos);
    }

    protected Node getStartNode(BlockPos pos) {
        Node node = getNode(pos);
        node.setType(getPathTypeOfMob(currentContext, node.x, node.y, node.z, mob));
        node.costMalus = mob.getPathfindingMalus(node.type);
        return node;
    }

    @Override public Target getTarget(double x, double y, double z) { return getTargetNodeAt(x, y, z); }

    @Override
    public int getNeighbors(Node[] out, Node node) {
        int count = 0;
        PathType above = getPathTypeOfMob(currentContext, node.x, node.y + 1, node.z, mob);
        int step = mob.getPathfindingMalus(above) >= 0.0F ? Mth.floor(Math.max(1.0F, mob.maxUpStep())) : 0;
        double floor = getFloorLevel(new BlockPos(node.x, node.y, node.z));
        // Only the four straight sides are tried; Minecraft's walk evaluator also adds the
        // diagonal neighbours when both sides next to them are clear.
        for (Direction direction : HORIZONTAL) {
            Node neighbor = findAcceptedNode(node.x + direction.getStepX(), node.y, node.z + direction.getStepZ(), step, floor, direction, node.type);
            if (isNeighborValid(neighbor, node)) out[count++] = neighbor;
        }
        return count;
    }

    protected boolean isNeighborValid(Node neighbor, Node node) { return neighbor != null && !neighbor.closed && (neighbor.costMalus >= 0.0F || node.costMalus < 0.0F); }
    protected boolean isAmphibious() { return false; }
    protected double getFloorLevel(BlockPos pos) { return getFloorLevel(currentContext.level(), pos); }

    /** The top of what the position stands on: its own y over a block with collision, else the block below's. */
    public static double getFloorLevel(BlockGetter level, BlockPos pos) {
        BlockPos below = pos.below();
        // Takes any block below that blocks motion as a full block; Minecraft adds the top of the
        // block's collision shape, so a slab below gives half a block.
        return level.getBlockState(below).blocksMotion() ? pos.getY() : below.getY();
    }

    protected Node findAcceptedNode(int x, int y, int z, int stepsLeft, double floorLevel, Direction direction, PathType fromType) {
        // Fixed at 1.125 here; Minecraft allows the larger of 1.125 and the mob's step height.
        if (getFloorLevel(new BlockPos(x, y, z)) - floorLevel > 1.125) return null;
        PathType type = getPathTypeOfMob(currentContext, x, y, z, mob);
        float malus = mob.getPathfindingMalus(type);
        Node node = malus >= 0.0F ? costed(x, y, z, type, malus) : null;
        if (type == PathType.WALKABLE || isAmphibious() && type == PathType.WATER) return node;
        if (node == null && stepsLeft > 0) return findAcceptedNode(x, y + 1, z, stepsLeft - 1, floorLevel, direction, fromType);
        if (type == PathType.WATER && !canFloat()) {
            for (int j = y - 1; j >= mob.level().getMinBuildHeight(); j--) {
                PathType below = getPathTypeOfMob(currentContext, x, j, z, mob);
                if (below != PathType.WATER) return below == PathType.WALKABLE && mob.getPathfindingMalus(below) >= 0 ? costed(x, j, z, below, mob.getPathfindingMalus(below)) : node;
            }
        }
        if (type == PathType.OPEN) {
            for (int j = y - 1; j > y - 4 && j >= mob.level().getMinBuildHeight(); j--) {
                PathType below = getPathTypeOfMob(currentContext, x, j, z, mob);
                if (below == PathType.OPEN) continue;
                float m = mob.getPathfindingMalus(below);
                return m >= 0.0F ? costed(x, j, z, below, m) : null;
            }
            return null;
        }
        return node;
    }

    private Node costed(int x, int y, int z, PathType type, float malus) {
        Node node = getNode(x, y, z);
        node.setType(type);
        node.costMalus = Math.max(node.costMalus, malus);
        return node;
    }

    @Override public PathType getPathTypeOfMob(PathfindingContext context, int x, int y, int z, Mob mob) { return getPathTypeStatic(context, x, y, z); }

    /** Open air over a block with collision is walkable, and walkable ground beside water is its border. */
    protected static PathType getPathTypeStatic(PathfindingContext context, int x, int y, int z) {
        PathType type = context.getPathTypeFromState(x, y, z);
        if (type != PathType.OPEN) return type;
        PathType below = context.getPathTypeFromState(x, y - 1, z);
        // Fire below gives WALKABLE here and only water is looked for beside it; Minecraft returns
        // DAMAGE_FIRE over fire and marks ground next to fire and other hazards with danger types.
        if (below == PathType.OPEN || below == PathType.WATER || below == PathType.LAVA) return PathType.OPEN;
        for (Direction direction : HORIZONTAL) {
            if (context.getBlockState(new BlockPos(x + direction.getStepX(), y, z + direction.getStepZ())).getFluidState().is(FluidTags.WATER)) return PathType.WATER_BORDER;
        }
        return PathType.WALKABLE;
    }
}
