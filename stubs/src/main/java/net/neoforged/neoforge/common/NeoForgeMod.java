// Stand-in for NeoForge's NeoForgeMod: the fluid types NeoForge adds for the vanilla fluids.
package net.neoforged.neoforge.common;

import net.minecraft.core.Holder;
import net.neoforged.neoforge.fluids.FluidType;

public class NeoForgeMod {
    public static final Holder<FluidType> EMPTY_TYPE = Holder.direct(new FluidType("empty"));
    public static final Holder<FluidType> WATER_TYPE = Holder.direct(new FluidType("water"));
    public static final Holder<FluidType> LAVA_TYPE = Holder.direct(new FluidType("lava"));
}
