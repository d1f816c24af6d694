// Stand-in for Minecraft's MultifaceSpreader: the spreading of a multiface block's faces, which holds
// its block. Nothing here spreads faces, so it holds the block only.
package net.minecraft.world.level.block;

public class MultifaceSpreader {
    private final MultifaceBlock block;

    public MultifaceSpreader(MultifaceBlock block) {
        this.block = block;
    }
}
