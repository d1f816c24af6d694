/*
 * Client-side seal model that builds separate adult and baby part trees and poses them every frame
 * from the seal's state and its running animations. Both layer builders create the same part names
 * in the same nesting, which the constructor needs because it looks up each part by name.
 * setupAnim resets every part and then stacks head tracking, a water roll, swim cycles, static
 * poses and keyed animations on top, picking the adult or baby set. getItemHoldingParts exposes an
 * empty part at the snout tip so a held item can follow the head.
 */
package com.zenrivo.spawn.client.model.entity.mammal;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.client.model.animation.mammal.SealAnimations;
import com.zenrivo.spawn.client.model.animation.mammal.SealBabyAnimations;
import com.zenrivo.spawn.server.entity.mob.Seal;
import com.zenrivo.teallib.api.client.animation.ModelAnimationUtils;
import com.zenrivo.teallib.api.client.model.ItemHoldingModel;

import java.util.List;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

import org.jetbrains.annotations.NotNull;

/**
 * Seal model used for both ages; the baby or adult look depends only on which layer definition the
 * ModelPart was baked from, while setupAnim picks the matching animation set.
 */
public class SealModel<T extends Seal> extends HierarchicalModel<T> implements ItemHoldingModel {

    private final ModelPart root;
    public final ModelPart all;
    public final ModelPart head;
    private final ModelPart item;
    private final ModelPart eyes;
    public final ModelPart snout;
    private final ModelPart leftWhiskers;
    private final ModelPart rightWhiskers;
    private final ModelPart upperBody;
    private final ModelPart upperBodyNoArms;
    private final ModelPart upperBodyJiggle;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final ModelPart body;
    private final ModelPart tail;
    private final ModelPart leftLeg;
    private final ModelPart rightLeg;

    /**
     * Built lazily on the first request from a Mob and then reused for every later call.
     */
    private List<ItemHoldingPart> itemHoldingParts;

    /**
     * Parts are fetched parent by parent (root, all, head, snout, and so on), so each name must
     * exist under exactly that parent in the baked layer, or construction fails.
     */
    public SealModel(ModelPart root) {
        this.root = root;
        this.all = root.getChild("all");
        this.head = all.getChild("head");
        this.eyes = head.getChild("eyes");
        this.snout = head.getChild("snout");
        this.leftWhiskers = snout.getChild("leftWhiskers");
        this.rightWhiskers = snout.getChild("rightWhiskers");
        this.item = snout.getChild("item");
        this.upperBody = all.getChild("upperBody");
        this.upperBodyNoArms = upperBody.getChild("upperBodyNoArms");
        this.upperBodyJiggle = upperBodyNoArms.getChild("upperBodyJiggle");
        this.leftArm = upperBodyNoArms.getChild("leftArm");
        this.rightArm = upperBodyNoArms.getChild("rightArm");
        this.body = upperBody.getChild("body");
        this.tail = body.getChild("tail");
        this.leftLeg = body.getChild("leftLeg");
        this.rightLeg = body.getChild("rightLeg");
    }

