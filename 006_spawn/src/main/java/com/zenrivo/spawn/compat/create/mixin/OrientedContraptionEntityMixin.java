/*
 * On the server, cancels an oriented contraption's dismount when its root vehicle is a crab
 * bubble, and passes the pair to CrabBubble.release instead. @Pseudo and require = 0 let the hook
 * be skipped when Create or the target method is absent.
 */
package com.zenrivo.spawn.compat.create.mixin;

import com.zenrivo.spawn.server.entity.misc.CrabBubble;

import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.simibubi.create.content.contraptions.OrientedContraptionEntity", remap = false)
public class OrientedContraptionEntityMixin {

    @Inject(method = {"stopRiding", "m_8127_"}, at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private void spawn$keepAssembledInsideBubble(CallbackInfo ci) {
        Entity self = (Entity) (Object) this;
        Entity vehicle = self.getVehicle();
        // Client calls fall through unchanged.
        if (vehicle == null || self.level().isClientSide) return;
        if (!(vehicle.getRootVehicle() instanceof CrabBubble)) return;
        CrabBubble.release(vehicle, self);
        ci.cancel();
    }
}
