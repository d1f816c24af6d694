// Stand-in for Minecraft's LookControl: turns the mob's head toward what it wants to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    protected final Mob mob;
    protected float yMaxRotSpeed;
    protected float xMaxRotAngle;
    protected int lookAtCooldown;
    protected double wantedX;
    protected double wantedY;
    protected double wantedZ;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Vec3 pos) { setLookAt(pos.x, pos.y, pos.z); }
    public void m_24964_(Vec3 pos) { setLookAt(pos); }
    public void setLookAt(Entity entity, float yMax, float xMax) { setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), yMax, xMax); }
    public void setLookAt(double x, double y, double z) { setLookAt(x, y, z, mob.getHeadRotSpeed(), mob.getMaxHeadXRot()); }

    public void setLookAt(double x, double y, double z, float yMax, float xMax) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
        yMaxRotSpeed = yMax;
        xMaxRotAngle = xMax;
        lookAtCooldown = 2;
    }


    /**
     * Unlike Minecraft's, this tick does not zero the pitch first, and it still turns when the
     * target is straight above or below. It also clamps the head to the body even when the mob is
     * not navigating.
     */
    public void tick() {
        if (lookAtCooldown > 0) {
            lookAtCooldown--;
            double dx = wantedX - mob.getX(), dy = wantedY - mob.getEyeY(), dz = wantedZ - mob.getZ();
            mob.yHeadRot = rotateTowards(mob.yHeadRot, (float) (Mth.atan2(dz, dx) * Mth.RAD_TO_DEG) - 90.0F, yMaxRotSpeed);
            mob.setXRot(rotateTowards(mob.getXRot(), (float) -(Mth.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * Mth.RAD_TO_DEG), xMaxRotAngle));
        } else {
            mob.yHeadRot = rotateTowards(mob.yHeadRot, mob.yBodyRot, 10.0F);
        }
        mob.yHeadRot = mob.yBodyRot + Mth.clamp(Mth.wrapDegrees(mob.yHeadRot - mob.yBodyRot), -mob.getMaxHeadYRot(), mob.getMaxHeadYRot());
    }

    protected float rotateTowards(float from, float to, float max) { return from + Mth.clamp(Mth.wrapDegrees(to - from), -max, max); }
}