    /**
     * Converts the degree-based headYaw and headPitch, for example 30 degrees times PI/180 is
     * about 0.524 radians.
     */
    private final float degreesToRadians = (float) (Math.PI / 180);

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch) {
        // Every part goes back to its baked pose first, because the steps below add to rotations
        // and positions with += and would otherwise build up from frame to frame.
        this.root().getAllParts().forEach(ModelPart::resetPose);

        // Tooltip rendering turns the root a quarter turn about Y and applies the baby inventory
        // pose to adults as well, then returns early so no live animation or look tracking
        // applies.
        if (entity.renderedInTooltip()) {
            this.root.setRotation(0, Mth.HALF_PI, 0);
            this.applyStatic(SealBabyAnimations.INVENTORY_POSE);
            return;
        }

        // Look tracking runs only while SQUISH is playing. On land the head turns at 55 percent,
        // so a 40 degree yaw gives 22 degrees, about 0.384 radians. In water, or while surfing,
        // the whole body pitches instead, and it also yaws unless surfing.
        if (entity.animations().isPlaying(Seal.SQUISH)) {
            if (!entity.isInWaterOrBubble() && !entity.isSurfing()) {
                this.head.xRot += (headPitch * degreesToRadians) * 0.55F;
                this.head.yRot += (headYaw * degreesToRadians) * 0.55F;
            } else {
                if (!entity.isSurfing()) this.all.yRot += headYaw * degreesToRadians;
                this.all.xRot += headPitch * degreesToRadians;
            }
        } else {
            // Outside SQUISH the head keeps zero rotation, so any keyed animation below starts
            // from a neutral head.
            this.head.xRot = 0.0F;
            this.head.yRot = 0.0F;
        }
        // While LOOKING_AROUND is stopped, the eyes slide opposite to the yaw. For example 45
        // degrees gives 0.785 times 0.9, about 0.707 units to the left, before the final clamp.
        if (entity.animations().isStopped(Seal.LOOKING_AROUND)) this.eyes.x -= (headYaw * degreesToRadians) * 0.9F;


        // The roll comes from the proxy blending the previous and current water direction values,
        // so the tilt changes smoothly between ticks.
        this.all.zRot = Spawn.PROXY.lerpTo(entity.getZWaterDirectionOld(), entity.getZWaterDirection());

        // The baby set has no surf or applaud branch, and it plays its swim cycle whenever in
        // water, even while surfing.
        if (young) {
            if (entity.isInWaterOrBubble()) {
                // limbSwing drives the swim cycle at a maximum speed of 4 and a scale of 8, so it
                // only plays while the seal is moving.
                this.animateWalk(SealBabyAnimations.SWIM_BABY, limbSwing, limbSwingAmount, 4.0F, 8.0F);
            }

            ModelAnimationUtils.animate(this, entity.animations(), Seal.BOUNCE, SealBabyAnimations.BOUNCE_BABY, ageInTicks, 1.0F, 1.0F);
            ModelAnimationUtils.animate(this, entity.animations(), Seal.WATER, SealBabyAnimations.WATER_BABY, ageInTicks, 1.0F, 1.0F);
            ModelAnimationUtils.animate(this, entity.animations(), Seal.SPIN, SealBabyAnimations.SPIN_BABY, ageInTicks, 1.0F, 1.0F);
            ModelAnimationUtils.animate(this, entity.animations(), Seal.JIGGLE, SealBabyAnimations.JIGGLE_BABY, ageInTicks, 1.0F, 1.0F);
            if (entity.isLaying()) {
                // Laying variant 1 picks LAY_BABY and 2 picks LAY2_BABY; any other value,
                // including 0, falls through to LAY3_BABY.
                AnimationDefinition lay = entity.getLaying() == 1 ? SealBabyAnimations.LAY_BABY : entity.getLaying() == 2 ? SealBabyAnimations.LAY2_BABY : SealBabyAnimations.LAY3_BABY;
                this.applyStatic(lay);
            } else {
                ModelAnimationUtils.animate(this, entity.animations(), Seal.BANANA, SealBabyAnimations.BANANA_BABY, ageInTicks, 1.0F, 1.0F);
                ModelAnimationUtils.animate(this, entity.animations(), Seal.HEAD_BOB, SealBabyAnimations.HEAD_BOB_BABY, ageInTicks, 1.0F, 1.0F);
                ModelAnimationUtils.animate(this, entity.animations(), Seal.SQUISH, SealBabyAnimations.SQUISH_BABY, ageInTicks, 1.0F, 1.0F);
            }
        } else {
            // Surfing is excluded here because the SURF static pose takes over the body below.
            if (entity.isInWaterOrBubble() && !entity.isSurfing()) {
                this.animateWalk(SealAnimations.SWIM, limbSwing, limbSwingAmount, 4.0F, 8.0F);
            }

            // The SURF pose is applied first, and the applaud and trick animations are layered on
            // top of it. APPLAUD uses its surf variant here instead of the ground one.
            if (entity.isSurfing()) {
                this.applyStatic(SealAnimations.SURF);
                ModelAnimationUtils.animate(this, entity.animations(), Seal.APPLAUD, SealAnimations.SURF_APPLAUD, ageInTicks, 1.0F, 1.0F);
                ModelAnimationUtils.animate(this, entity.animations(), Seal.SURF_TRICK, SealAnimations.SURF_TRICK, ageInTicks, 1.0F, 1.0F);
                ModelAnimationUtils.animate(this, entity.animations(), Seal.SURF_TRICK2, SealAnimations.SURF_TRICK2, ageInTicks, 1.0F, 1.0F);
                ModelAnimationUtils.animate(this, entity.animations(), Seal.SURF_TRICK3, SealAnimations.SURF_TRICK3, ageInTicks, 1.0F, 1.0F);
            } else if (entity.isLaying()) {
                // Same variant rule as the baby: 1 picks LAY, 2 picks LAY2, and anything else
                // picks LAY3.
                AnimationDefinition lay = entity.getLaying() == 1 ? SealAnimations.LAY : entity.getLaying() == 2 ? SealAnimations.LAY2 : SealAnimations.LAY3;
                this.applyStatic(lay);
            } else {
                // The ground applaud plays only on the ground, so a seal swimming without surfing
                // never applauds.
                if (entity.onGround()) ModelAnimationUtils.animate(this, entity.animations(), Seal.APPLAUD, SealAnimations.APPLAUD, ageInTicks, 1.0F, 1.0F);
            }

            // Checked again outside the chain above, so these three also run while surfing, as
            // long as the seal is not laying.
            if (!entity.isLaying()){
                ModelAnimationUtils.animate(this, entity.animations(), Seal.BANANA, SealAnimations.BANANA, ageInTicks, 1.0F, 1.0F);
                ModelAnimationUtils.animate(this, entity.animations(), Seal.HEAD_BOB, SealAnimations.HEAD_BOB, ageInTicks, 1.0F, 1.0F);
                ModelAnimationUtils.animate(this, entity.animations(), Seal.SQUISH, SealAnimations.SQUISH, ageInTicks, 1.0F, 1.0F);
            }

            // These four run in every adult state, including surfing and laying.
            ModelAnimationUtils.animate(this, entity.animations(), Seal.BOUNCE, SealAnimations.BOUNCE, ageInTicks, 1.0F, 1.0F);
            ModelAnimationUtils.animate(this, entity.animations(), Seal.WATER, SealAnimations.WATER, ageInTicks, 1.0F, 1.0F);
            ModelAnimationUtils.animate(this, entity.animations(), Seal.SPIN, SealAnimations.SPIN, ageInTicks, 1.0F, 1.0F);
            ModelAnimationUtils.animate(this, entity.animations(), Seal.JIGGLE, SealAnimations.JIGGLE, ageInTicks, 1.0F, 1.0F);
        }
        // LOOKING_AROUND plays for both ages after everything else. The clamp comes last so that
        // the yaw shift and the animation together stay within ±0.95. For example, 90 degrees of
        // yaw would push the eyes to about -1.414, which is clamped to -0.95.
        ModelAnimationUtils.animate(this, entity.animations(), Seal.LOOKING_AROUND, SealAnimations.LOOKING_AROUND, ageInTicks, 1.0F, 1.0F);
        this.eyes.x = Mth.clamp(this.eyes.x, -0.95F, 0.95F);
    }

    /**
     * Only Mob entities get an anchor; any other LivingEntity gets null. The parent chain root,
     * all, head, snout lets the caller apply each ancestor's transform to reach the item part.
     */
    @Override
    public List<ItemHoldingPart> getItemHoldingParts(LivingEntity entity) {
        if (entity instanceof Mob) {
            if (this.itemHoldingParts == null) {
                this.itemHoldingParts = List.of(new ItemHoldingPart(this.item, List.of(this.root, this.all, this.head, this.snout), EquipmentSlot.MAINHAND));
            }
            return this.itemHoldingParts;
        }
        return null;
    }

    /**
     * Adult geometry on an 80 by 80 texture. The "all" pivot sits 19 units down, and each child
     * offset is relative to its parent's pivot.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        PartDefinition all = partdefinition.addOrReplaceChild("all", CubeListBuilder.create(), PartPose.offset(0, 19, 0));
        PartDefinition head = all.addOrReplaceChild("head", CubeListBuilder.create().texOffs(34, 26).addBox(-4, -4, -7, 8, 6, 8), PartPose.offset(0, -6, -5));
        // Two 1 by 1 eye cubes, the first mirrored, are inflated by 0.02 so they draw just outside
        // the head surface rather than flickering against it.
        head.addOrReplaceChild("eyes", CubeListBuilder.create().mirror().texOffs(0, 26).addBox(2, -0.5F, -0.5F, 1, 1, 1, new CubeDeformation(0.02F)).mirror(false).texOffs(0, 26).addBox(-3, -0.5F, -0.5F, 1, 1, 1, new CubeDeformation(0.02F)), PartPose.offset(0, -2.5F, -6.52F));
        PartDefinition snout = head.addOrReplaceChild("snout", CubeListBuilder.create().texOffs(0, 48).addBox(-3, -2.5F, -3.95F, 6, 4, 4), PartPose.offset(0, 0.5F, -7.05F));
        snout.addOrReplaceChild("leftWhiskers", CubeListBuilder.create().texOffs(26, 42).addBox(0, -1.5F, 0, 4, 4, 0), PartPose.offset(3, 0, -3));
        snout.addOrReplaceChild("rightWhiskers", CubeListBuilder.create().mirror().texOffs(26, 42).addBox(-4, -1.5F, 0, 4, 4, 0).mirror(false), PartPose.offset(-3, 0, -3));
        // An empty part placed at the snout's front face, where the snout box ends at z of -3.95,
        // so a held item sits at the mouth.
        snout.addOrReplaceChild("item", CubeListBuilder.create(), PartPose.offset(0, 1.5F, -4));
        PartDefinition upperBody = all.addOrReplaceChild("upperBody", CubeListBuilder.create(), PartPose.offset(0, -4, -5));
        // This pivot moves 12 units back, so its children use offsets of about -7 and -12.5 to
        // land back near the front of the body.
        PartDefinition upperBodyNoArms = upperBody.addOrReplaceChild("upperBodyNoArms", CubeListBuilder.create(), PartPose.offset(0, 6, 12));
        upperBodyNoArms.addOrReplaceChild("upperBodyJiggle", CubeListBuilder.create().texOffs(0, 0).addBox(-6, -10, -8, 12, 10, 16, new CubeDeformation(0.02F)), PartPose.offset(0, 3, -7));
        upperBodyNoArms.addOrReplaceChild("leftArm", CubeListBuilder.create().texOffs(0, 42).addBox(0, -0.5F, -2.5F, 8, 1, 5).texOffs(20, 48).addBox(8, 0.5F, -2.5F, 1, 0, 5), PartPose.offset(6, 2.5F, -12.5F));
        upperBodyNoArms.addOrReplaceChild("rightArm", CubeListBuilder.create().mirror().texOffs(0, 42).addBox(-8, -0.5F, -2.5F, 8, 1, 5).mirror(false).texOffs(20, 48).mirror().addBox(-9, 0.5F, -2.5F, 1, 0, 5).mirror(false), PartPose.offset(-6, 2.5F, -12.5F));
        PartDefinition body = upperBody.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 26).addBox(-4, -3, 0, 8, 7, 9, new CubeDeformation(0.02F)), PartPose.offset(0, 5, 13));
        body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(-2, 28).addBox(-1, 0, 0, 2, 0, 2), PartPose.offset(0, 3, 9));
        body.addOrReplaceChild("leftLeg", CubeListBuilder.create().texOffs(34, 40).addBox(-2, -0.5F, -1, 5, 1, 10), PartPose.offset(4, 3.5F, 7));
        body.addOrReplaceChild("rightLeg", CubeListBuilder.create().mirror().texOffs(34, 40).addBox(-3, -0.5F, -1, 5, 1, 10).mirror(false), PartPose.offset(-4, 3.5F, 7));
        return LayerDefinition.create(meshdefinition, 80, 80);
    }

    /**
     * Baby geometry on a 48 by 48 texture, with the same part names and nesting as the adult so
     * the shared constructor and animations still resolve.
     */
    public static LayerDefinition createBabyBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        PartDefinition all = partdefinition.addOrReplaceChild("all", CubeListBuilder.create(), PartPose.offset(0, 19, 0));
        PartDefinition head = all.addOrReplaceChild("head", CubeListBuilder.create().texOffs(16, 0).addBox(-3, -3, -4, 6, 5, 5), PartPose.offset(0, -1, -3));
        // The baby eyes part has no cubes, so the sideways eye shift in setupAnim has no visible
        // effect on babies.
        head.addOrReplaceChild("eyes", CubeListBuilder.create(), PartPose.offset(0, -2.5F, -3.52F));
        PartDefinition snout = head.addOrReplaceChild("snout", CubeListBuilder.create().texOffs(16, 11).addBox(-2, -2, -0.95F, 4, 2, 1, new CubeDeformation(0.02F)), PartPose.offset(0, 2, -4.05F));
        snout.addOrReplaceChild("leftWhiskers", CubeListBuilder.create().texOffs(0, 14).addBox(0, -1.5F, 0, 4, 4, 0), PartPose.offset(3, -1.5F, 0));
        snout.addOrReplaceChild("rightWhiskers", CubeListBuilder.create().mirror().texOffs(0, 14).addBox(-4, -1.5F, 0, 4, 4, 0).mirror(false), PartPose.offset(-3, -1.5F, 0));
        snout.addOrReplaceChild("item", CubeListBuilder.create(), PartPose.offset(0, 0, -0.95F));
        PartDefinition upperBody = all.addOrReplaceChild("upperBody", CubeListBuilder.create(), PartPose.offset(0, 0, -1));
        PartDefinition upperBodyNoArms = upperBody.addOrReplaceChild("upperBodyNoArms", CubeListBuilder.create(), PartPose.offset(0, 3, 4.5F));
        upperBodyNoArms.addOrReplaceChild("upperBodyJiggle", CubeListBuilder.create().texOffs(0, 14).addBox(-4, -10, -8, 8, 6, 9, new CubeDeformation(0.02F)), PartPose.offset(0, 6, 0.5F));
        upperBodyNoArms.addOrReplaceChild("leftArm", CubeListBuilder.create().texOffs(25, 11).addBox(0, -0.5F, -1.5F, 5, 1, 3).texOffs(-3, 18).addBox(5, 0.5F, -1.5F, 1, 0, 3), PartPose.offset(4, 1.5F, -5));
        upperBodyNoArms.addOrReplaceChild("rightArm", CubeListBuilder.create().mirror().texOffs(25, 11).addBox(-5, -0.5F, -1.5F, 5, 1, 3).mirror(false).texOffs(-3, 18).mirror().addBox(-6, 0.5F, -1.5F, 1, 0, 3).mirror(false), PartPose.offset(-4, 1.5F, -5));
        // The baby body part has no box of its own; it only serves as the pivot for the tail and
        // legs.
        PartDefinition body = upperBody.addOrReplaceChild("body", CubeListBuilder.create(), PartPose.offset(0, 4, 6));
        body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(0, 18).addBox(-1, 0, 0, 2, 0, 2), PartPose.offset(0, -1, 0));
        body.addOrReplaceChild("leftLeg", CubeListBuilder.create().texOffs(25, 15).addBox(-1.5F, -0.5F, -1, 3, 1, 7), PartPose.offset(2, 0.5F, 0));
        body.addOrReplaceChild("rightLeg", CubeListBuilder.create().mirror().texOffs(25, 15).addBox(-1.5F, -0.5F, -1, 3, 1, 7).mirror(false), PartPose.offset(-2, 0.5F, 0));
        return LayerDefinition.create(meshdefinition, 48, 48);
    }

    @NotNull
    @Override
    public ModelPart root() {
        return this.root;
    }
}
