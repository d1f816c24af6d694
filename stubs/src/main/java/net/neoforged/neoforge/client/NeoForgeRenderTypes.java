// Stand-in for NeoForge's NeoForgeRenderTypes: its extra render types.
package net.neoforged.neoforge.client;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class NeoForgeRenderTypes {
    public static RenderType getEntityCutoutMipped(ResourceLocation texture) { return new RenderType("entity_cutout_mipped", texture); }
}
