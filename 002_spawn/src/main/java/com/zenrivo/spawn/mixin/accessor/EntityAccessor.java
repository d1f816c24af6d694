/*
 * Client-only mixin interface that gives a setter for the wasTouchingWater field of Entity, so
 * callers holding this type can overwrite that flag.
 */
package com.zenrivo.spawn.mixin.accessor;

import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@OnlyIn(Dist.CLIENT)
@Mixin(Entity.class)
public interface EntityAccessor {
    @Accessor("wasTouchingWater")
    void setTouchingWater(boolean isTouchingWater);
}
