// Stand-in for Minecraft's BodyRotationControl: the body follows the head, and the way it moves.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public class BodyRotationControl {
    private final Mob mob;

    public BodyRotationControl(Mob mob) {
        this.mob = mob;
    }

    public void clientTick() {
        double dx = mob.getX() - mob.xo, dz = mob.getZ() - mob.zo;
        if (dx * dx + dz * dz > 2.5E-7) mob.yBodyRot = mob.getYRot();
        else mob.yBodyRot = mob.yHeadRot + Mth.clamp(Mth.wrapDegrees(mob.yBodyRot - mob.yHeadRot), -mob.getMaxHeadYRot(), mob.getMaxHeadYRot());
    }
}
