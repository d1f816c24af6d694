// Stand-in for Minecraft's DimensionType: what kind of dimension a level is.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean natural) {
    public static final DimensionType OVERWORLD = new DimensionType(true);
}
