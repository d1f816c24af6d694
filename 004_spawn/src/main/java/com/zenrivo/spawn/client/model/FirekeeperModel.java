/*
 * Defines the client model for the Firekeeper mob. createBodyLayer builds the part tree on a 160
 * by 160 texture, and the constructor looks those parts up by name. setupAnim poses the parts each
 * frame from the entity's landed flag and its animation states. A cube-less moltenOverlay part is
 * never drawn, and getMoltenOverlayScale exposes its x scale after posing.
 */
package com.zenrivo.spawn.client.model;

import com.zenrivo.spawn.client.model.animation.FirekeeperAnimations;
import com.zenrivo.spawn.server.entity.mob.Firekeeper;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

import org.jetbrains.annotations.NotNull;

public class FirekeeperModel<T extends Firekeeper> extends HierarchicalModel<T> {
    private final ModelPart root;
    private final ModelPart all;
    private final ModelPart allRot;
    private final ModelPart body;
    private final ModelPart torso;
    private final ModelPart frontPlane;
    private final ModelPart spikes;
    private final ModelPart head;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final ModelPart tail;
    private final ModelPart tailSpikes;
    private final ModelPart tailTip;
    private final ModelPart rightLeg;
    private final ModelPart leftLeg;
    /**
     * Has no cubes, so it renders nothing itself; only its xScale, as left by setupAnim, is read
     * back.
     */
    private final ModelPart moltenOverlay;
    /**
     * Each name must match one created in createBodyLayer, because getChild throws when no child
     * has that name. moltenOverlay hangs from all, not allRot, so rotations keyed on allRot do not
     * move it.
     */
    public FirekeeperModel(ModelPart root) {
        this.root = root;
        this.all = root.getChild("all");
        this.allRot = all.getChild("allRot");
        this.body = allRot.getChild("body");
        this.torso = body.getChild("torso");
        this.frontPlane = torso.getChild("frontPlane");
        this.spikes = torso.getChild("spikes");
        this.head = torso.getChild("head");
        this.leftArm = body.getChild("leftArm");
        this.rightArm = body.getChild("rightArm");
        this.tail = body.getChild("tail");
        this.tailSpikes = tail.getChild("tailSpikes");
        this.tailTip = tail.getChild("tailTip");
        this.rightLeg = allRot.getChild("rightLeg");
        this.leftLeg = allRot.getChild("leftLeg");
        this.moltenOverlay = all.getChild("moltenOverlay");
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
        // Keyframe animations add onto the current pose, so without this reset each frame's
        // offsets would pile onto the last. It also puts moltenOverlay's xScale back to its
        // default of 1 before the checks below.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        // Once landed with laser, awakening and slam all unstarted, the overlay scale is forced to
        // 0. When any of those three is started, the scale stays 1 unless that animation's
        // keyframes change it.
        if (entity.hasLanded() && !entity.laserAnimationState.isStarted() && !entity.awakeningAnimationState.isStarted() && !entity.slamAnimationState.isStarted()) this.moltenOverlay.xScale = 0;

        // While airborne and not awakening, the FLYING definition is applied as a fixed pose
        // instead of being played over time.
        if (!entity.hasLanded() && !entity.awakeningAnimationState.isStarted()) this.applyStatic(FirekeeperAnimations.FLYING);

        // Elapsed time is limbSwing × 50 × 4.5 ms, and weight is min(limbSwingAmount × 8, 1). For
        // example, limbSwing 2 plays the walk at 450 ms, and limbSwingAmount 0.1 gives weight 0.8.
        // Any amount of 0.125 or more gives full weight.
        this.animateWalk(FirekeeperAnimations.WALK, limbSwing, limbSwingAmount, 4.5f, 8f);
        // Each animate call does nothing unless its state is started. Calls run in this order, and
        // later ones blend on top of the earlier ones.
        this.animate(entity.idleAnimationState, FirekeeperAnimations.IDLE, ageInTicks, 1f);
        this.animate(entity.laserAnimationState, FirekeeperAnimations.LASER, ageInTicks, 1f);
        this.animate(entity.attackAnimationState, FirekeeperAnimations.ATTACK, ageInTicks, 1f);
        this.animate(entity.awakeningAnimationState, FirekeeperAnimations.AWAKENING, ageInTicks, 1f);
        this.animate(entity.slamAnimationState, FirekeeperAnimations.SLAM, ageInTicks, 1f);

    }

    /**
     * Gives 0 or 1 unless an animation scaled the part, and only means something after setupAnim
     * has run for the current entity.
     */
    public float getMoltenOverlayScale() {
        return this.moltenOverlay.xScale;
    }

