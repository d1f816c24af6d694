package com.zenrivo.spawn.server.entity.mob.fish;

import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.teallib.api.common.entity.catchable.CustomInventoryRendering;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A small reef fish in one of the blenny variants, which may be drawn in an item's tooltip.
 */
public class Blenny extends VariantFish implements CustomInventoryRendering {
    private boolean renderedInTooltip;

    public Blenny(EntityType<? extends AbstractFish> type, Level level) {
        super(type, level);
    }

    @Override public ItemStack getBucketItemStack() { return new ItemStack(SpawnItems.BLENNY_BUCKET.get()); }

    @Override public boolean renderedInTooltip() { return renderedInTooltip; }
    @Override public void setRenderedInTooltip(boolean rendered) { renderedInTooltip = rendered; }
}
