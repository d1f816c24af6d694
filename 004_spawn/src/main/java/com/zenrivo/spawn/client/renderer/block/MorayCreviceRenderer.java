/*
 * Draws a moray eel poking out of a crevice block, driven by the block entity's capture state;
 * nothing is drawn unless the state is POUNCING or PEEKING. Both paths orient the pose to the
 * block's facing, pick the variant texture and light the model from the block in front. They then
 * set joint rotations and slide the whole eel along its local z axis by an extend distance. Part
 * visibility follows that distance: larger values hide the body first, then the neck, then the
 * head. Pounce timing comes from the pounce tick count, peeking from the peek age and total, and
 * the sway from a hash of the block position.
 */
package com.zenrivo.spawn.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.server.block.MorayCreviceBlock;
import com.zenrivo.spawn.server.block.entity.MorayCreviceBlockEntity;
import com.zenrivo.spawn.server.block.state.properties.CaptureState;

import java.util.function.Function;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.state.properties.Property;

import org.jetbrains.annotations.NotNull;
import org.joml.Quaternionf;

public class MorayCreviceRenderer extends VariantHolderBlockEntityRenderer<MorayCreviceBlockEntity> {
    /**
     * eel is the root; body, neck and head hang off it, and jaw is a child of head, as built in
     * getLayerDefinition.
     */
    private final ModelPart eel;
    private final ModelPart body;
    private final ModelPart neck;
    private final ModelPart head;
    private final ModelPart jaw;

    public MorayCreviceRenderer(BlockEntityRendererProvider.Context context) {
        ModelPart modelPart = context.bakeLayer(SpawnEntityModelLayers.MORAY_EEL);
        this.eel = modelPart.getChild("eel");
        this.body = this.eel.getChild("body");
        this.neck = this.eel.getChild("neck");
        this.head = this.eel.getChild("head");
        // getChild throws when a part is absent, so these lookups require the baked layer to
        // contain the mandible and both noses.
        ModelPart mandible = this.head.getChild("mandible");
        mandible.getChild("noseLeft");
        mandible.getChild("noseRight");
        this.jaw = this.head.getChild("jaw");
    }

