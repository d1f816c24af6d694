// Stand-in for Minecraft's FluidState: a fluid with its amount, source or flowing.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;

public record FluidState(Fluid getType, int getAmount, boolean isSource) {
    public boolean isEmpty() { return getType == Fluids.EMPTY; }
    public boolean is(Fluid fluid) { return getType == fluid; }
    public boolean m_192917_(Fluid fluid) { return is(fluid); }
    public Fluid m_76152_() { return getType; }

    public boolean is(TagKey<Fluid> tag) {
        if (tag == FluidTags.WATER) return getType == Fluids.WATER || getType == Fluids.FLOWING_WATER;
        if (tag == FluidTags.LAVA) return getType == Fluids.LAVA || getType == Fluids.FLOWING_LAVA;
        return BuiltInRegistries.FLUID.wrapAsHolder(getType).is(tag);
    }

    /**
     * Gives the liquid block's default state whatever the amount, unlike Minecraft, which sets the
     * block's level from the amount and whether it is a source.
     */
    public net.minecraft.world.level.block.state.BlockState createLegacyBlock() {
        if (is(FluidTags.WATER)) return net.minecraft.world.level.block.Blocks.WATER.defaultBlockState();
        if (is(FluidTags.LAVA)) return net.minecraft.world.level.block.Blocks.LAVA.defaultBlockState();
        return net.minecraft.world.level.block.Blocks.AIR.defaultBlockState();
    }

    public float getOwnHeight() { return getAmount / 9.0F; }

    public boolean isSourceOfType(Fluid fluid) { return isSource && getType == fluid; }
    public boolean m_205070_(TagKey<Fluid> tag) { return is(tag); }
    public boolean m_76178_() { return isEmpty(); }
}
