// Stand-in for Minecraft's NearestAttackableTargetGoal: now and then targets the nearest entity of a
// kind within follow range that passes the filter (and is seen, when it must be).
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> targetType;
    protected final int randomInterval;
    protected LivingEntity target;
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, 10, mustSee, false, null); }

    /**
     * mustReach is dropped here, while in the game it makes TargetGoal reject targets the mob
     * cannot path to.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        this.targetType = targetType;
        this.randomInterval = reducedTickDelay(randomInterval);
        this.selector = selector;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) return false;
        double range = getFollowDistance();
        target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range, 4.0, range), e -> canAttack(e)
                        && mob.distanceToSqr(e) <= range * range && (selector == null || selector.test(e)) && (!mustSee || mob.getSensing().hasLineOfSight(e)))
                .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return target != null;
    }

    @Override
    public void start() {
        mob.setTarget(target);
        super.start();
    }
}
