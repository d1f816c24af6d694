// Stand-in for Minecraft's PathNavigation: finds a path to a position or entity and walks the mob
// along it through its move control, node by node. The 1.20.1 code overrides followThePath in its
// 1.20.1 form (m_7636_), which tick calls, and reads the mob, path and waypoint distance by their
// 1.20.1 names, which the stand-in keeps equal to the mapped ones.
package net.minecraft.world.entity.ai.navigation;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.PathNavigationRegion;
import net.minecraft.world.level.pathfinder.NodeEvaluator;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Mob f_26494_;
    protected final Level level;
    protected Path path;
    protected Path f_26496_;
    protected double speedModifier;
    protected float maxDistanceToWaypoint = 0.5F;
    protected float f_26505_ = 0.5F;
    protected NodeEvaluator nodeEvaluator;
    private final PathFinder pathFinder;
    private int tick;
    private int lastStuckCheck;
    private Vec3 lastStuckCheckPos = Vec3.ZERO;

    public PathNavigation(Mob mob, Level level) {
        this.mob = this.f_26494_ = mob;
        this.level = level;
        this.pathFinder = createPathFinder(Mth.floor(mob.getAttributeBaseValue(Attributes.FOLLOW_RANGE) * 16.0));
    }

    protected abstract PathFinder createPathFinder(int maxVisitedNodes);
    protected abstract boolean canUpdatePath();
    protected abstract Vec3 getTempMobPos();
    protected double getGroundY(Vec3 pos) { return pos.y; }
    protected boolean canMoveDirectly(Vec3 from, Vec3 to) { return false; }
    /**
     * Tests isSolid; Minecraft asks whether the block below is solid for rendering.
     */
    public boolean isStableDestination(BlockPos pos) { return level.getBlockState(pos.below()).isSolid(); }
    public void setCanFloat(boolean canFloat) { nodeEvaluator.setCanFloat(canFloat); }
    /**
     * Minecraft bars fire danger, other danger and walkable doors instead of these two types.
     */
    public boolean canCutCorner(PathType type) { return type != PathType.DAMAGE_FIRE && type != PathType.LAVA; }
    public Path getPath() { return path; }
    public boolean isDone() { return path == null || path.isDone(); }
    public void stop() { path = f_26496_ = null; }
    protected boolean isInLiquid() { return mob.isInWaterOrBubble(); }

    public Path createPath(double x, double y, double z, int accuracy) { return createPath(BlockPos.containing(x, y, z), accuracy); }
    public Path createPath(BlockPos pos, int accuracy) { return createPath(Set.of(pos), accuracy); }
    public Path createPath(Entity entity, int accuracy) { return createPath(Set.of(entity.blockPosition()), accuracy); }

    /**
     * Searches anew each call with an 8-block margin; Minecraft reuses a running path still aimed
     * at a target and widens the margin to 16 for entities.
     */
    protected Path createPath(Set<BlockPos> targets, int accuracy) {
        if (targets.isEmpty() || mob.getY() < level.getMinBuildHeight() || !canUpdatePath()) return null;
        float range = (float) mob.getAttributeValue(Attributes.FOLLOW_RANGE);
        BlockPos at = mob.blockPosition();
        int r = (int) (range + 8);
        return pathFinder.findPath(new PathNavigationRegion(level, at.offset(-r, -r, -r), at.offset(r, r, r)), mob, targets, range, accuracy, 1.0F);
    }

    public boolean moveTo(double x, double y, double z, double speed) { return moveTo(createPath(x, y, z, 1), speed); }
    public boolean m_26519_(double x, double y, double z, double speed) { return moveTo(x, y, z, speed); }
    public boolean m_26571_() { return isDone(); }
    public boolean moveTo(Entity entity, double speed) { return moveTo(createPath(entity, 1), speed); }

    public boolean moveTo(Path path, double speed) {
        if (path == null) {
            this.path = f_26496_ = null;
            return false;
        }
        this.path = f_26496_ = path;
        if (isDone() || path.getNodeCount() <= 0) return false;
        speedModifier = speed;
        lastStuckCheck = tick;
        lastStuckCheckPos = getTempMobPos();
        return true;
    }

    public void tick() {
        tick++;
        if (isDone()) return;
        if (canUpdatePath()) m_7636_();
        if (!isDone()) {
            Vec3 next = path.getNextEntityPos(mob);
            mob.getMoveControl().setWantedPosition(next.x, getGroundY(next), next.z, speedModifier);
        }
    }

    protected void m_7636_() { followThePath(); }

    /** Moves on to the next node once the mob is within the waypoint distance of this one. */
    protected void followThePath() {
        Vec3 pos = getTempMobPos();
        maxDistanceToWaypoint = mob.getBbWidth() > 0.75F ? mob.getBbWidth() / 2.0F : 0.75F - mob.getBbWidth() / 2.0F;
        Vec3i next = path.getNextNodePos();
        // Advances only on reaching the node; Minecraft may also skip ahead when canCutCorner
        // allows.
        if (Math.abs(mob.getX() - (next.getX() + 0.5)) < maxDistanceToWaypoint && Math.abs(mob.getZ() - (next.getZ() + 0.5)) < maxDistanceToWaypoint && Math.abs(mob.getY() - next.getY()) < 1.0) path.advance();
        doStuckDetection(pos);
    }

    /** A mob that made too little way in 100 ticks gives up the path. */
    protected void doStuckDetection(Vec3 pos) {
        // Sets no stuck flag and has no per-node timeout, unlike Minecraft.
        if (tick - lastStuckCheck > 100) {
            float speed = mob.getSpeed() >= 1.0F ? mob.getSpeed() : mob.getSpeed() * mob.getSpeed();
            if (pos.distanceToSqr(lastStuckCheckPos) < speed * 100 * 0.25F * speed * 100 * 0.25F) stop();
            lastStuckCheck = tick;
            lastStuckCheckPos = pos;
        }
    }

    protected Vec3 m_7475_() { return getTempMobPos(); }
    protected void m_6481_(Vec3 pos) { doStuckDetection(pos); }
    public boolean m_264193_(PathType type) { return canCutCorner(type); }

    protected static boolean isClearForMovementBetween(Mob mob, Vec3 from, Vec3 to, boolean allowSwimming) {
        // Always ignores fluids, whatever allowSwimming says; when it is true, Minecraft lets any
        // fluid stop the ray.
        return mob.level().clip(new net.minecraft.world.level.ClipContext(from, new Vec3(to.x, to.y + mob.getBbHeight() * 0.5, to.z), net.minecraft.world.level.ClipContext.Block.COLLIDER, net.minecraft.world.level.ClipContext.Fluid.NONE, mob)).getType() == net.minecraft.world.phys.HitResult.Type.MISS;
    }
}
