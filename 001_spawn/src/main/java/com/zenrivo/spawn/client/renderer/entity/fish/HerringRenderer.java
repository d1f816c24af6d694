/*
 * Client-only renderer for the Herring. It bakes HerringModel from the HERRING layer and casts a
 * 0.2F shadow. When the herring leaves water it lays the model on its side. It takes textures from
 * EntityVariantManager's variant lookup.
 */
package com.zenrivo.spawn.client.renderer.entity.fish;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zenrivo.spawn.client.model.entity.fish.HerringModel;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.server.entity.mob.fish.Herring;
import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class HerringRenderer extends MobRenderer<Herring, HerringModel<Herring>> {

	public HerringRenderer(EntityRendererProvider.Context context) {
		super(context, new HerringModel<>(context.bakeLayer(SpawnEntityModelLayers.HERRING)), 0.2F);
	}

	@Override
	protected void setupRotations(@NotNull Herring herring, @NotNull PoseStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks, float scale) {
		// The parent's rotations must come first; the roll is then applied relative to them.
		super.setupRotations(herring, matrixStack, ageInTicks, rotationYaw, partialTicks, scale);
		if (!herring.isInWater()) {
			// A 90-degree roll about positive Z shows the herring lying flat out of water.
			matrixStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
		}
	}

	@Override
	@NotNull
	public ResourceLocation getTextureLocation(@NotNull Herring entity) {
		// The texture is fetched from the variant manager each time the renderer asks for it.
		return EntityVariantManager.getVariantTexture(entity, "", "");
	}

}
