// Stand-in for Minecraft's WorldGenLevel: the level that features and structure pieces write into.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
    long getSeed();
}
