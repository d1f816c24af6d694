// Stand-in for the helper library's ModelAnimationUtils: plays an entity's named animation on a model,
// at the time its animation controller has run it.
package com.zenrivo.teallib.api.client.animation;

import com.zenrivo.teallib.api.common.entity.animation.EntityAnimationController;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

public class ModelAnimationUtils {
    private static final Vector3f CACHE = new Vector3f();

    /**
     * While the animation plays, poses the model at its ticks run plus this frame's part of a tick
     * (taken from ageInTicks), at the given speed and strength.
     */
    public static void animate(HierarchicalModel<?> model, EntityAnimationController controller, ResourceLocation animation, AnimationDefinition definition, float ageInTicks, float speed, float scale) {
        if (!controller.isPlaying(animation)) return;
        float ticks = controller.getTick(animation) + Mth.frac(ageInTicks);
        KeyframeAnimations.animate(model, definition, (long) (ticks * 50.0F * speed), scale, CACHE);
    }
}
