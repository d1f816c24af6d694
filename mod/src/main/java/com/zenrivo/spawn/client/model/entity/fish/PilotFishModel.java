package com.zenrivo.spawn.client.model.entity.fish;

import com.zenrivo.spawn.server.entity.mob.PilotFish;

import net.minecraft.client.model.geom.ModelPart;

/** The pilot fish's model: a blank placeholder. */
public class PilotFishModel<T extends PilotFish> extends BlankFishModel<T> {
    public PilotFishModel(ModelPart root) {
        super(root);
    }
}
