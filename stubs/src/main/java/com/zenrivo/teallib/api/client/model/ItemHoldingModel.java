// Stand-in for the helper library's ItemHoldingModel: a model that holds an entity's equipped item at
// a part, reached through the part's parents.
package com.zenrivo.teallib.api.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public interface ItemHoldingModel {
    List<ItemHoldingPart> getItemHoldingParts(LivingEntity entity);

    record ItemHoldingPart(ModelPart part, List<ModelPart> parents, EquipmentSlot slot) {}
}
