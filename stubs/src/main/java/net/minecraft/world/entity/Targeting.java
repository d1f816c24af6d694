// Stand-in for Minecraft's Targeting: an entity with a target.
package net.minecraft.world.entity;

public interface Targeting {
    LivingEntity getTarget();
}
