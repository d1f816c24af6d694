package com.zenrivo.spawn.client.model.entity.fish;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.zenrivo.spawn.server.entity.mob.fish.Seahorse;

import net.minecraft.client.model.geom.ModelPart;

/** The seahorse's model, one for each of the four shapes: a blank placeholder drawn in a tint. */
public class SeahorseModel<T extends Seahorse> extends BlankFishModel<T> {
    public SeahorseModel(ModelPart root) {
        super(root);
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
}
