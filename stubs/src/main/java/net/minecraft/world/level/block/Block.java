// Stand-in for Minecraft's Block: a block type, its states and its item form.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int UPDATE_NEIGHBORS = 1;
    public static final int UPDATE_CLIENTS = 2;
    public static final int UPDATE_INVISIBLE = 4;
    public static final int UPDATE_IMMEDIATE = 8;
    public static final int UPDATE_KNOWN_SHAPE = 16;
    public static final int UPDATE_ALL = 3;
    public static final int UPDATE_ALL_IMMEDIATE = 11;
    static final Map<Block, Item> ITEMS = new HashMap<>();

    protected final StateDefinition<Block, BlockState> stateDefinition;
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;

    /** The codec a block type is known by; a block whose class takes no more than its properties has the plain one. */
    protected com.mojang.serialization.MapCodec<? extends Block> codec() { return simpleCodec(Block::new); }

    protected static <B extends Block> com.mojang.serialization.MapCodec<B> simpleCodec(java.util.function.Function<Properties, B> factory) {
        // This stub's codec reads nothing from the data and builds each block from default
        // properties; Minecraft's codec reads the block's properties from the data.
        return com.mojang.serialization.MapCodec.unit(() -> factory.apply(Properties.of()));
    }

    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.stateDefinition = builder.create();
        this.f_49792_ = stateDefinition;
        registerDefaultState(stateDefinition.any());
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void registerDefaultState(BlockState state) { this.defaultBlockState = state; }
    public final BlockState defaultBlockState() { return defaultBlockState; }
    public final BlockState m_49966_() { return defaultBlockState(); }
    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
    @Override protected Block asBlock() { return this; }

    public static void registerItem(Block block, Item item) { ITEMS.put(block, item); }
    @Override public Item asItem() { return ITEMS.getOrDefault(this, Items.AIR); }

    public static Block byItem(Item item) {
        return item instanceof net.minecraft.world.item.BlockItem blockItem ? blockItem.getBlock() : Blocks.AIR;
    }

    public Holder<Block> builtInRegistryHolder() { return BuiltInRegistries.BLOCK.wrapAsHolder(this); }
    public String getDescriptionId() { return BuiltInRegistries.BLOCK.getKey(this).toLanguageKey("block"); }
    public MutableComponent getName() { return Component.translatable(getDescriptionId()); }

    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {}
    public float getFriction() { return friction; }

    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.box(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return box(x1, y1, z1, x2, y2, z2); }
    protected final void m_49959_(BlockState state) { registerDefaultState(state); }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { createBlockStateDefinition(builder); }
    public BlockState m_5573_(BlockPlaceContext context) { return getStateForPlacement(context); }
    public Item m_5456_() { return asItem(); }

    /** Drops a stack as an item entity at the block, on the server. */
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (level.isClientSide() || stack.isEmpty()) return;
        // The item appears at the exact centre of the block, and the block-drops game rule is not
        // checked; Minecraft shifts it randomly by up to a quarter block and skips the drop when
        // that rule is off.
        level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
    }

    /** What the block at pos drops when broken, rolled from its loot table with its block entity. */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        // Only the block entity goes into the loot roll here; Minecraft also passes the block's
        // centre as the origin and an empty stack as the tool.
        return state.getDrops(new LootParams.Builder(level).withOptionalParameter(LootContextParams.BLOCK_ENTITY, blockEntity));
    }

    /** Drops what the block's loot table gives, on the server. */
    public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos, BlockEntity blockEntity) {
        // Minecraft then also calls the state's after-break hook on the server, which can drop
        // experience; this stub does not.
        if (level instanceof ServerLevel server) getDrops(state, server, pos, blockEntity).forEach(stack -> popResource(server, pos, stack));
    }

    /** Replaces a state by what a shape update made of it, destroying the block when that is air. */
    public static void updateOrDestroy(BlockState old, BlockState state, LevelAccessor level, BlockPos pos, int flags) {
        if (state == old) return;
        // Minecraft destroys the block through any level accessor, but only on the server; this
        // stub destroys it only when the accessor is a Level, on client or server, and otherwise
        // just sets the air state.
        if (state.isAir() && level instanceof Level l) l.destroyBlock(pos, (flags & 32) == 0);
        else level.setBlock(pos, state, flags & ~32);
    }

    @Override public String toString() { return "Block{" + builtInRegistryHolder().getRegisteredName() + "}"; }
}
