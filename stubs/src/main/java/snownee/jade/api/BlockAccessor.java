// Stand-in for Jade's BlockAccessor: the block looked at, where it is and its block entity.
package snownee.jade.api;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public record BlockAccessor(Level getLevel, BlockPos getPosition, BlockEntity getBlockEntity) {
}
