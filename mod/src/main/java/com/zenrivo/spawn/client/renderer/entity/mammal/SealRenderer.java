package com.zenrivo.spawn.client.renderer.entity.mammal;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenrivo.spawn.client.model.entity.mammal.SealModel;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.server.entity.mob.Seal;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * The seal, on the adult or the baby model and texture by its age.
 */
public class SealRenderer extends MobRenderer<Seal, SealModel<Seal>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("spawn", "textures/entity/seal/seal.png");
    private static final ResourceLocation BABY_TEXTURE = ResourceLocation.fromNamespaceAndPath("spawn", "textures/entity/seal/seal_baby.png");
    private final SealModel<Seal> adultModel = this.getModel();
    private final SealModel<Seal> babyModel;

    public SealRenderer(EntityRendererProvider.Context context) {
        super(context, new SealModel<>(context.bakeLayer(SpawnEntityModelLayers.SEAL)), 0.6F);
        this.babyModel = new SealModel<>(context.bakeLayer(SpawnEntityModelLayers.SEAL_BABY));
    }

    @Override
    public void render(Seal seal, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        this.model = seal.isBaby() ? babyModel : adultModel;
        super.render(seal, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(Seal seal) {
        return seal.isBaby() ? BABY_TEXTURE : TEXTURE;
    }
}
