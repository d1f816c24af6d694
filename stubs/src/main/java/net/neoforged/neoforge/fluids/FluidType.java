// Stand-in for NeoForge's FluidType: the shared behaviour of a fluid's source and flowing forms.
package net.neoforged.neoforge.fluids;

public class FluidType {
    private final String name;

    public FluidType(String name) {
        this.name = name;
    }

    @Override public String toString() { return "FluidType[" + name + "]"; }
}
