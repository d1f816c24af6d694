// Stand-in for Minecraft's GroundPathNavigation: walking paths, updated while on the ground or in water.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathFinder;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;

public class GroundPathNavigation extends PathNavigation {
    public GroundPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected PathFinder createPathFinder(int maxVisitedNodes) {
        nodeEvaluator = new WalkNodeEvaluator();
        nodeEvaluator.setCanPassDoors(true);
        return new PathFinder(nodeEvaluator, maxVisitedNodes);
    }

    @Override protected boolean canUpdatePath() { return mob.onGround() || isInLiquid() || mob.isPassenger(); }
    /**
     * Takes the block Y; Minecraft's version uses the water surface when a floating mob swims.
     */
    @Override protected Vec3 getTempMobPos() { return new Vec3(mob.getX(), mob.getBlockY(), mob.getZ()); }
}