    @Override
    public void render(MorayCreviceBlockEntity blockEntity, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, int packedOverlay) {
        CaptureState state = blockEntity.getBlockState().getValue(MorayCreviceBlock.STATE);
        Direction facing = blockEntity.getBlockState().getValue(MorayCreviceBlock.FACING);

        boolean doPounce = state == CaptureState.POUNCING;
        boolean doPeek = state == CaptureState.PEEKING;
        if (!doPounce && !doPeek) return;

        this.orientToFacing(poseStack, facing);
        VertexConsumer consumer = this.getVariantTexture(blockEntity, "", "").buffer(buffer, RenderType::entityCutoutNoCull);
        assert blockEntity.getLevel() != null;
        // Light is sampled at the neighbouring block on the facing side, not taken from
        // packedLight for the crevice's own position.
        int light = LevelRenderer.getLightColor(blockEntity.getLevel(), blockEntity.getBlockPos().relative(facing));

        if (doPounce) {
            // t runs from 0 when the pounce ticks read 10 to 1 when they reach 0, with partialTick
            // smoothing between ticks.
            float t = (10 - blockEntity.getPounceTicks() + partialTick) / 10.0F;
            t = Mth.clamp(t, 0.0F, 1.0F);
            float recoil = Mth.clamp(t / 0.15F, 0.0F, 1.0F);
            float bite = Mth.clamp((t - 0.35F) / 0.35F, 0.0F, 1.0F);
            float retF = Mth.clamp((t - 0.50F) / 0.50F, 0.0F, 1.0F);
            // recoil reaches 1 at t = 0.15 and retF rises from t = 0.5, so extend drops from 1.85
            // to 0.35, holds, then returns to 1.85. At t = 0.75, recoil = 1 and retF = 0.5 give
            // 1.1: the body is hidden while the neck and head show.
            double extend = (-1.5F * recoil + (1.5F * retF)) + 1.85;
            poseStack.translate(0.0F, 0.0F, extend);
            // The jaw opens with recoil and stays fully open until bite starts at t = 0.35. It
            // closes by t = 0.70 and then stays shut. The branches meet at equal values at 0.25
            // and 0.70, so the motion has no jumps.
            float openPhase = t < 0.25F ? recoil : (t < 0.70F ? (1.0F - bite) : 0.0F);
            float jawDeg = 30.0F * openPhase;
            this.jaw.xRot = jawDeg * (Mth.PI / 180F);
            // bend is 0 at t = 0 and t = 1 and peaks at 8 degrees at t = 0.5. The neck takes 0.3
            // of it and the head 0.15.
            float bend = 8.0F * (1.0F - Math.abs(0.5F - t) * 2.0F);
            this.neck.xRot = bend * (Mth.PI / 180F) * 0.3F;
            this.head.xRot = bend * (Mth.PI / 180F) * 0.15F;
            // The thresholds fit the pounce extend range: at 1.85 nothing renders, and at 0.35
            // every part does.
            this.body.visible = extend < 0.5;
            this.neck.visible = extend < 1.2;
            this.head.visible = extend < 1.6;
            this.eel.render(poseStack, consumer, light, OverlayTexture.NO_OVERLAY);
            return;
        }

        double extend = getPeeking(blockEntity, partialTick);
        poseStack.translate(0.0F, 0.0F, extend);
        // The block position yields three fixed bytes, giving each crevice its own phase (0 to
        // 2π), speed (0.85 to 1.15) and amplitude (0.9 to 1.1), all stable across frames.
        long seed = blockEntity.getBlockPos().asLong();
        int mix = Mth.murmurHash3Mixer(Long.hashCode(seed));
        float channelA = ((mix) & 255) / 255.0F; // phase shift
        float channelB = ((mix >>> 8) & 255) / 255.0F; // speed
        float channelC = ((mix >>> 16) & 255) / 255.0F; // amp scale
        float phase = channelA * (2 * Mth.PI);
        float speed = 0.85F + 0.30F * channelB;
        float amp = 0.9F + 0.2F * channelC;
        long gameTime = blockEntity.getLevel() != null ? blockEntity.getLevel().getGameTime() : 0L;
        // At speed 1 the sway repeats every 60 game ticks. The second wave runs 1.1 radians ahead,
        // so the head and neck swing out of step.
        float time = (gameTime + partialTick) * speed;
        float sine = Mth.sin(time / 60.0F * (2 * Mth.PI) + phase) * 0.5F + 0.5F; // 0..1
        float sine2 = Mth.sin(time / 60.0F * (2 * Mth.PI) + phase + 1.1F) * 0.5F + 0.5F; // offset phase
        // 5 to 7 degrees before amp; the jaw rotation below doubles it to 10 to 14 degrees.
        float jawDeg = (6.0F + 2.0F * (sine - 0.5F)) * amp;
        // Bends span ±11 degrees times amp. The neck keeps 0.7 of that and the head 0.5, both on
        // the z axis, unlike the x-axis bend of the pounce.
        float bendDeg = 22.0F * (sine - 0.5F) * amp;
        float bendDeg2 = 22.0F * (sine2 - 0.5F) * amp;
        this.jaw.xRot = jawDeg * (Mth.PI / 180F) * 2.0F;
        this.neck.zRot = bendDeg * (Mth.PI / 180F) * 0.7F;
        this.head.zRot = bendDeg2 * (Mth.PI / 180F) * 0.5F;
        // Peek extend stays between 1.00 and 1.85, so the body never shows while peeking, and the
        // neck appears only below 1.2.
        this.body.visible = extend < 0.5;
        this.neck.visible = extend < 1.2;
        this.head.visible = extend < 1.6;
        this.eel.render(poseStack, consumer, light, OverlayTexture.NO_OVERLAY);
    }

    /**
     * Maps peek progress to an extend distance. The first fifth of the peek eases from 1.85 to
     * 1.00 with smoothstep, the middle holds at 1.00, and the last fifth eases back to 1.85. With
     * 100 total ticks and an age of 10, t = 0.1 and u = 0.5. Smoothstep then gives 0.5 and extend
     * is 1.425, which shows the head but not the neck.
     */
    private static double getPeeking(MorayCreviceBlockEntity blockEntity, float partialTick) {
        double extendHidden = 1.85, extendPeekMax = 1.00;
        float ramp = 0.20F, holdEnd = 0.80F;
        // The floor of 1 keeps the division defined when the total is zero or negative. Capping
        // elapsed at total keeps t from passing 1.
        float total = Math.max(1, blockEntity.getPeekTotalTicks());
        float elapsed = Math.min(total, blockEntity.getPeekClientAge() + partialTick);
        float t = Mth.clamp(elapsed / total, 0.0F, 1.0F);
        Function<Float, Float> smooth01 = value -> {
            float x = Mth.clamp(value, 0.0F, 1.0F);
            return x * x * (3.0F - 2.0F * x);
        };
        float extendNorm;
        if (t < ramp) {
            float u = t / ramp;
            extendNorm = smooth01.apply(u);
        } else if (t > holdEnd) {
            float u = (t - holdEnd) / ramp;
            extendNorm = 1.0F - smooth01.apply(u);
        } else {
            extendNorm = 1.0F;
        }
        return Mth.lerp(extendNorm, extendHidden, extendPeekMax);
    }

