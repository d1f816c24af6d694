/*
 * Draws the firekeeper in two passes. MobRenderer first draws the model with the variant texture
 * from getTextureLocation. The added layer then draws the same posed model again with the
 * variant's molten texture, as a translucent overlay faded by the model's molten overlay scale.
 * Both textures come from AnimalVariantManager and differ only in the suffix passed.
 */
package com.zenrivo.spawn.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenrivo.spawn.client.model.FirekeeperModel;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.server.data.AnimalVariantManager;
import com.zenrivo.spawn.server.entity.mob.Firekeeper;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;

/**
 * The firekeeper in its variant's texture, with its molten glow over it as strong as the model's
 * molten overlay scale (gone once it has landed, back while it lasers, awakens or slams).
 */
public class FirekeeperRenderer extends MobRenderer<Firekeeper, FirekeeperModel<Firekeeper>> {
    public FirekeeperRenderer(EntityRendererProvider.Context context) {
        super(context, new FirekeeperModel<>(context.bakeLayer(SpawnEntityModelLayers.FIREKEEPER)), 1.2F);
        // The layer draws through getParentModel(), the model the main pass used, so the glow
        // follows the body's pose exactly.
        this.addLayer(new RenderLayer<>(this) {
            @Override
            public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, Firekeeper firekeeper, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
                float molten = getParentModel().getMoltenOverlayScale();
                // At zero or below, no second draw is made at all.
                if (molten <= 0) return;
                ResourceLocation texture = AnimalVariantManager.getVariantTexture(firekeeper, "", "_molten");
                // The scale becomes the alpha, capped at 1. For example, a scale of 0.4 gives
                // white at alpha 0.4, so the molten texture shows its own colours at 40% opacity.
                // getOverlayCoords with 0 keeps the hurt tint in step with the main pass.
                getParentModel().renderToBuffer(poseStack, buffer.getBuffer(RenderType.entityTranslucent(texture)), packedLight, LivingEntityRenderer.getOverlayCoords(firekeeper, 0.0F), FastColor.ARGB32.colorFromFloat(Math.min(molten, 1.0F), 1.0F, 1.0F, 1.0F));
            }
        });
    }

    @Override
    public ResourceLocation getTextureLocation(Firekeeper firekeeper) {
        // An empty subfolder and an empty suffix pick the base variant texture, while the layer
        // passes "_molten" for the glow.
        return AnimalVariantManager.getVariantTexture(firekeeper, "", "");
    }
}
