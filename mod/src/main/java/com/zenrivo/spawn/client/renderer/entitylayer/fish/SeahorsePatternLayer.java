/*
 * Resolves which variant the seahorse shows and skips the pass when its pattern is "plain".
 * Otherwise it tints the shared parent model with the seahorse's pattern colour and draws the
 * pattern texture over it.
 */
package com.zenrivo.spawn.client.renderer.entitylayer.fish;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenrivo.spawn.client.model.entity.fish.SeahorseModel;
import com.zenrivo.spawn.client.renderer.entity.fish.SeahorseRenderer;
import com.zenrivo.spawn.server.entity.mob.fish.Seahorse;
import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

/**
 * The seahorse's pattern, tinted in its pattern colour, on the model of its shape; a plain seahorse
 * has none.
 */
public class SeahorsePatternLayer extends RenderLayer<Seahorse, SeahorseModel<Seahorse>> {
    public SeahorsePatternLayer(RenderLayerParent<Seahorse, SeahorseModel<Seahorse>> renderer, EntityModelSet modelSet) {
        super(renderer);
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, Seahorse seahorse, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // A name-tag override, when present, replaces the stored variant, so naming a seahorse
        // changes which pattern is checked below. Without one, seahorse.getVariant() is used.
        ResourceLocation variant = EntityVariantManager.getNameTagOverride(seahorse).map(EntityVariantManager.EntityVariantData::id).orElse(seahorse.getVariant());
        // The second element of the pair from getShapeAndPattern is compared with "plain". The
        // early return means this layer draws nothing that frame.
        if (SeahorseRenderer.getShapeAndPattern(variant).getSecond().equals("plain")) return;
        SeahorseModel<Seahorse> model = getParentModel();
        // This colour stays on the shared model after the call, which is why the overlay layer
        // sets it back to -1 before its own pass.
        model.setColor(seahorse.getPatternColor().getTextureDiffuseColor());
        // The call itself passes -1, opaque white, so the pattern colour is carried only by the
        // model colour set just above.
        renderColoredCutoutModel(model, SeahorseRenderer.getSeahorseTexture(seahorse, "pattern"), poseStack, buffer, packedLight, seahorse, -1);
    }
}
