package com.zenrivo.spawn.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zenrivo.spawn.client.model.AntModel;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.server.entity.mob.Ant;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

/**
 * The ant, on the adult or the baby mesh and texture by its age.
 */
public class AntRenderer extends MobRenderer<Ant, AntModel<Ant>> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("spawn", "textures/entity/ant/ant.png");
    private static final ResourceLocation BABY_TEXTURE = ResourceLocation.fromNamespaceAndPath("spawn", "textures/entity/ant/ant_baby.png");
    private final AntModel<Ant> adultModel = this.getModel();
    private final AntModel<Ant> babyModel;

    public AntRenderer(EntityRendererProvider.Context context) {
        super(context, new AntModel<>(context.bakeLayer(SpawnEntityModelLayers.ANT)), 0.3F);
        this.babyModel = new AntModel<>(context.bakeLayer(SpawnEntityModelLayers.ANT_BABY));
    }

    @Override
    public void render(Ant ant, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        this.model = ant.isBaby() ? babyModel : adultModel;
        super.render(ant, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(Ant ant) {
        return ant.isBaby() ? BABY_TEXTURE : TEXTURE;
    }
}
