/*
 * Draws a second pass of the seahorse's parent model with the overlay texture that
 * SeahorseRenderer picks for this seahorse. It first resets the model's colour to white so that no
 * tint from another layer carries over.
 */
package com.zenrivo.spawn.client.renderer.entitylayer.fish;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenrivo.spawn.client.model.entity.fish.SeahorseModel;
import com.zenrivo.spawn.client.renderer.entity.fish.SeahorseRenderer;
import com.zenrivo.spawn.server.entity.mob.fish.Seahorse;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

/**
 * The untinted details over the seahorse's colours (its overlay texture), on the model of its shape.
 */
public class SeahorseOverlayLayer extends RenderLayer<Seahorse, SeahorseModel<Seahorse>> {
    public SeahorseOverlayLayer(RenderLayerParent<Seahorse, SeahorseModel<Seahorse>> renderer, EntityModelSet modelSet) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, Seahorse seahorse, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        SeahorseModel<Seahorse> model = getParentModel();
        // The model object belongs to the parent renderer, and the pattern layer sets its colour
        // too. Resetting it to -1 (0xFFFFFFFF, opaque white) keeps that pattern tint off the
        // overlay.
        model.setColor(-1);
        // The trailing -1 is also opaque white, so this call adds no tint of its own. The texture
        // comes from the "overlay" lookup for this seahorse.
        renderColoredCutoutModel(model, SeahorseRenderer.getSeahorseTexture(seahorse, "overlay"), poseStack, buffer, packedLight, seahorse, -1);
    }
}
