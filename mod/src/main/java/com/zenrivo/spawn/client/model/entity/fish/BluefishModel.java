/*
 * Keeps the blank fish model generic over Bluefish and its subtypes, handing the baked root to the
 * parent.
 */
package com.zenrivo.spawn.client.model.entity.fish;

import com.zenrivo.spawn.server.entity.mob.fish.Bluefish;

import net.minecraft.client.model.geom.ModelPart;

/** The bluefish's model: a blank placeholder. */
public class BluefishModel<T extends Bluefish> extends BlankFishModel<T> {
    public BluefishModel(ModelPart root) {
        super(root);
    }
}
