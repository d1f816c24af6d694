// Stand-in for Minecraft's PalettedContainerRO: read access to a cube of values in a chunk section.
package net.minecraft.world.level.chunk;

public interface PalettedContainerRO<T> {
    T get(int x, int y, int z);
}
