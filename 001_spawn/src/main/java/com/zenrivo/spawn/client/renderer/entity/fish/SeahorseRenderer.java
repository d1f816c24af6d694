/*
 * Client-only seahorse renderer. Each frame it picks one of four body models from the shape part
 * of the variant id, or of a name-tag override when one exists. It tints that model with a more
 * saturated copy of the seahorse's base dye color and then draws the pattern and overlay layers.
 * Texture paths follow the scheme shape/pattern/layer.png, built by the static helpers that the
 * layers can also call.
 */
package com.zenrivo.spawn.client.renderer.entity.fish;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.datafixers.util.Pair;
import com.zenrivo.spawn.client.model.entity.fish.SeahorseModel;
import com.zenrivo.spawn.client.renderer.entitylayer.fish.SeahorseOverlayLayer;
import com.zenrivo.spawn.client.renderer.entitylayer.fish.SeahorsePatternLayer;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.server.entity.mob.fish.Seahorse;
import com.zenrivo.teallib.api.common.data.entityvariant.EntityVariantManager;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class SeahorseRenderer extends MobRenderer<Seahorse, SeahorseModel<Seahorse>> {
	/**
	 * Field initializers run after super() returns, so getModel() here yields the stout model
	 * passed to the constructor.
	 */
	private final SeahorseModel<Seahorse> modelStout = this.getModel();
	private final SeahorseModel<Seahorse> modelTiny;
	private final SeahorseModel<Seahorse> modelLanky;
	private final SeahorseModel<Seahorse> modelBonky;

	public SeahorseRenderer(EntityRendererProvider.Context context) {
		super(context, new SeahorseModel<>(context.bakeLayer(SpawnEntityModelLayers.SEAHORSE_STOUT)), 0.2F);
		this.modelTiny = new SeahorseModel<>(context.bakeLayer(SpawnEntityModelLayers.SEAHORSE_TINY));
		this.modelLanky = new SeahorseModel<>(context.bakeLayer(SpawnEntityModelLayers.SEAHORSE_LANKY));
		this.modelBonky = new SeahorseModel<>(context.bakeLayer(SpawnEntityModelLayers.SEAHORSE_BONKY));
		// The pattern layer is added before the overlay layer, so the overlay draws on top of it.
		this.addLayer(new SeahorsePatternLayer(this, context.getModelSet()));
		this.addLayer(new SeahorseOverlayLayer(this, context.getModelSet()));
	}

	@Override
	public void render(@NotNull Seahorse seahorse, float entityYaw, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource multiBufferSource, int packedLight) {
		// A name-tag override wins over the seahorse's stored variant, which keeps the body shape
		// in step with getSeahorseTexture.
		ResourceLocation effective = EntityVariantManager.getNameTagOverride(seahorse).map(EntityVariantManager.EntityVariantData::id).orElse(seahorse.getVariant());
		String shape = getShapeAndPattern(effective).getFirst();
		// this.model is swapped before super.render; any shape not listed, such as "stout", falls
		// back to the stout model.
		this.model = switch (shape) {
			case "tiny" -> this.modelTiny;
			case "lanky" -> this.modelLanky;
			case "bonky" -> this.modelBonky;
			default -> this.modelStout;
		};

		int baseColorInt = seahorse.getBaseColor().getTextureDiffuseColor();
		float[] baseColor = new float[]{
				FastColor.ARGB32.red(baseColorInt) / 255.0F,
				FastColor.ARGB32.green(baseColorInt) / 255.0F,
				FastColor.ARGB32.blue(baseColorInt) / 255.0F
		};
		// A boost of 1.25 makes the dye tint more vivid; saturation is capped at 1.
		float[] color = saturateColor(baseColor[0], baseColor[1], baseColor[2], 1.25F);
		this.model.setColor(FastColor.ARGB32.colorFromFloat(1.0F, color[0], color[1], color[2]));

		super.render(seahorse, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight);
		// Resetting to -1 (opaque white, no tint) stops this seahorse's color from leaking into
		// the next model drawn.
		this.model.setColor(-1);
	}

	@Override
	@NotNull
	public ResourceLocation getTextureLocation(@NotNull Seahorse entity) {
		return getSeahorseTexture(entity, "base");
	}

	/**
	 * For example, a variant "ex:lanky/striped" with layer "base" gives
	 * "ex:textures/entity/seahorse/lanky/striped/base.png".
	 */
	public static ResourceLocation getSeahorseTexture(Seahorse entity, String layer) {
		return EntityVariantManager.getNameTagOverride(entity).map(data -> ResourceLocation.fromNamespaceAndPath(data.id().getNamespace(), "textures/entity/seahorse/" + getShapeAndPattern(data.id()).getFirst() + "/" + getShapeAndPattern(data.id()).getSecond() + "/" + layer + ".png")).orElseGet(() ->
				ResourceLocation.fromNamespaceAndPath(entity.getVariant().getNamespace(), "textures/entity/seahorse/" + getShapeAndPattern(entity.getVariant()).getFirst() + "/" + getShapeAndPattern(entity.getVariant()).getSecond() + "/" + layer + ".png"));
	}

	/**
	 * Path segments after the second are ignored, so "tiny" gives ("tiny", "plain") and
	 * "lanky/striped/x" gives ("lanky", "striped").
	 */
	public static Pair<String, String> getShapeAndPattern(ResourceLocation variant) {
		String[] split = variant.getPath().split("/");
		String shape = split.length > 0 ? split[0] : "stout";
		String pattern = split.length > 1 ? split[1] : "plain";
		return new Pair<>(shape, pattern);
	}

	/**
	 * Converts RGB to HSL, scales only the saturation and converts back. For example, (0.8, 0.4,
	 * 0.4) gives l=0.6 and s=0.5, boosted to 0.625, with h=0, and comes back as (0.85, 0.35,
	 * 0.35). A gray has delta 0 and is returned unchanged.
	 */
	public static float[] saturateColor(float r, float g, float b, float saturationBoost) {
		float max = Math.max(r, Math.max(g, b));
		float min = Math.min(r, Math.min(g, b));
		float delta = max - min;

		float l = (max + min) / 2.0F;
		// The divisor is zero only when l is 0 or 1, which for inputs in 0..1 forces delta to 0,
		// and that case is already caught.
		float s = (delta == 0) ? 0 : delta / (1 - Math.abs(2 * l - 1));

		s = Math.min(s * saturationBoost, 1.0f);

		float h;
		if (delta == 0) {
			h = 0;
		} else if (max == r) {
			h = ((g - b) / delta) % 6;
		} else if (max == g) {
			h = ((b - r) / delta) + 2;
		} else {
			h = ((r - g) / delta) + 4;
		}
		h /= 6.0f;
		// Java's % keeps the sign, so when red is largest and g < b the hue is negative. For
		// example, (1, 0, 0.5) gives -0.0833, which is wrapped to 0.9167.
		if (h < 0) h += 1.0f;

		return hslToRgb(h, s, l);
	}

	private static float[] hslToRgb(float h, float s, float l) {
		// c is the chroma, x is the middle component for the sextant, and m lifts all three
		// channels to the right lightness.
		float c = (1 - Math.abs(2 * l - 1)) * s;
		float x = c * (1 - Math.abs((h * 6) % 2 - 1));
		float m = l - c / 2;

		float r1, g1, b1;

		if (h < 1.0 / 6.0) {
			r1 = c;
			g1 = x;
			b1 = 0;
		} else if (h < 2.0 / 6.0) {
			r1 = x;
			g1 = c;
			b1 = 0;
		} else if (h < 3.0 / 6.0) {
			r1 = 0;
			g1 = c;
			b1 = x;
		} else if (h < 4.0 / 6.0) {
			r1 = 0;
			g1 = x;
			b1 = c;
		} else if (h < 5.0 / 6.0) {
			r1 = x;
			g1 = 0;
			b1 = c;
		} else {
			r1 = c;
			g1 = 0;
			b1 = x;
		}

		return new float[]{r1 + m, g1 + m, b1 + m};
	}
}
