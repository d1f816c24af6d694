/*
 * Client-only renderer for the Blenny. It bakes BlennyModel from the BLENNY layer and rolls the
 * fish onto its side when it is out of water. For the ordinary opaque, visible body it picks its
 * own cutout render type and leaves every other case to MobRenderer. Textures come from
 * EntityVariantManager's variant lookup.
 */
package com.zenrivo.spawn.client.renderer.entity.fish;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zenrivo.spawn.client.model.entity.fish.BlennyModel;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.server.entity.mob.fish.Blenny;
import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.NeoForgeRenderTypes;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class BlennyRenderer extends MobRenderer<Blenny, BlennyModel<Blenny>> {

    public BlennyRenderer(EntityRendererProvider.Context context) {
        super(context, new BlennyModel<>(context.bakeLayer(SpawnEntityModelLayers.BLENNY)), 0.2F);
    }

    @Override
    protected void setupRotations(@NotNull Blenny fish, @NotNull PoseStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks, float scale) {
        // The standard body rotations are applied first, so the extra roll below acts in the
        // already-turned frame of the fish.
        super.setupRotations(fish, matrixStack, ageInTicks, rotationYaw, partialTicks, scale);
        if (!fish.isInWater()) {
            // A 90-degree turn about the positive Z axis lays the body flat, as for a fish
            // stranded on land.
            matrixStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
        }
    }

    @Override
    protected @Nullable RenderType getRenderType(Blenny livingEntity, boolean bodyVisible, boolean translucent, boolean glowing) {
        // Only this case is overridden; translucent or hidden bodies keep the parent's choice.
        if (!translucent && bodyVisible) {
            // Inside a tooltip the plain entity cutout type is used, and in the world the NeoForge
            // mipmapped cutout type is used.
            if (livingEntity.renderedInTooltip()) {
                return RenderType.entityCutout(this.getTextureLocation(livingEntity));
            }
            return NeoForgeRenderTypes.getEntityCutoutMipped(this.getTextureLocation(livingEntity));
        }
        return super.getRenderType(livingEntity, bodyVisible, translucent, glowing);
    }

    @Override
    @NotNull
    public ResourceLocation getTextureLocation(@NotNull Blenny entity) {
        return EntityVariantManager.getVariantTexture(entity, "", "");
    }

}
