// Stand-in for Minecraft's MoveToBlockGoal: finds the nearest fitting block within range, walks
// onto it and stays a while.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob mob;
    public final double speedModifier;
    protected int nextStartTick;
    protected int tryTicks;
    private int maxStayTicks;
    protected BlockPos blockPos = BlockPos.ZERO;
    private boolean reachedTarget;
    private final int searchRange;
    private final int verticalSearchRange;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange) { this(mob, speedModifier, searchRange, 1); }

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.verticalSearchRange = verticalSearchRange;
        setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        if (nextStartTick > 0) {
            nextStartTick--;
            return false;
        }
        nextStartTick = reducedTickDelay(200 + mob.getRandom().nextInt(200));
        return findNearestBlock();
    }

    @Override public boolean canContinueToUse() { return tryTicks >= -maxStayTicks && tryTicks <= 1200 && isValidTarget(mob.level(), blockPos); }

    @Override
    public void start() {
        moveMobToBlock();
        tryTicks = 0;
        maxStayTicks = mob.getRandom().nextInt(mob.getRandom().nextInt(1200) + 1200) + 1200;
    }

    protected void moveMobToBlock() { mob.getNavigation().moveTo(blockPos.getX() + 0.5, blockPos.getY() + 1, blockPos.getZ() + 0.5, speedModifier); }
    public double acceptedDistance() { return 1.0; }
    protected BlockPos getMoveToTarget() { return blockPos.above(); }
    @Override public boolean requiresUpdateEveryTick() { return true; }
    protected boolean isReachedTarget() { return reachedTarget; }

    @Override
    public void tick() {
        if (!getMoveToTarget().closerToCenterThan(mob.position(), acceptedDistance())) {
            reachedTarget = false;
            tryTicks++;
            // The game repaths here straight to the getMoveToTarget spot rather than through
            // moveMobToBlock, which differs only when a subclass overrides either.
            if (tryTicks % 40 == 0) moveMobToBlock();
        } else {
            reachedTarget = true;
            tryTicks--;
        }
    }

    /** Searches outward from the mob's feet, nearest layers and rings first, as the game does. */
    protected boolean findNearestBlock() {
        BlockPos origin = mob.blockPosition();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int k = 0; k <= verticalSearchRange; k = k > 0 ? -k : 1 - k) {
            for (int l = 0; l < searchRange; l++) {
                for (int i = 0; i <= l; i = i > 0 ? -i : 1 - i) {
                    for (int j = i < l && i > -l ? l : 0; j <= l; j = j > 0 ? -j : 1 - j) {
                        pos.setWithOffset(origin, i, k - 1, j);
                        // The game also requires the spot to lie within the mob's home
                        // restriction; this stub accepts any valid target.
                        if (isValidTarget(mob.level(), pos)) {
                            blockPos = pos.immutable();
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);
}
