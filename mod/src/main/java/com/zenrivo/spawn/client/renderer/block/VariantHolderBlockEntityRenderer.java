package com.zenrivo.spawn.client.renderer.block;

import com.zenrivo.spawn.server.block.entity.VariantHolderBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.resources.model.Material;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * A block entity renderer that draws the block entity in the texture of its variant.
 */
public abstract class VariantHolderBlockEntityRenderer<T extends VariantHolderBlockEntity> implements BlockEntityRenderer<T> {
    private static final ResourceLocation BLOCK_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");

    /**
     * The variant's sprite on the block atlas, <ns>:entity/<block>/<subfolder><block>_<variant><extra>;
     * for example a moray crevice of variant spawn:green gives spawn:entity/moray_crevice/moray_crevice_green.
     */
    protected Material getVariantTexture(T blockEntity, String subfolder, String extra) {
        String blockName = BuiltInRegistries.BLOCK.getKey(blockEntity.getBlockState().getBlock()).getPath();
        ResourceLocation variant = blockEntity.getVariant();
        return new Material(BLOCK_ATLAS, ResourceLocation.fromNamespaceAndPath(variant.getNamespace(), "entity/" + blockName + "/" + subfolder + blockName + "_" + variant.getPath() + extra));
    }
}
