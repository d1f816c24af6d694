/*
 * Hooks three Entity methods at their start, before the original body runs. Removing or ejecting
 * the passengers of a CrabBubble calls CrabBubble.releasePassengers. A step by a LivingEntity
 * wearing blue-footed boots adds an extra step sound.
 */
package com.zenrivo.spawn.mixin;

import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.entity.misc.CrabBubble;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityMixin {
    @Shadow public abstract void m_5496_(SoundEvent sound, float volume, float pitch);

    @Inject(at = @At("HEAD"), method = "setRemoved")
    private void S$releaseBubblePassengersOnRemoval(Entity.RemovalReason pReason, CallbackInfo ci) {
        // Removal also passes its removal reason to releaseSableShip, and does so only after the
        // passengers are released; ejection does not call it.
        if ((Object) this instanceof CrabBubble bubble) {
            CrabBubble.releasePassengers(bubble);
            bubble.releaseSableShip(pReason);
        }
    }

    @Inject(at = @At("HEAD"), method = "ejectPassengers")
    private void S$releaseBubblePassengersOnEject(CallbackInfo ci) {
        if ((Object) this instanceof CrabBubble bubble) {
            CrabBubble.releasePassengers(bubble);
        }
    }

    @Inject(at = @At("HEAD"), method = "walkingStepSound")
    private void S$walkingStepSound(BlockPos pos, BlockState state, CallbackInfo ci) {
        // The boots sound goes to m_5496_ at volume 0.05 and pitch 1.0. ci is never cancelled, so
        // the original walkingStepSound body still runs afterwards.
        if ((Object) this instanceof LivingEntity livingEntity && livingEntity.m_6844_(EquipmentSlot.FEET).m_150930_(SpawnItems.BLUE_FOOTED_BOOTS.get())) {
            this.m_5496_(SpawnSoundEvents.BLUE_FOOTED_BOOTS_STEP.get(), 0.05f, 1.0F);
        }
    }
}
