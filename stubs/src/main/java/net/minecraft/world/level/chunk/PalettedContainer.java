// Stand-in for Minecraft's PalettedContainer: a cube of values, 4 per side for a section's biomes
// (one per 4x4x4 cell). The stand-in keeps the values themselves, without a palette.
package net.minecraft.world.level.chunk;

import java.util.Arrays;

import net.minecraft.core.IdMap;

public class PalettedContainer<T> implements PalettedContainerRO<T> {
    private final int size;
    private final Object[] values;

    public PalettedContainer(IdMap<T> registry, T value, Strategy strategy) {
        this.size = strategy.size;
        this.values = new Object[size * size * size];
        Arrays.fill(values, value);
    }

    private int index(int x, int y, int z) { return (y * size + z) * size + x; }

    @SuppressWarnings("unchecked")
    @Override public T get(int x, int y, int z) { return (T) values[index(x, y, z)]; }
    public void set(int x, int y, int z, T value) { values[index(x, y, z)] = value; }

    public T getAndSet(int x, int y, int z, T value) {
        T old = get(x, y, z);
        set(x, y, z, value);
        return old;
    }

    public static class Strategy {
        public static final Strategy SECTION_BIOMES = new Strategy(4);
        final int size;

        Strategy(int size) { this.size = size; }
    }
}
