package com.zenrivo.spawn.mixin.accessor;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FireBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes the fire block's private flammability registration, so common setup can make the mod's
 * blocks burn.
 */
@Mixin(FireBlock.class)
public interface FireBlockAccessor {
    @Invoker("setFlammable")
    void callSetFlammable(Block block, int encouragement, int flammability);
}