    /**
     * Moves to the block's horizontal centre and 1.5 blocks up, then flips the model with the
     * final half-turn about z. toYRot gives 180 for NORTH and 0 for SOUTH, so the two special
     * cases add 180 degrees to those, while EAST and WEST use toYRot as is.
     */
    private void orientToFacing(PoseStack poseStack, Direction direction) {
        poseStack.translate(0.5F, 1.5F, 0.5F);
        float yRot = direction.toYRot();
        if (direction == Direction.NORTH) {
            poseStack.mulPose(Axis.YP.rotationDegrees(0));
        } else if (direction == Direction.SOUTH) {
            poseStack.mulPose(Axis.YP.rotationDegrees(180));
        } else {
            poseStack.mulPose(Axis.YP.rotationDegrees(yRot));
        }
        poseStack.mulPose(new Quaternionf().rotateZ((Mth.PI)));
    }

    /**
     * Builds a model on a 48 by 48 texture. Body, neck and head are 10-pixel segments laid end to
     * end along negative z, at offsets -1, -11 and -21 from the root. The head holds a mandible
     * with two flat nose pieces, plus the jaw that render rotates.
     */
    public static LayerDefinition getLayerDefinition() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();
        PartDefinition eel = partdefinition.addOrReplaceChild("eel", CubeListBuilder.create(), PartPose.offset(0.0F, 17.0F, 0.0F));

        eel.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(20, 17).addBox(-2.0F, -3.0F, -10.08F, 4.0F, 6.0F, 10.0F, new CubeDeformation(0.0F))
                .texOffs(0, 15).addBox(0.0F, -5.0F, -10.0F, 0.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 0.0F, -1.0F)
        );

        eel.addOrReplaceChild("neck", CubeListBuilder.create()
                .texOffs(0, 23).addBox(-2.0F, -3.0F, -10.04F, 4.0F, 6.0F, 10.0F, new CubeDeformation(-0.02F))
                .texOffs(0, 7).addBox(0.0F, -7.0F, -10.0F, 0.0F, 4.0F, 10.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 0.0F, -11.0F)
        );

        PartDefinition head = eel.addOrReplaceChild("head", CubeListBuilder.create(),  PartPose.offset(0.0F, 2.0F, -21.0F));

        PartDefinition mandible = head.addOrReplaceChild("mandible", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-2.0F, -5.0F, -5.0F, 4.0F, 4.0F, 5.0F, new CubeDeformation(0.0F))
                .texOffs(23, 10).addBox(-2.0F, -1.0F, -6.0F, 4.0F, 1.0F, 6.0F, new CubeDeformation(0.0F))
                .texOffs(0, 9).addBox(-2.0F, -3.0F, -9.0F, 4.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)),
                PartPose.offset(0.0F, 0.0F, 0.0F)
        );

        mandible.addOrReplaceChild("noseLeft", CubeListBuilder.create()
                .texOffs(0, -1).addBox(0.0F, -2.0F, -0.5F, 0.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.offset(2.0F, -3.0F, -8.5F)
        );

        mandible.addOrReplaceChild("noseRight", CubeListBuilder.create()
                .mirror().texOffs(0, -1).addBox(0.0F, -2.0F, -0.5F, 0.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).mirror(false),
                PartPose.offset(-2.0F, -3.0F, -8.5F)
        );

        head.addOrReplaceChild("jaw", CubeListBuilder.create()
                .texOffs(12, 0).addBox(-2.0F, 0.0F, -9.0F, 4.0F, 1.0F, 9.0F, new CubeDeformation(0.1F))
                .texOffs(11, 10).addBox(-2.0F, -1.2F, -9.0F, 4.0F, 1.0F, 5.0F, new CubeDeformation(0.1F)),
                PartPose.offset(0.0F, 0.0F, 0.0F)
        );
        return LayerDefinition.create(meshdefinition, 48, 48);
    }
}
