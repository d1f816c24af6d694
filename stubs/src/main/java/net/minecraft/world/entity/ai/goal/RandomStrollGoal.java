// Stand-in for Minecraft's RandomStrollGoal: now and then walks to a random spot nearby, the best
// scored by the mob's walk target value of those it may stand on.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;
    protected final double speedModifier;
    protected int interval;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier) { this(mob, speedModifier, 120); }
    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval) { this(mob, speedModifier, interval, true); }

    /**
     * checkNoActionTime is ignored here, while the game refuses to stroll when it is set and the
     * mob's no-action time has reached 100.
     */
    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval, boolean checkNoActionTime) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        if (mob.getControllingPassenger() != null || mob.getRandom().nextInt(reducedTickDelay(interval)) != 0) return false;
        Vec3 pos = getPosition();
        if (pos == null) return false;
        wantedX = pos.x;
        wantedY = pos.y;
        wantedZ = pos.z;
        return true;
    }

    /** Ten tries within 10 blocks across and 7 up or down, each settled on the ground below it. */
    protected Vec3 getPosition() {
        BlockPos best = null;
        float bestValue = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 10; i++) {
            BlockPos pos = mob.blockPosition().offset(mob.getRandom().nextInt(21) - 10, mob.getRandom().nextInt(15) - 7, mob.getRandom().nextInt(21) - 10);
            while (mob.level().getBlockState(pos).blocksMotion() && pos.getY() < mob.level().getMaxBuildHeight()) pos = pos.above();
            for (int fall = 0; fall < 16 && !mob.level().getBlockState(pos.below()).blocksMotion() && pos.getY() > mob.level().getMinBuildHeight(); fall++) pos = pos.below();
            if (!mob.getNavigation().isStableDestination(pos)) continue;
            float value = mob.getWalkTargetValue(pos);
            if (value > bestValue) {
                best = pos;
                bestValue = value;
            }
        }
        return best == null ? null : Vec3.atBottomCenterOf(best);
    }

    @Override public boolean canContinueToUse() { return !mob.getNavigation().isDone() && mob.getControllingPassenger() == null; }
    @Override public void start() { mob.getNavigation().moveTo(wantedX, wantedY, wantedZ, speedModifier); }
    @Override public void stop() { mob.getNavigation().stop(); }
}
