// Stand-in for Minecraft's SmoothSwimmingMoveControl: in water it turns gradually and swims toward
// the wanted position in three dimensions; out of water it walks slower.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SmoothSwimmingMoveControl extends MoveControl {
    private final int maxTurnX;
    private final int maxTurnY;
    private final float inWaterSpeedModifier;
    private final float outsideWaterSpeedModifier;
    private final boolean applyGravity;

    public SmoothSwimmingMoveControl(Mob mob, int maxTurnX, int maxTurnY, float inWaterSpeedModifier, float outsideWaterSpeedModifier, boolean applyGravity) {
        super(mob);
        this.maxTurnX = maxTurnX;
        this.maxTurnY = maxTurnY;
        this.inWaterSpeedModifier = inWaterSpeedModifier;
        this.outsideWaterSpeedModifier = outsideWaterSpeedModifier;
        this.applyGravity = applyGravity;
    }

    @Override
    public void tick() {
        if (applyGravity && mob.isInWater()) mob.setDeltaMovement(mob.getDeltaMovement().add(0.0, 0.005, 0.0));
        if (f_24981_ == Operation.MOVE_TO && !mob.getNavigation().isDone()) {
            double dx = f_24975_ - mob.getX(), dy = f_24976_ - mob.getY(), dz = f_24977_ - mob.getZ();
            if (dx * dx + dy * dy + dz * dz < 2.5E-7) {
                mob.setZza(0.0F);
                return;
            }
            float yaw = (float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90.0F;
            mob.setYRot(rotlerp(mob.getYRot(), yaw, maxTurnY));
            mob.yBodyRot = mob.getYRot();
            mob.yHeadRot = mob.getYRot();
            float speed = (float) (f_24978_ * mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
            if (mob.isInWater()) {
                mob.setSpeed(speed * inWaterSpeedModifier);
                double horizontal = Math.sqrt(dx * dx + dz * dz);
                if (Math.abs(dy) > 1.0E-5 || Math.abs(horizontal) > 1.0E-5) {
                    float pitch = Mth.clamp(Mth.wrapDegrees(-(float) (Mth.atan2(dy, horizontal) * Mth.RAD_TO_DEG)), -maxTurnX, maxTurnX);
                    mob.setXRot(rotlerp(mob.getXRot(), pitch, 5.0F));
                }
                float cos = Mth.cos(mob.getXRot() * Mth.DEG_TO_RAD), sin = Mth.sin(mob.getXRot() * Mth.DEG_TO_RAD);
                mob.zza = cos * speed;
                mob.yya = -sin * speed;
            } else {
                float turn = Math.abs(Mth.wrapDegrees(mob.getYRot() - yaw));
                // The turning slowdown differs from Minecraft's. Here speed falls linearly from
                // full at 0° to none at 60°, so with 30° left to turn the factor is 0.5. Minecraft
                // keeps full speed up to 10° and gives 1 - (30 - 10) / 50 = 0.6.
                mob.setSpeed(speed * outsideWaterSpeedModifier * Mth.clamp(1.0F - turn / 60.0F, 0.0F, 1.0F));
            }
        } else {
            mob.setSpeed(0.0F);
            mob.setXxa(0.0F);
            mob.setYya(0.0F);
            mob.setZza(0.0F);
        }
    }
}
