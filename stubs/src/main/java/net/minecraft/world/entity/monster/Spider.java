// Stand-in for Minecraft's Spider: a monster that climbs walls, with its attack and target goals
// (kept accessible, as the mod extends them).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.level.Level;

public class Spider extends Monster {
    /**
     * A plain field, so clients never see climbing; Minecraft keeps it in synced entity data.
     */
    private boolean climbing;

    public Spider(EntityType<? extends Spider> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() { return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 16.0).add(Attributes.MOVEMENT_SPEED, 0.3F); }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide) climbing = horizontalCollision;
    }

    @Override public boolean onClimbable() { return climbing; }

    public static class SpiderAttackGoal extends MeleeAttackGoal {
        public SpiderAttackGoal(Spider spider) {
            super(spider, 1.0, true);
        }

        @Override public boolean canUse() { return super.canUse() && !mob.isVehicle(); }

        @Override
        public boolean canContinueToUse() {
            if (mob.getLightLevelDependentMagicValue() >= 0.5F && mob.getRandom().nextInt(100) == 0) {
                mob.setTarget(null);
                return false;
            }
            return super.canContinueToUse();
        }
    }

    public static class SpiderTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
        public SpiderTargetGoal(Spider spider, Class<T> targetType) {
            super(spider, targetType, true);
        }

        @Override public boolean canUse() { return mob.getLightLevelDependentMagicValue() < 0.5F && super.canUse(); }
    }
}
