package com.zenrivo.spawn.client.model.animation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

/**
 * The keyframe animations pose the parts they name on a model that has them.
 */
class AnimationsTest {
    /** A model of blank parts, one under the root for each bone the animations name. */
    static HierarchicalModel<Entity> modelFor(AnimationDefinition... animations) {
        MeshDefinition mesh = new MeshDefinition();
        for (AnimationDefinition animation : animations) {
            for (String bone : animation.boneAnimations().keySet()) mesh.getRoot().addOrReplaceChild(bone, CubeListBuilder.create(), PartPose.ZERO);
        }
        ModelPart root = LayerDefinition.create(mesh, 16, 16).bakeRoot();
        return new HierarchicalModel<>() {
            @Override public ModelPart root() { return root; }
            @Override public void setupAnim(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
        };
    }

    @Test
    void aSittingAntSpreadsAndLowersItsLegsAndItsWalkLoops() {
        HierarchicalModel<Entity> ant = modelFor(AntAnimations.SIT, AntAnimations.BABY_SIT, AntAnimations.WALK);
        ModelPart right = ant.root().getChild("rightBackLeg"), left = ant.root().getChild("leftBackLeg");
        ant.applyStatic(AntAnimations.SIT);
        assertEquals(47.5F * Mth.DEG_TO_RAD, right.zRot, 1e-5);
        assertEquals(-47.5F * Mth.DEG_TO_RAD, left.zRot, 1e-5);
        // Keyframe positions point y up; model parts point it down.
        assertEquals(4.5F, right.y, 1e-5);

        ant.root().getAllParts().forEach(ModelPart::resetPose);
        ant.applyStatic(AntAnimations.BABY_SIT);
        assertEquals(3.5F, right.y, 1e-5);

        // At 4x speed a limb swing of 5 is one 1-second cycle.
        ant.root().getAllParts().forEach(ModelPart::resetPose);
        ant.animateWalk(AntAnimations.WALK, 1.3F, 1.0F, 4.0F, 8.0F);
        float first = right.yRot;
        ant.root().getAllParts().forEach(ModelPart::resetPose);
        ant.animateWalk(AntAnimations.WALK, 6.3F, 1.0F, 4.0F, 8.0F);
        assertEquals(first, right.yRot, 1e-4);
        assertTrue(first != 0);
        // Standing still, the walk moves nothing.
        ant.root().getAllParts().forEach(ModelPart::resetPose);
        ant.animateWalk(AntAnimations.WALK, 1.3F, 0.0F, 4.0F, 8.0F);
        assertEquals(0, right.yRot);
    }

    @Test
    void theFirekeepersAwakeningRunsFromItsStateAndHoldsItsEnd() {
        HierarchicalModel<Entity> firekeeper = modelFor(FirekeeperAnimations.AWAKENING);
        ModelPart head = firekeeper.root().getChild("head");
        AnimationState awakening = new AnimationState();
        firekeeper.animate(awakening, FirekeeperAnimations.AWAKENING, 40, 1);
        assertEquals(0, head.zRot);

        // Started at tick 0, at tick 40 (2 s) the head has spun a full turn.
        awakening.start(0);
        firekeeper.animate(awakening, FirekeeperAnimations.AWAKENING, 0, 1);
        firekeeper.animate(awakening, FirekeeperAnimations.AWAKENING, 40, 1);
        assertEquals(Mth.TWO_PI, head.zRot, 1e-5);

        // Not looping: long after its 2 seconds the last keyframes hold.
        head.resetPose();
        firekeeper.animate(awakening, FirekeeperAnimations.AWAKENING, 400, 1);
        assertEquals(Mth.TWO_PI, head.zRot, 1e-5);
    }

    /** Every animation of the six classes gives finite poses before, through and after its length. */
    @Test
    void everyAnimationGivesFinitePoses() throws IllegalAccessException {
        int animations = 0;
        for (Class<?> holder : new Class<?>[]{AntAnimations.class, FirekeeperAnimations.class, OctopusAnimation.class, SnailAnimations.class, StickbugAnimations.class, StrandedAnimations.class}) {
            for (Field field : holder.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != AnimationDefinition.class) continue;
                AnimationDefinition animation = (AnimationDefinition) field.get(null);
                HierarchicalModel<Entity> model = modelFor(animation);
                for (float ticks : new float[]{0, animation.lengthInSeconds() * 10, animation.lengthInSeconds() * 20, animation.lengthInSeconds() * 30 + 1}) {
                    model.animateWalk(animation, ticks, 1.0F, 1.0F, 1.0F);
                    model.root().getAllParts().forEach(part -> {
                        for (float v : new float[]{part.x, part.y, part.z, part.xRot, part.yRot, part.zRot, part.xScale, part.yScale, part.zScale}) assertTrue(Float.isFinite(v), field.getName());
                    });
                }
                animations++;
            }
        }
        assertEquals(37, animations);
    }
}
