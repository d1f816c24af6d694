/*
 * Client-only renderer for the Bluefish. It bakes BluefishModel from the BLUEFISH layer and gives
 * it a 0.3F shadow. When the fish is out of water it rolls the body onto its side. It reads the
 * texture from EntityVariantManager's variant lookup.
 */
package com.zenrivo.spawn.client.renderer.entity.fish;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zenrivo.spawn.client.model.entity.fish.BluefishModel;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.server.entity.mob.fish.Bluefish;
import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class BluefishRenderer extends MobRenderer<Bluefish, BluefishModel<Bluefish>> {

    public BluefishRenderer(EntityRendererProvider.Context context) {
        super(context, new BluefishModel<>(context.bakeLayer(SpawnEntityModelLayers.BLUEFISH)), 0.3F);
    }

    @Override
    protected void setupRotations(@NotNull Bluefish fish, @NotNull PoseStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks, float scale) {
        // The parent rotations run first, so the roll below is added on top of the fish's yaw.
        super.setupRotations(fish, matrixStack, ageInTicks, rotationYaw, partialTicks, scale);
        if (!fish.isInWater()) {
            // Rolling 90 degrees about positive Z tips the fish sideways, which is how it lies
            // when beached.
            matrixStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
        }
    }

    @Override
    @NotNull
    public ResourceLocation getTextureLocation(@NotNull Bluefish entity) {
        // The texture is resolved per call from the entity, so variant changes need no extra state
        // here.
        return EntityVariantManager.getVariantTexture(entity, "", "");
    }

}
