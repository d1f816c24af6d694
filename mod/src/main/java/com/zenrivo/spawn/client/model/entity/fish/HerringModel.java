/*
 * Keeps the blank fish model generic over Herring and its subtypes, handing the baked root to the
 * parent.
 */
package com.zenrivo.spawn.client.model.entity.fish;

import com.zenrivo.spawn.server.entity.mob.fish.Herring;

import net.minecraft.client.model.geom.ModelPart;

/** The herring's model: a blank placeholder. */
public class HerringModel<T extends Herring> extends BlankFishModel<T> {
    public HerringModel(ModelPart root) {
        super(root);
    }
}
