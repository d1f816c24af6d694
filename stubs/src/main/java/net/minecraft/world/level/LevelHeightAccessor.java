// Stand-in for Minecraft's LevelHeightAccessor: the lowest block and the height of a level.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int getMinBuildHeight();
    int getHeight();
}
