package com.zenrivo.spawn.client.model.entity.fish;

import com.zenrivo.spawn.server.entity.mob.fish.Barracuda;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

/**
 * The barracuda's model. Its geometry and swimming motion are art that no file holds: a blank root.
 */
public class BarracudaModel extends HierarchicalModel<Barracuda> {
    private final ModelPart root;

    public BarracudaModel(ModelPart root) {
        this.root = root;
    }

    @Override
    public void setupAnim(Barracuda entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}

    @Override
    public ModelPart root() {
        return root;
    }

    /** The layer of the barracuda: a blank placeholder. */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.create(new MeshDefinition(), 32, 32);
    }
}
