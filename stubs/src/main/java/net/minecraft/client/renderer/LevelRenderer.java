// Stand-in for the client's LevelRenderer: the packed light a block is drawn in.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.LightLayer;

public class LevelRenderer {
    /** Sky light in the high half, block light in the low half, each times 16. */
    public static int getLightColor(LevelReader level, BlockPos pos) {
        return level.getBrightness(LightLayer.SKY, pos) << 20 | level.getBrightness(LightLayer.BLOCK, pos) << 4;
    }
}
