// Stand-in for Minecraft's WaterBoundPathNavigation: swimming paths, updated while in water.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.SwimNodeEvaluator;
import net.minecraft.world.phys.Vec3;

public class WaterBoundPathNavigation extends PathNavigation {
    public WaterBoundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected PathFinder createPathFinder(int maxVisitedNodes) {
        // Breaching stays off; Minecraft turns it on for dolphins, which may then update paths out
        // of water.
        nodeEvaluator = new SwimNodeEvaluator(false);
        return new PathFinder(nodeEvaluator, maxVisitedNodes);
    }

    @Override protected boolean canUpdatePath() { return isInLiquid(); }
    @Override protected Vec3 getTempMobPos() { return new Vec3(mob.getX(), mob.getY(0.5), mob.getZ()); }
    @Override protected boolean canMoveDirectly(Vec3 from, Vec3 to) { return isClearForMovementBetween(mob, from, to, false); }
    @Override public boolean isStableDestination(BlockPos pos) { return !level.getBlockState(pos).isSolidRender(level, pos); }
    @Override public void setCanFloat(boolean canFloat) {}
}
