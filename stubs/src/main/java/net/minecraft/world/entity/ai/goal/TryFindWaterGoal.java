// Stand-in for Minecraft's TryFindWaterGoal: a water mob on land heads for water close by.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.PathfinderMob;

public class TryFindWaterGoal extends Goal {
    private final PathfinderMob mob;

    public TryFindWaterGoal(PathfinderMob mob) {
        this.mob = mob;
    }

    @Override public boolean canUse() { return mob.onGround() && !mob.level().getFluidState(mob.blockPosition()).is(FluidTags.WATER); }

    @Override
    public void start() {
        BlockPos at = mob.blockPosition();
        for (BlockPos pos : BlockPos.betweenClosed(at.offset(-2, -2, -2), at.offset(2, 0, 2))) {
            if (mob.level().getFluidState(pos).is(FluidTags.WATER)) {
                // This stub heads to the water by navigation, whereas Minecraft's goal sets the
                // move control's wanted position directly.
                mob.getNavigation().moveTo(pos.getX(), pos.getY(), pos.getZ(), 1.0);
                return;
            }
        }
    }
}
