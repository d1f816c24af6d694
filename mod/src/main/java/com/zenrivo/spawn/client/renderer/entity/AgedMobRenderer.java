/*
 * Switches between two models and two textures on each draw, choosing by whether the mob is a
 * baby. render picks the model before handing off to MobRenderer, and getTextureLocation makes the
 * same isBaby test, so within one draw the mesh and its texture agree.
 */
package com.zenrivo.spawn.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

/**
 * A mob drawn on the adult or the baby model and texture by its age (the ant, the seal).
 */
public class AgedMobRenderer<T extends Mob, M extends EntityModel<T>> extends MobRenderer<T, M> {
    private final M adultModel;
    private final M babyModel;
    private final ResourceLocation texture;
    private final ResourceLocation babyTexture;

    public AgedMobRenderer(EntityRendererProvider.Context context, M adultModel, M babyModel, float shadowRadius, ResourceLocation texture, ResourceLocation babyTexture) {
        super(context, adultModel, shadowRadius);
        this.adultModel = adultModel;
        this.babyModel = babyModel;
        this.texture = texture;
        this.babyTexture = babyTexture;
    }

    @Override
    public void render(T mob, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The inherited model field is what MobRenderer and its layers draw with, so it must be
        // set before super.render. The constructor gives the adult model to super, so the adult
        // model is the one in place before the first draw.
        this.model = mob.isBaby() ? babyModel : adultModel;
        super.render(mob, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(T mob) {
        return mob.isBaby() ? babyTexture : texture;
    }
}
