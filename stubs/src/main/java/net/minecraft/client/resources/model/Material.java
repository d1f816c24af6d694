// Stand-in for the client's Material: a texture on an atlas. The stand-in has no atlases: the
// texture's buffer is asked for by the texture itself.
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.function.Function;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
    public VertexConsumer buffer(MultiBufferSource buffer, Function<ResourceLocation, RenderType> renderType) {
        return buffer.getBuffer(renderType.apply(texture));
    }
}
