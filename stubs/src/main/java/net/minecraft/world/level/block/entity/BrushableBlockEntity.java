// Stand-in for Minecraft's BrushableBlockEntity: the loot table and seed a suspicious block is brushed
// for. Ten strokes of a brush, ten ticks apart, roll the table for its item, dust the block off
// (DUSTED) and drop the item on the side brushed, leaving the block it turns into. (The reset of a
// brushing left off, on a scheduled block tick, is not kept: the stand-in schedules no block ticks.)
package net.minecraft.world.level.block.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BrushableBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

public class BrushableBlockEntity extends BlockEntity {
    private int brushCount;
    private long coolDownEndsAtTick;
    private ItemStack item = ItemStack.EMPTY;
    private Direction hitDirection;
    private ResourceKey<LootTable> lootTable;
    private long lootTableSeed;

    public BrushableBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.BRUSHABLE_BLOCK, pos, state);
    }

    public ResourceKey<LootTable> getLootTable() { return lootTable; }
    public long getLootTableSeed() { return lootTableSeed; }

    public void setLootTable(ResourceKey<LootTable> lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    public void m_277049_(ResourceLocation lootTable, long seed) { setLootTable(ResourceKey.create(Registries.LOOT_TABLE, lootTable), seed); }

    /** A stroke at that tick from that side, on the server and past the last stroke's cooldown; true once the block is brushed. */
    public boolean brush(long startTick, Player player, Direction hitDirection) {
        if (this.hitDirection == null) this.hitDirection = hitDirection;
        if (startTick < coolDownEndsAtTick || !(level instanceof ServerLevel)) return false;
        coolDownEndsAtTick = startTick + 10L;
        unpackLootTable(player);
        int before = getCompletionState();
        if (++brushCount >= 10) {
            brushingCompleted(player);
            return true;
        }
        int after = getCompletionState();
        if (before != after) level.setBlock(getBlockPos(), getBlockState().setValue(BlockStateProperties.DUSTED, after), Block.UPDATE_ALL);
        return false;
    }

    /** Rolls the loot table, once, for the item brushed out. */
    public void unpackLootTable(Player player) {
        if (lootTable == null || !(level instanceof ServerLevel server)) return;
        List<ItemStack> items = server.getServer().reloadableRegistries().getLootTable(lootTable).getRandomItems(new LootParams.Builder(server).create(), lootTableSeed);
        item = items.isEmpty() ? ItemStack.EMPTY : items.getFirst();
        lootTable = null;
        setChanged();
    }

    private void brushingCompleted(Player player) {
        dropContent(player);
        Block turnsInto = getBlockState().getBlock() instanceof BrushableBlock brushable ? brushable.getTurnsInto() : Blocks.AIR;
        level.setBlock(worldPosition, turnsInto.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** The item pops out, still, in front of the side brushed. */
    private void dropContent(Player player) {
        unpackLootTable(player);
        if (item.isEmpty()) return;
        float width = EntityType.ITEM.getDimensions().width(), height = EntityType.ITEM.getDimensions().height();
        BlockPos pos = worldPosition.relative(hitDirection != null ? hitDirection : Direction.UP);
        ItemEntity entity = new ItemEntity(level, pos.getX() + 0.5 * (1.0 - width) + width / 2.0, pos.getY() + 0.5 + height / 2.0F, pos.getZ() + 0.5 * (1.0 - width) + width / 2.0, item.split(level.random.nextInt(21) + 10));
        entity.setDeltaMovement(Vec3.ZERO);
        level.addFreshEntity(entity);
        item = ItemStack.EMPTY;
    }

    private int getCompletionState() {
        return brushCount == 0 ? 0 : brushCount < 3 ? 1 : brushCount < 6 ? 2 : 3;
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        lootTable = tag.contains("LootTable") ? ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.parse(tag.getString("LootTable"))) : null;
        lootTableSeed = tag.getLong("LootTableSeed");
        item = lootTable == null && tag.contains("item") ? ItemStack.parse(registries, tag.getCompound("item")).orElse(ItemStack.EMPTY) : ItemStack.EMPTY;
        if (tag.contains("hit_direction")) hitDirection = Direction.values()[tag.getInt("hit_direction")];
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        if (lootTable != null) {
            tag.putString("LootTable", lootTable.location().toString());
            if (lootTableSeed != 0) tag.putLong("LootTableSeed", lootTableSeed);
        } else if (!item.isEmpty()) {
            tag.put("item", item.save(registries));
        }
        if (hitDirection != null) tag.putInt("hit_direction", hitDirection.ordinal());
    }
}
