// Stand-in for Minecraft's Util: the helpers the mod calls.
package net.minecraft;

import java.util.List;

import net.minecraft.util.RandomSource;

public class Util {
    public static <T> T getRandom(List<T> list, RandomSource random) { return list.get(random.nextInt(list.size())); }
}
