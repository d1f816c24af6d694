/*
 * Defines the client-side hierarchical model for Ant entities. Two static builders lay out adult
 * and baby part trees that share the same part names but differ in cube sizes and offsets. The
 * constructor looks those names up in a baked root and keeps one reference per part. On each
 * frame, m_6973_ runs m_233569_ on every part, sets the head from the view angles and drives the
 * antennae from animationProgress. It then applies the WALK animation from limb motion and, while
 * entity.m_21825_() is true, one of two sit animations.
 */
package com.zenrivo.spawn.client.model;

import com.zenrivo.spawn.client.model.animation.AntAnimations;
import com.zenrivo.spawn.server.entity.mob.Ant;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AntModel <E extends Ant> extends HierarchicalModel<E> {

    /**
     * Kept so that m_142109_ can return it; the per-frame pass in m_6973_ starts from this root.
     */
    private final ModelPart root;
    private final ModelPart all;
    private final ModelPart body;
    private final ModelPart head;
    private final ModelPart leftAntenna;
    private final ModelPart rightAntenna;
    private final ModelPart abdomen;

    /**
     * The legs hang from "all" rather than "body", so offsets given to body, head or abdomen do
     * not carry over to them.
     */
    private final ModelPart rightBackLeg;
    private final ModelPart leftBackLeg;
    private final ModelPart rightMidLeg;
    private final ModelPart leftMidLeg;
    private final ModelPart rightForeLeg;
    private final ModelPart leftForeLeg;

    /**
     * The names looked up here must match those given in getLayerDefinition and
     * getBabyLayerDefinition. Both builders use identical names, so a root baked from either one
     * works. Each antenna is fetched from head, and head from body, so antenna motion combines
     * with head motion.
     */
    public AntModel(ModelPart root) {
        this.root = root;

        this.all = this.root.m_171324_("all");
        this.body = this.all.m_171324_("body");
        this.head = this.body.m_171324_("head");
        this.leftAntenna = this.head.m_171324_("leftAntenna");
        this.rightAntenna = this.head.m_171324_("rightAntenna");
        this.abdomen = this.body.m_171324_("abdomen");
        this.rightBackLeg = this.all.m_171324_("rightBackLeg");
        this.leftBackLeg = this.all.m_171324_("leftBackLeg");
        this.rightMidLeg = this.all.m_171324_("rightMidLeg");
        this.leftMidLeg = this.all.m_171324_("leftMidLeg");
        this.rightForeLeg = this.all.m_171324_("rightForeLeg");
        this.leftForeLeg = this.all.m_171324_("leftForeLeg");
    }

    /**
     * Sets this entity's model rotation angles
     */
    @Override
    public void m_6973_(E entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
        // Runs m_233569_ on each part reached from the root before any value is written. Every
        // assignment and animation below therefore starts from what that call leaves.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);

        // Converts the head angles from degrees to radians; a headYaw of 90 becomes about 1.5708.
        this.head.f_104203_ = headPitch * ((float) Math.PI / 180F);
        this.head.f_104204_ = headYaw * ((float) Math.PI / 180F);

        // Each antenna gets two terms, and the second term's argument grows at half the rate of
        // the first. At animationProgress 20, the arguments are 1.0 and 0.5, and the amplitudes
        // are 0.15 and 0.275.
        this.leftAntenna.f_104205_ = Mth.m_14031_(animationProgress * 0.05f) * 0.6f * 0.25f;
        this.leftAntenna.f_104203_ = Mth.m_14089_(animationProgress * 0.025f) * 1.1f * 0.25f;

        // The right antenna uses the same expressions with π added to each argument, so its motion
        // is shifted against the left one.
        this.rightAntenna.f_104205_ = Mth.m_14031_((animationProgress * 0.05f) + (float) Math.PI) * 0.6f * 0.25f;
        this.rightAntenna.f_104203_ = Mth.m_14089_((animationProgress * 0.025f) + (float) Math.PI) * 1.1f * 0.25f;

        // Applied after the head and antenna values, driven by limbAngle and limbDistance with the
        // constants 3 and 8.
        this.m_267799_(AntAnimations.WALK, limbAngle, limbDistance, 3f, 8f);

        // The sit animation is applied last and only while m_21825_ is true; f_102610_ picks
        // BABY_SIT over SIT.
        if (entity.m_21825_()) {
            if (this.f_102610_) {
                this.m_288214_(AntAnimations.BABY_SIT);
            } else this.m_288214_(AntAnimations.SIT);
        }

    }

    /**
     * The "all" part is placed at y 23, and body, head and abdomen are positioned relative to it.
     * Each adult leg is a flat cube 7 units long, pivoted at y −3.5 from "all".
     */
    public static LayerDefinition getLayerDefinition() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        PartDefinition all = root.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 23.0F, 0.0F));

        PartDefinition body = all.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(18, 7).m_171481_(-1.5F, -3.0F, -2.5F, 3.0F, 3.0F, 4.0F), PartPose.m_171419_(0.0F, -2.5F, 0.5F));

        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 11).m_171481_(-2.5F, -2.0F, -4.0F, 5.0F, 3.0F, 5.0F).m_171514_(16, 0).m_171481_(-1.5F, 0.0F, -5.0F, 3.0F, 1.0F, 1.0F), PartPose.m_171419_(0.0F, -4.0F, -1.5F));

        head.m_171599_("leftAntenna", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171481_(0.0F, -4.0F, -5.5F, 0.0F, 4.0F, 6.0F), PartPose.m_171423_(1.0F, -2.0F, -2.5F, 0.0f, -0.7854F, 0.0F));
        head.m_171599_("rightAntenna", CubeListBuilder.m_171558_().m_171514_(0, 13).m_171481_(0.0F, -4.0F, -5.5F, 0.0F, 4.0F, 6.0F), PartPose.m_171423_(-1.0F, -2.0F, -2.5F, 0.0F, 0.7854F, 0.0F));

        body.m_171599_("abdomen", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.5F, -4.0F, 0F, 5.0F, 5.0F, 6.0F), PartPose.m_171419_(0.0F, -1.0F, 1.5F));

        // The right legs add m_171480_ before their cube and m_171555_(false) after it. Their cube
        // runs from x −7 to 0 instead of 0 to 7, and their z rotation (and y rotation on fore and
        // back legs) flips sign, mirroring the left legs.
        all.m_171599_("rightBackLeg", CubeListBuilder.m_171558_().m_171480_().m_171514_(-1, 23).m_171481_(-7.0F, 0.0F, -0.5F, 7.0F, 0.0F, 1.0F).m_171555_(false), PartPose.m_171423_(-1.5F, -3.5F, 1.0F, 0.0F, 0.3927F, -0.7854F));
        all.m_171599_("leftBackLeg", CubeListBuilder.m_171558_().m_171514_(-1, 23).m_171481_(0.0F, 0.0F, -0.5F, 7.0F, 0.0F, 1.0F), PartPose.m_171423_(1.5F, -3.5F, 1.0F, 0.0F, -0.3927F, 0.7854F));

        all.m_171599_("rightMidLeg", CubeListBuilder.m_171558_().m_171480_().m_171514_(-1, 23).m_171481_(-7.0F, 0.0F, -0.5F, 7.0F, 0.0F, 1.0F).m_171555_(false), PartPose.m_171423_(-1.5F, -3.5F, 0.0F, 0.0F, 0.0F, -0.7854F));
        all.m_171599_("leftMidLeg", CubeListBuilder.m_171558_().m_171514_(-1, 23).m_171481_(0.0F, 0.0F, -0.5F, 7.0F, 0.0F, 1.0F), PartPose.m_171423_(1.5F, -3.5F, 0.0F, 0.0F, 0.0F, 0.7854F));

        all.m_171599_("rightForeLeg", CubeListBuilder.m_171558_().m_171480_().m_171514_(-1, 23).m_171481_(-7.0F, 0.0F, -0.5F, 7.0F, 0.0F, 1.0F).m_171555_(false), PartPose.m_171423_(-1.5F, -3.5F, -1.0F, 0.0F, -0.3927F, -0.7854F));
        all.m_171599_("leftForeLeg", CubeListBuilder.m_171558_().m_171514_(-1, 23).m_171481_(0.0F, 0.0F, -0.5F, 7.0F, 0.0F, 1.0F), PartPose.m_171423_(1.5F, -3.5F, -1.0F, 0.0F, 0.3927F, 0.7854F));

        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    /**
     * Uses the same part tree as the adult so the constructor can bake either. The sizes are
     * smaller: legs 5 units long pivoted at y −2.5, and a 3×2×3 body.
     */
    public static LayerDefinition getBabyLayerDefinition() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();

        // Unlike the adult layout, "all" is also shifted −1 along z.
        PartDefinition all = root.m_171599_("all", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 23.0F, -1.0F));

        PartDefinition body = all.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(13, 3).m_171488_(-1.5F, -2.0F, -1.5F, 3.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -2.5F, 0.5F));

        PartDefinition head = body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.5F, -2.0F, -3.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)).m_171514_(-1, 6).m_171488_(-2.5F, -1.0F, -4.0F, 4.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.5F, -2.0F, -1.0F));

        head.m_171599_("leftAntenna", CubeListBuilder.m_171558_().m_171514_(0, 1).m_171488_(0.0F, -4.0F, -5.5F, 0.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, -2.0F, -1.5F, 0.0F, -0.7854F, 0.0F));
        head.m_171599_("rightAntenna", CubeListBuilder.m_171558_().m_171514_(0, 1).m_171488_(0.0F, -4.0F, -5.5F, 0.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -2.0F, -1.5F, 0.0F, 0.7854F, 0.0F));

        body.m_171599_("abdomen", CubeListBuilder.m_171558_().m_171514_(8, 8).m_171488_(-2.0F, -3.0F, 0.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 0.0F, 1.5F));

        all.m_171599_("rightBackLeg", CubeListBuilder.m_171558_().m_171480_().m_171514_(-1, 15).m_171488_(-5.0F, 0.0F, -0.5F, 5.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, -2.5F, 1.5F, 0.0F, 0.3927F, -0.7854F));
        all.m_171599_("leftBackLeg", CubeListBuilder.m_171558_().m_171514_(-1, 15).m_171488_(0.0F, 0.0F, -0.5F, 5.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, -2.5F, 1.5F, 0.0F, -0.3927F, 0.7854F));

        all.m_171599_("rightMidLeg", CubeListBuilder.m_171558_().m_171480_().m_171514_(-1, 15).m_171488_(-5.0F, 0.0F, -0.5F, 5.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, -2.5F, 0.5F, 0.0F, 0.0F, -0.7854F));
        all.m_171599_("leftMidLeg", CubeListBuilder.m_171558_().m_171514_(-1, 15).m_171488_(0.0F, 0.0F, -0.5F, 5.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, -2.5F, 0.5F, 0.0F, 0.0F, 0.7854F));

        all.m_171599_("rightForeLeg", CubeListBuilder.m_171558_().m_171480_().m_171514_(-1, 15).m_171488_(-5.0F, 0.0F, -0.5F, 5.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)).m_171555_(false), PartPose.m_171423_(-1.5F, -2.5F, -0.5F, 0.0F, -0.3927F, -0.7854F));
        all.m_171599_("leftForeLeg", CubeListBuilder.m_171558_().m_171514_(-1, 15).m_171488_(0.0F, 0.0F, -0.5F, 5.0F, 0.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.5F, -2.5F, -0.5F, 0.0F, 0.3927F, 0.7854F));

        return LayerDefinition.m_171565_(mesh, 32, 32);
    }

    /**
     * Returns the root given to the constructor, the same tree whose parts the fields refer to.
     */
    public ModelPart m_142109_() {
        return root;
    }
}
