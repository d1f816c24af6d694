/*
 * Binds the blank fish model to the Barracuda type, handing the baked root straight to the parent.
 */
package com.zenrivo.spawn.client.model.entity.fish;

import com.zenrivo.spawn.server.entity.mob.fish.Barracuda;

import net.minecraft.client.model.geom.ModelPart;

/** The barracuda's model: a blank placeholder. */
public class BarracudaModel extends BlankFishModel<Barracuda> {
    public BarracudaModel(ModelPart root) {
        super(root);
    }
}