    @NotNull
    @Override
    public ModelPart root() {
        return this.root;
    }
    /**
     * Pivots are offsets from the parent part, so they add down the tree. For example, the torso
     * pivot sits at y = 24 − 16 + 5 − 16 = −3, and moltenOverlay at 24 − 89 = −65.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.getRoot();

        PartDefinition all = partDefinition.addOrReplaceChild("all", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

        PartDefinition allRot = all.addOrReplaceChild("allRot", CubeListBuilder.create(), PartPose.offset(0.0F, -16.0F, 0.0F));

        PartDefinition body = allRot.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0.0F, 5.0F, 0.0F));

        PartDefinition torso = body.addOrReplaceChild("torso", CubeListBuilder.create().texOffs(0, 0).addBox(-16.0F, -16.0F, -12.0F, 32.0F, 32.0F, 24.0F, new CubeDeformation(0.0F))
        .texOffs(0, 56).addBox(-10.0F, -8.0F, -12.0F, 19.0F, 20.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -16.0F, 0.0F));

        // This flat plane sits 0.05 in front of the torso box's front face at z = −12, so the two
        // surfaces never share a depth.
        torso.addOrReplaceChild("frontPlane", CubeListBuilder.create().texOffs(0, 128).addBox(-16.0F, -16.0F, 0.0F, 32.0F, 32.0F, 0.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, -12.05F));

        torso.addOrReplaceChild("spikes", CubeListBuilder.create().texOffs(0, 44).addBox(0.0F, -15.0F, -18.5F, 0.0F, 30.0F, 37.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -16.0F, 1.5F));

        torso.addOrReplaceChild("head", CubeListBuilder.create().texOffs(48, 56).addBox(-10.0F, -10.0F, 0.0F, 20.0F, 20.0F, 0.0F, new CubeDeformation(0.0F))
        .texOffs(0, 0).addBox(-5.0F, -5.0F, -1.0F, 10.0F, 10.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 2.0F, -9.0F));

        body.addOrReplaceChild("leftArm", CubeListBuilder.create().texOffs(101, 73).addBox(0.0F, 0.0F, -7.0F, 12.0F, 24.0F, 14.0F, new CubeDeformation(0.0F)), PartPose.offset(16.0F, -18.0F, 1.0F));

        // mirror() flips the shared arm texture region for this side. mirror(false) switches it
        // off again so later boxes are not flipped.
        body.addOrReplaceChild("rightArm", CubeListBuilder.create().texOffs(101, 73).mirror().addBox(-12.0F, 0.0F, -7.0F, 12.0F, 24.0F, 14.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(-16.0F, -18.0F, 1.0F));

        PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(91, 35).addBox(-5.0F, -6.0F, 0.0F, 11.0F, 11.0F, 21.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 10.0F));

        tail.addOrReplaceChild("tailSpikes", CubeListBuilder.create().texOffs(88, -18).addBox(0.0F, -10.0F, -9.0F, 0.0F, 12.0F, 18.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -6.0F, 15.0F));

        tail.addOrReplaceChild("tailTip", CubeListBuilder.create().texOffs(112, 4).addBox(0.0F, -14.0F, 0.0F, 0.0F, 16.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 3.0F, 21.0F));

        // The flat foot plane at y 10.95 sits just above the leg box's bottom at y 11.
        allRot.addOrReplaceChild("rightLeg", CubeListBuilder.create().texOffs(79, 67).mirror().addBox(-4.5F, 0.0F, -4.5F, 9.0F, 11.0F, 9.0F, new CubeDeformation(0.0F)).mirror(false)
        .texOffs(-15, 111).addBox(-8.5F, 10.95F, -14.5F, 17.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)), PartPose.offset(-9.5F, 5.0F, 0.5F));

        allRot.addOrReplaceChild("leftLeg", CubeListBuilder.create().texOffs(79, 67).addBox(-4.5F, 0.0F, -4.5F, 9.0F, 11.0F, 9.0F, new CubeDeformation(0.0F))
        .texOffs(-15, 111).mirror().addBox(-8.5F, 10.95F, -14.5F, 17.0F, 0.0F, 15.0F, new CubeDeformation(0.0F)).mirror(false), PartPose.offset(9.5F, 5.0F, 0.5F));

        all.addOrReplaceChild("moltenOverlay", CubeListBuilder.create(), PartPose.offset(0.0F, -89.0F, 1.5F));

        // The 160 by 160 size must match the texture image, since every texOffs above is placed
        // within it.
        return LayerDefinition.create(meshDefinition, 160, 160);
    }
}
