package com.zenrivo.spawn.client.model.entity.fish;

import com.zenrivo.spawn.server.entity.mob.fish.Blenny;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * The blenny's model. Its geometry and swimming motion are art that no file holds: a blank root.
 */
public class BlennyModel<T extends Blenny> extends HierarchicalModel<T> {
    private final ModelPart root;

    public BlennyModel(ModelPart root) {
        this.root = root;
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public ModelPart root() {
        return root;
    }

    /** The layer of the blenny: a blank placeholder. */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(new MeshDefinition(), 32, 32);
    }
}
