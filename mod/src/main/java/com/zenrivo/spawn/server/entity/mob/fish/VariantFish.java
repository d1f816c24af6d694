package com.zenrivo.spawn.server.entity.mob.fish;

import com.zenrivo.teallib.api.common.entity.variant.JsonVariantHolder;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.Level;

/**
 * A fish in one of its kind's variants from the data, the "common" one until it is given another.
 */
public class VariantFish extends WaterAnimal implements JsonVariantHolder {
    private ResourceLocation variant = getDefaultVariant();

    public VariantFish(EntityType<? extends WaterAnimal> type, Level level) {
        super(type, level);
    }

    @Override public ResourceLocation getVariant() { return variant; }
    @Override public void setVariant(ResourceLocation variant) { this.variant = variant; }
    @Override public ResourceLocation getDefaultVariant() { return ResourceLocation.fromNamespaceAndPath("spawn", "common"); }
}
