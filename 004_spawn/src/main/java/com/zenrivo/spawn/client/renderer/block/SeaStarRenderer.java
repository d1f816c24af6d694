/*
 * Draws a sea star as one flat textured square lying on the block face opposite its facing. A
 * random dip and spin, seeded by the block position, combine with a shift and yaw taken from the
 * block entity. The Random is rebuilt from the same position every frame, so each star keeps the
 * same dip and spin offset from frame to frame.
 */
package com.zenrivo.spawn.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.server.block.SeaUrchinBlock;
import com.zenrivo.spawn.server.block.entity.SeaStarBlockEntity;

import java.util.Random;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

import org.jetbrains.annotations.NotNull;

public class SeaStarRenderer extends VariantHolderBlockEntityRenderer<SeaStarBlockEntity> {
    private final ModelPart all;

    public SeaStarRenderer(BlockEntityRendererProvider.Context context) {
        this.all = context.bakeLayer(SpawnEntityModelLayers.SEA_STAR).getChild("all");
    }

    @Override
    public void render(SeaStarBlockEntity blockEntity, float partialTick, PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight, int packedOverlay) {
        poseStack.pushPose();
        long posLong = blockEntity.getBlockPos().asLong();
        Random randomSource = new Random(posLong);
        Direction direction = blockEntity.getBlockState().getValue(SeaUrchinBlock.FACING);

        poseStack.translate(0.5F, 0.5F, 0.5F);
        // The pose steps one block along the facing, and the plane then sits 1.5 blocks the other
        // way (the part's 24-pixel offset after the rotation below). That leaves it half a block
        // behind the centre, on the face opposite FACING.
        poseStack.translate(direction.getStepX(), direction.getStepY(), direction.getStepZ());
        poseStack.mulPose(direction.getOpposite().getRotation());
        // Move position x and y shift the star within the plane of the face. The random term lifts
        // it up to 0.05 block off that face, toward FACING. The two draws must stay in this order,
        // because the seeded sequence decides which value each one gets.
        poseStack.translate(blockEntity.getMovePos().x, randomSource.nextFloat() * -0.05, blockEntity.getMovePos().y);
        // The spin is about the face normal: yaw plus 0 to 359 degrees from the seed.
        poseStack.mulPose(Axis.YN.rotationDegrees(blockEntity.getYaw() + randomSource.nextInt(360)));

        VertexConsumer consumer = this.getVariantTexture(blockEntity,"","").buffer(buffer, RenderType::entityCutoutNoCull);
        this.all.render(poseStack, consumer,packedLight, OverlayTexture.NO_OVERLAY);
        poseStack.popPose();
    }

    public static LayerDefinition getLayerDefinition() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.getRoot();

        // A zero-height 15 by 15 box makes a single flat square, placed 24 pixels along the local
        // y axis.
        partdefinition.addOrReplaceChild("all", CubeListBuilder.create().texOffs(-15, 0).addBox(-7.5F, 0, -7.5F, 15, 0, 15, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

        return LayerDefinition.create(meshdefinition, 32, 32);
    }
}
