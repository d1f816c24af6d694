/*
 * Keeps the blank fish model generic over Blenny and its subtypes, handing the baked root to the
 * parent.
 */
package com.zenrivo.spawn.client.model.entity.fish;

import com.zenrivo.spawn.server.entity.mob.fish.Blenny;

import net.minecraft.client.model.geom.ModelPart;

/** The blenny's model: a blank placeholder. */
public class BlennyModel<T extends Blenny> extends BlankFishModel<T> {
    public BlennyModel(ModelPart root) {
        super(root);
    }
}
