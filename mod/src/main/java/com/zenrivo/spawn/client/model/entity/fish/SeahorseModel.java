package com.zenrivo.spawn.client.model.entity.fish;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.spawn.server.entity.mob.fish.Seahorse;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * The seahorse's model. Its geometry and swimming motion are art that no file holds: a blank root.
 */
public class SeahorseModel<T extends Seahorse> extends HierarchicalModel<T> {
    private final ModelPart root;

    public SeahorseModel(ModelPart root) {
        this.root = root;
    }

    /** The tint the next draws take (ARGB), or -1 for none; the renderer and its layers set it. */
    private int color = -1;

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        super.renderToBuffer(poseStack, buffer, packedLight, packedOverlay, this.color);
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public ModelPart root() {
        return root;
    }

    /** The layer of each of the four shapes: a blank placeholder. */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(new MeshDefinition(), 32, 32);
    }
}
