package com.zenrivo.spawn.client.model.entity.fish;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

/**
 * A fish model whose geometry and swimming motion are art that no file holds: a blank root. Each
 * fish's model, named by its renderer, is one of these.
 */
public class BlankFishModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;

    public BlankFishModel(ModelPart root) {
        this.root = root;
    }

    @Override
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public ModelPart root() {
        return root;
    }

    /** The fish's layer: a blank placeholder. */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(new MeshDefinition(), 32, 32);
    }
}
