/*
 * Mixin implements this interface on Entity, so casting an Entity to EntityAccessor gives
 * generated get and set methods for the private fields named in each @Accessor. Note that
 * setTouchingWater writes wasTouchingWater.
 */
package com.zenrivo.spawn.mixin.accessor;

import com.google.common.collect.ImmutableList;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Entity.class)
public interface EntityAccessor {

    @Accessor("wasTouchingWater")
    void setTouchingWater(boolean touchingWater);

    @Accessor("vehicle")
    void spawn$setVehicle(Entity vehicle);

    @Accessor("passengers")
    ImmutableList<Entity> spawn$getPassengers();

    @Accessor("passengers")
    void spawn$setPassengers(ImmutableList<Entity> passengers);

    @Accessor("boardingCooldown")
    void spawn$setBoardingCooldown(int boardingCooldown);
}
