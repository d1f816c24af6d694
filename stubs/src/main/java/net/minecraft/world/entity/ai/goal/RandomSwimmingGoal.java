// Stand-in for Minecraft's RandomSwimmingGoal: strolls to random spots in the water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class RandomSwimmingGoal extends RandomStrollGoal {
    public RandomSwimmingGoal(PathfinderMob mob, double speedModifier, int interval) {
        super(mob, speedModifier, interval);
    }

    /** Ten tries within 10 blocks across and 7 up or down; only water counts, the best scored wins. */
    @Override
    protected Vec3 getPosition() {
        BlockPos best = null;
        float bestValue = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < 10; i++) {
            BlockPos pos = mob.blockPosition().offset(mob.getRandom().nextInt(21) - 10, mob.getRandom().nextInt(15) - 7, mob.getRandom().nextInt(21) - 10);
            if (!mob.level().isWaterAt(pos)) continue;
            float value = mob.getWalkTargetValue(pos);
            if (value > bestValue) {
                best = pos;
                bestValue = value;
            }
        }
        return best == null ? null : Vec3.atBottomCenterOf(best);
    }
}
