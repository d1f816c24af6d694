// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

public abstract class Fluid {
    public FluidState defaultFluidState() { return new FluidState(this, 0, false); }
    /**
     * In this stub lava waits 30 ticks in every level, whereas Minecraft uses 10 in ultrawarm
     * dimensions.
     */
    public int getTickDelay(net.minecraft.world.level.LevelReader level) { return family() == Fluids.LAVA ? 30 : 5; }
    public int m_6718_(net.minecraft.world.level.LevelReader level) { return getTickDelay(level); }

    public boolean isSame(Fluid other) {
        return other == this || family() != null && family() == other.family();
    }

    public net.neoforged.neoforge.fluids.FluidType getFluidType() {
        if (family() == Fluids.WATER) return net.neoforged.neoforge.common.NeoForgeMod.WATER_TYPE.value();
        if (family() == Fluids.LAVA) return net.neoforged.neoforge.common.NeoForgeMod.LAVA_TYPE.value();
        return net.neoforged.neoforge.common.NeoForgeMod.EMPTY_TYPE.value();
    }

    private Fluid family() {
        if (this == Fluids.WATER || this == Fluids.FLOWING_WATER) return Fluids.WATER;
        if (this == Fluids.LAVA || this == Fluids.FLOWING_LAVA) return Fluids.LAVA;
        return null;
    }
}
