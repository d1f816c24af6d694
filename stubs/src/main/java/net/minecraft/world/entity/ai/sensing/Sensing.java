// Stand-in for Minecraft's Sensing: whether the mob sees an entity, remembered for one tick.
package net.minecraft.world.entity.ai.sensing;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;

public class Sensing {
    private final Mob mob;
    private final Map<Integer, Boolean> seen = new HashMap<>();

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    public void tick() { seen.clear(); }

    /** A ray from eye to eye meets no block with collision. */
    public boolean hasLineOfSight(Entity entity) {
        return seen.computeIfAbsent(entity.getId(), id -> entity.level() == mob.level()
                && mob.level().clip(new ClipContext(mob.getEyePosition(), entity.getEyePosition(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mob)).getType() == HitResult.Type.MISS);
    }
}
