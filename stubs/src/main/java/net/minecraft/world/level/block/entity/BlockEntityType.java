// Stand-in for Minecraft's BlockEntityType: makes a kind of block entity for the blocks it is valid for.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    /**
     * Valid only for suspicious sand here; Minecraft's type also covers suspicious gravel.
     */
    public static final BlockEntityType<BrushableBlockEntity> BRUSHABLE_BLOCK = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.BLOCK_ENTITY_TYPE, "brushable_block",
            Builder.of(BrushableBlockEntity::new, net.minecraft.world.level.block.Blocks.SUSPICIOUS_SAND).build(null));
    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;

    BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }
    public boolean isValid(BlockState state) { return validBlocks.contains(state.getBlock()); }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        /**
         * Set.of throws on a block given twice, where Minecraft's builder collects the blocks into
         * a set that drops repeats.
         */
        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... blocks) { return new Builder<>(factory, Set.of(blocks)); }
        public BlockEntityType<T> build(com.mojang.datafixers.types.Type<?> type) { return new BlockEntityType<>(factory, validBlocks); }
    }

    public static final BlockEntityType<ChestBlockEntity> CHEST = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.BLOCK_ENTITY_TYPE, "chest",
            Builder.of(ChestBlockEntity::new, net.minecraft.world.level.block.Blocks.CHEST).build(null));
}
