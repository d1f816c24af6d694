// Stand-in for the client's HierarchicalModel: a model drawn from one root part and posed by
// keyframe animations. The animation helpers are public here. The 1.20.1 SRG names sit beside the
// mapped ones.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Optional;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

import org.joml.Vector3f;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    private static final Vector3f ANIMATION_VECTOR_CACHE = new Vector3f();

    /** The root part; a model written for 1.20.1 overrides m_142109_ instead. */
    public ModelPart root() { return m_142109_(); }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        root().render(poseStack, buffer, packedLight, packedOverlay, color);
    }

    public Optional<ModelPart> getAnyDescendantWithName(String name) {
        return name.equals("root") ? Optional.of(root()) : root().getAllParts().filter(part -> part.hasChild(name)).findFirst().map(part -> part.getChild(name));
    }

    /** Plays a started animation state at its own time, advanced to ageInTicks at the given speed. */
    public void animate(AnimationState state, AnimationDefinition animation, float ageInTicks, float speed) {
        state.updateTime(ageInTicks, speed);
        state.ifStarted(s -> KeyframeAnimations.animate(this, animation, s.getAccumulatedTime(), 1.0F, ANIMATION_VECTOR_CACHE));
    }

    /** A walk cycle timed by the limb swing and as strong as the limb swing amount. */
    public void animateWalk(AnimationDefinition animation, float limbSwing, float limbSwingAmount, float maxAnimationSpeed, float animationScaleFactor) {
        long time = (long) (limbSwing * 50.0F * maxAnimationSpeed);
        float scale = Math.min(limbSwingAmount * animationScaleFactor, 1.0F);
        KeyframeAnimations.animate(this, animation, time, scale, ANIMATION_VECTOR_CACHE);
    }

    public void applyStatic(AnimationDefinition animation) {
        KeyframeAnimations.animate(this, animation, 0L, 1.0F, ANIMATION_VECTOR_CACHE);
    }

    public ModelPart m_142109_() { return root(); }
    public void m_267799_(AnimationDefinition animation, float limbSwing, float limbSwingAmount, float maxAnimationSpeed, float animationScaleFactor) { animateWalk(animation, limbSwing, limbSwingAmount, maxAnimationSpeed, animationScaleFactor); }
    public void m_288214_(AnimationDefinition animation) { applyStatic(animation); }
}
