// Stand-in for Minecraft's ChestBlockEntity: a chest's block entity, with the name it shows.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity {
    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.CHEST, pos, state);
    }

    public Component getDisplayName() { return Component.translatable("container.chest"); }
    public Component m_5446_() { return getDisplayName(); }
}
