/*
 * A small waterloggable block that carries a hamster's saved data through its block entity.
 * Placing the item copies the item's entity data into the block entity. Breaking the block writes
 * that data back onto each dropped stack through saveToItem. Only the server gets a ticker, and it
 * runs DriedHamsterBlockEntity.serverTick.
 */
package com.zenrivo.spawn.server.block;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;
import com.zenrivo.spawn.server.block.entity.DriedHamsterBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A dried-up hamster, which holds the hamster it was (from its item's entity data) and revives it
 * once it is in water.
 */
public class DriedHamsterBlock extends WaterloggableBlock implements EntityBlock {
    /**
     * 6 by 4 by 6 pixels, centred on the block's floor.
     */
    private static final VoxelShape SHAPE = Block.box(5, 0, 5, 11, 4, 11);

    public DriedHamsterBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    /** The item's entity data is the hamster, whole or under "Hamster" as saveToItem writes it. */
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        CustomData data = stack.get(DataComponents.ENTITY_DATA);
        // When the stack has no entity data, or the block entity here is not a
        // DriedHamsterBlockEntity, nothing is stored.
        if (data != null && level.getBlockEntity(pos) instanceof DriedHamsterBlockEntity blockEntity) {
            // copyTag returns a copy, so reading it does not touch the stack's component.
            CompoundTag tag = data.copyTag();
            // Example: a tag of the form {Hamster:{...}} gives the inner compound, and a tag
            // without that key is used whole as the hamster.
            blockEntity.setHamsterData(tag.contains("Hamster") ? tag.getCompound("Hamster") : tag);
        }
    }

    /** The dropped dried hamster keeps the hamster it holds. */
    @Override
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        List<ItemStack> drops = super.getDrops(state, params);
        // Every stack the loot table returns gets saveToItem applied. A table that gives several
        // stacks would copy the same hamster onto each of them. If there is no block entity in the
        // loot parameters, the drops are returned untouched.
        if (params.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof DriedHamsterBlockEntity blockEntity) drops.forEach(blockEntity::saveToItem);
        return drops;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DriedHamsterBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Clients get no ticker, and neither does any other block entity type. The cast inside the
        // lambda therefore only ever sees DRIED_HAMSTER block entities.
        return level.isClientSide() || type != SpawnBlockEntityTypes.DRIED_HAMSTER.get() ? null : (l, pos, s, blockEntity) -> DriedHamsterBlockEntity.serverTick(l, pos, s, (DriedHamsterBlockEntity) blockEntity);
    }
}
