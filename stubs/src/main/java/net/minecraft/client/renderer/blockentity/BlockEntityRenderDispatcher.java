// Stand-in for the client's BlockEntityRenderDispatcher: the renderer of each block entity type, made
// from its provider when registered, and drawing a block entity in the light of its block.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    public <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        renderers.put(type, provider.create(new BlockEntityRendererProvider.Context(Minecraft.getInstance().getEntityModels())));
    }

    /** Draws the block entity, if its type has a renderer, in the light of its block. */
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer) {
        BlockEntityRenderer<T> renderer = (BlockEntityRenderer<T>) renderers.get(blockEntity.getType());
        if (renderer == null || blockEntity.getLevel() == null) return;
        renderer.render(blockEntity, partialTick, poseStack, buffer, LevelRenderer.getLightColor(blockEntity.getLevel(), blockEntity.getBlockPos()), OverlayTexture.NO_OVERLAY);
    }
}
