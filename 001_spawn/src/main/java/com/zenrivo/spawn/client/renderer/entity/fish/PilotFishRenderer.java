/*
 * Client-only renderer for the PilotFish. It bakes PilotFishModel from the PILOT_FISH layer and
 * rolls the fish onto its side out of water. Unlike the other fish renderers here, it resolves
 * textures through this mod's AnimalVariantManager, not EntityVariantManager.
 */
package com.zenrivo.spawn.client.renderer.entity.fish;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zenrivo.spawn.client.model.entity.fish.PilotFishModel;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.server.data.AnimalVariantManager;
import com.zenrivo.spawn.server.entity.mob.PilotFish;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class PilotFishRenderer extends MobRenderer<PilotFish, PilotFishModel<PilotFish>> {


	public PilotFishRenderer(EntityRendererProvider.Context context) {
		super(context, new PilotFishModel<>(context.bakeLayer(SpawnEntityModelLayers.PILOT_FISH)), 0.2F);
	}

	@Override
	protected void setupRotations(@NotNull PilotFish fish, @NotNull PoseStack matrixStack, float ageInTicks, float rotationYaw, float partialTicks, float scale) {
		// The parent's rotations are applied before the extra roll, so the roll follows the fish's
		// heading.
		super.setupRotations(fish, matrixStack, ageInTicks, rotationYaw, partialTicks, scale);
		if (!fish.isInWater()) {
			// 90 degrees about positive Z lays the fish on its flank when it is not in water.
			matrixStack.mulPose(Axis.ZP.rotationDegrees(90.0F));
		}
	}

	@Override
	@NotNull
	public ResourceLocation getTextureLocation(@NotNull PilotFish entity) {
		// The texture lookup goes to AnimalVariantManager from the server data package.
		return AnimalVariantManager.getVariantTexture(entity, "", "");
	}

}
