// Stand-in for Minecraft's FlowingFluid.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    /**
     * Here falling is ignored, also in getFlowing, whereas Minecraft sets it on the state.
     */
    public FluidState getSource(boolean falling) { return new FluidState(this, 8, true); }
    public FluidState m_76068_(boolean falling) { return getSource(falling); }
    public FluidState getFlowing(int amount, boolean falling) { return new FluidState(this == Fluids.WATER ? Fluids.FLOWING_WATER : this == Fluids.LAVA ? Fluids.FLOWING_LAVA : this, amount, false); }
}
