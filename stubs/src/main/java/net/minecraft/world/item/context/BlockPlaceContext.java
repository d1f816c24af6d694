// Stand-in for Minecraft's BlockPlaceContext: where a block item places its block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos relativePos;

    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult());
        BlockPos clicked = context.getClickedPos();
        this.relativePos = context.getLevel().getBlockState(clicked).canBeReplaced() ? clicked : clicked.relative(context.getClickedFace());
    }

    @Override public BlockPos getClickedPos() { return relativePos; }
    public boolean canPlace() { return getLevel().getBlockState(relativePos).canBeReplaced(); }
    public Direction getNearestLookingDirection() { return getPlayer() == null ? Direction.DOWN : Direction.fromYRot(getPlayer().getYRot()); }
    public Direction[] getNearestLookingDirections() { return new Direction[]{getNearestLookingDirection(), Direction.UP, Direction.DOWN}; }
}
