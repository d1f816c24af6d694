/*
 * Client-only renderer that draws a Barracuda with BarracudaModel, baked from the BARRACUDA model
 * layer, and takes its texture from EntityVariantManager's variant lookup for that entity.
 */
package com.zenrivo.spawn.client.renderer.entity.fish;

import com.zenrivo.spawn.client.model.entity.fish.BarracudaModel;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.server.entity.mob.fish.Barracuda;
import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class BarracudaRenderer extends MobRenderer<Barracuda, BarracudaModel> {

	public BarracudaRenderer(EntityRendererProvider.Context ctx) {
		// The 0.5F is MobRenderer's shadow radius, larger than the 0.2F or 0.3F used by the other
		// fish renderers here.
		super(ctx, new BarracudaModel(ctx.bakeLayer(SpawnEntityModelLayers.BARRACUDA)), 0.5F);
	}

	@Override
	@NotNull
	public ResourceLocation getTextureLocation(@NotNull Barracuda entity) {
		// The texture is looked up on every call, so a change of variant shows up on the next
		// frame.
		return EntityVariantManager.getVariantTexture(entity, "", "");
	}
}
