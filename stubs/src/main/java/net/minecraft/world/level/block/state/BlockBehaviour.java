// Stand-in for Minecraft's BlockBehaviour: block properties, the overridable block hooks, and the
// state base that forwards to them.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/**
 * Only part of Minecraft's hooks, state queries and properties is kept, and states cache nothing:
 * each query recomputes through the owner block instead of reading a per-state cache as
 * Minecraft's does.
 */
public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final boolean hasCollision;
    protected final boolean isRandomlyTicking;
    protected final SoundType soundType;
    protected final float friction;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
        this.hasCollision = properties.hasCollision;
        this.isRandomlyTicking = properties.isRandomlyTicking;
        this.soundType = properties.soundType;
        this.friction = properties.friction;
    }

    public Properties properties() { return properties; }
    protected abstract Block asBlock();

    protected boolean isRandomlyTicking(BlockState state) { return isRandomlyTicking; }
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { tick(state, level, pos, random); }
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}
    /** On the server, a block replaced by another takes its block entity with it. */
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {}
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
    protected boolean isSignalSource(BlockState state) { return false; }
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
    protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return hasCollision ? state.getShape(level, pos, context) : Shapes.empty(); }
    protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) { return state.canBeReplaced() && (context.getItemInHand().isEmpty() || !context.getItemInHand().is(asBlock().asItem())); }
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION; }
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}
    protected BlockState rotate(BlockState state, Rotation rotation) { return state; }
    protected BlockState mirror(BlockState state, Mirror mirror) { return state; }

    /** The block's drops: what its loot table gives for the state. */
    protected java.util.List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        // Always uses the blocks/<path> table; Minecraft's can take another table from the
        // properties and returns no drops when that table is the empty one.
        LootParams lootParams = params.withParameter(LootContextParams.BLOCK_STATE, state).create();
        return lootParams.getLevel().getServer().reloadableRegistries().getLootTable(getLootTable()).getRandomItems(lootParams);
    }

    /** The block's loot table, blocks/<its path>. */
    public final ResourceKey<LootTable> getLootTable() {
        return ResourceKey.create(Registries.LOOT_TABLE, BuiltInRegistries.BLOCK.getKey(asBlock()).withPrefix("blocks/"));
    }

    // The 1.20.1 names of the hooks, which the older blocks override: the state calls these, and
    // each runs its mapped hook unless overridden.
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { randomTick(state, level, pos, random); }
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) { neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston); }
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return updateShape(state, direction, neighborState, level, pos, neighborPos); }
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return canSurvive(state, level, pos); }
    public FluidState m_5888_(BlockState state) { return getFluidState(state); }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return getShape(state, level, pos, context); }
    public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) { return triggerEvent(state, level, pos, id, param); }
    public boolean m_6864_(BlockState state, BlockPlaceContext context) { return canBeReplaced(state, context); }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return rotate(state, rotation); }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return mirror(state, mirror); }

    /** A player's use of a block: the held item's use first, then the empty-handed use. */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemInteractionResult result = useItemOn(player.getItemInHand(hand), state, level, pos, player, hand, hit);
        if (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) return useWithoutItem(state, level, pos, player, hit);
        return result.result();
    }

    public abstract static class BlockStateBase {
        private final Block owner;
        private final Map<Property<?>, Comparable<?>> values;
        private final StateDefinition<Block, BlockState> definition;

        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
            this.owner = owner;
            this.values = Collections.unmodifiableMap(values);
            this.definition = definition;
        }

        private BlockState self() { return (BlockState) this; }

        public Block getBlock() { return owner; }
        public boolean is(Block block) { return owner == block; }
        public boolean is(TagKey<Block> tag) { return owner.builtInRegistryHolder().is(tag); }
        public boolean m_204336_(TagKey<Block> tag) { return is(tag); }
        public boolean is(Holder<Block> holder) { return holder.value() == owner; }
        public boolean isAir() { return owner.properties().isAir; }
        public Collection<Property<?>> getProperties() { return values.keySet(); }
        public Map<Property<?>, Comparable<?>> getValues() { return values; }
        public <T extends Comparable<T>> boolean hasProperty(Property<T> property) { return values.containsKey(property); }

        public <T extends Comparable<T>> T getValue(Property<T> property) {
            Comparable<?> value = values.get(property);
            if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
            return property.getValueClass().cast(value);
        }

        public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
            Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
            next.put(property, value);
            BlockState state = definition.byValues.get(next);
            if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
            return state;
        }

        public <T extends Comparable<T>> BlockState cycle(Property<T> property) {
            java.util.List<T> possible = property.getPossibleValues();
            int i = possible.indexOf(getValue(property));
            return setValue(property, possible.get((i + 1) % possible.size()));
        }

        public FluidState getFluidState() { return owner.m_5888_(self()); }
        public boolean isRandomlyTicking() { return owner.isRandomlyTicking(self()); }
        public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { owner.m_213898_(self(), level, pos, random); }
        public void tick(ServerLevel level, BlockPos pos, RandomSource random) { owner.tick(self(), level, pos, random); }
        public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean moved) { owner.onPlace(self(), level, pos, oldState, moved); }
        public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moved) { owner.onRemove(self(), level, pos, newState, moved); }
        public java.util.List<ItemStack> getDrops(LootParams.Builder params) { return owner.getDrops(self(), params); }
        public void handleNeighborChanged(Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moved) { owner.m_6861_(self(), level, pos, block, fromPos, moved); }
        public BlockState updateShape(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return owner.m_7417_(self(), direction, neighborState, level, pos, neighborPos); }
        public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.m_7898_(self(), level, pos); }
        public int getSignal(BlockGetter level, BlockPos pos, Direction direction) { return owner.getSignal(self(), level, pos, direction); }
        public int getDirectSignal(BlockGetter level, BlockPos pos, Direction direction) { return owner.getDirectSignal(self(), level, pos, direction); }
        public boolean canBeReplaced() { return owner.properties().replaceable; }
        /** As the game reckons it: a collision shape whose bounds are large or a full block tall. */
        public boolean isSolid() {
            // Unlike Minecraft's, no forceSolidOn or forceSolidOff property can decide the answer,
            // replaceable blocks never count, and the shape is rebuilt on each call with a null
            // level rather than read from a cache.
            VoxelShape shape = getCollisionShape(null, BlockPos.ZERO);
            return !isAir() && !owner.properties().replaceable && !shape.isEmpty() && (shape.bounds().getSize() >= 0.7291666666666666 || shape.bounds().getYsize() >= 1.0);
        }
        /**
         * Minecraft's also excludes the bamboo sapling and tests isSolid; this reads the collision
         * flag instead, so a block with a carpet-thin collision shape blocks motion here but not
         * there.
         */
        public boolean blocksMotion() { return owner != Blocks.COBWEB && owner.properties().hasCollision && !isAir(); }
        public boolean isSolidRender(BlockGetter level, BlockPos pos) {
            // Takes any shape whose bounding box fills the cube, even one with gaps, where
            // Minecraft's needs the occlusion shape itself to be the full block.
            VoxelShape shape = getShape(level, pos);
            return owner.properties().canOcclude && !isAir() && !shape.isEmpty() && shape.bounds().getSize() >= 1.0;
        }
        /**
         * Ignores the direction and requires an occluding full block; Minecraft's checks the
         * support shape of that one face, so a full block that does not occlude, such as glass,
         * has sturdy faces there but none here.
         */
        public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) { return isSolidRender(level, pos); }
        public SoundType getSoundType() { return owner.properties().soundType; }
        public boolean hasBlockEntity() { return owner instanceof net.minecraft.world.level.block.EntityBlock; }
        public VoxelShape getShape(BlockGetter level, BlockPos pos) { return getShape(level, pos, CollisionContext.empty()); }
        public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) { return owner.m_5940_(self(), level, pos, context); }
        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return getCollisionShape(level, pos, CollisionContext.empty()); }
        public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) { return owner.getCollisionShape(self(), level, pos, context); }
        public boolean triggerEvent(Level level, BlockPos pos, int id, int param) { return owner.m_8133_(self(), level, pos, id, param); }
        public boolean canBeReplaced(BlockPlaceContext context) { return owner.m_6864_(self(), context); }
        public void entityInside(Level level, BlockPos pos, Entity entity) { owner.entityInside(self(), level, pos, entity); }
        public <T extends net.minecraft.world.level.block.entity.BlockEntity> net.minecraft.world.level.block.entity.BlockEntityTicker<T> getTicker(Level level, net.minecraft.world.level.block.entity.BlockEntityType<T> type) {
            return owner instanceof net.minecraft.world.level.block.EntityBlock entityBlock ? entityBlock.getTicker(level, self(), type) : null;
        }
        public Block m_60734_() { return getBlock(); }
        public boolean m_60713_(Block block) { return is(block); }
        public <T extends Comparable<T>> T m_61143_(Property<T> property) { return getValue(property); }
        public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) { return setValue(property, value); }
        public <T extends Comparable<T>> boolean m_61138_(Property<T> property) { return hasProperty(property); }
        public Collection<Property<?>> m_61147_() { return getProperties(); }
        public boolean m_280296_() { return isSolid(); }
        public boolean m_60710_(LevelReader level, BlockPos pos) { return canSurvive(level, pos); }
        public boolean m_60795_() { return isAir(); }
        /** Whether the block has a body to stand on (vanilla keeps this private and caches it as legacySolid, which isSolid reads). */
        public boolean calculateSolid() { return isSolid(); }
        public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) { return getSoundType(); }
        public FluidState m_60819_() { return getFluidState(); }
        public boolean m_247087_() { return canBeReplaced(); }

        @Override
        public String toString() {
            StringBuilder out = new StringBuilder("Block{" + owner.builtInRegistryHolder().getRegisteredName() + "}");
            if (!values.isEmpty()) {
                out.append('[');
                values.forEach((p, v) -> out.append(p.getName()).append('=').append(v).append(','));
                out.setCharAt(out.length() - 1, ']');
            }
            return out.toString();
        }
    }

    /**
     * Holds only these settings; Minecraft's also has others, such as requiresCorrectToolForDrops,
     * jump and speed factors and the choice of loot table, which blocks here cannot set.
     */
    public static class Properties {
        boolean hasCollision = true;
        boolean canOcclude = true;
        float explosionResistance;
        float destroyTime;
        boolean isRandomlyTicking;
        boolean replaceable;
        boolean isAir;
        boolean ignitedByLava;
        SoundType soundType = SoundType.STONE;
        MapColor mapColor = MapColor.NONE;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        float friction = 0.6F;

        public static Properties of() { return new Properties(); }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties p = new Properties(), o = block.properties;
            p.hasCollision = o.hasCollision; p.canOcclude = o.canOcclude; p.explosionResistance = o.explosionResistance; p.destroyTime = o.destroyTime;
            p.isRandomlyTicking = o.isRandomlyTicking; p.replaceable = o.replaceable;
            p.isAir = o.isAir; p.ignitedByLava = o.ignitedByLava; p.soundType = o.soundType; p.mapColor = o.mapColor;
            p.lightEmission = o.lightEmission; p.friction = o.friction;
            return p;
        }

        public Properties noCollission() { hasCollision = false; canOcclude = false; return this; }
        public Properties noOcclusion() { canOcclude = false; return this; }
        public Properties strength(float destroy, float resistance) { destroyTime = destroy; explosionResistance = Math.max(0, resistance); return this; }
        public Properties strength(float strength) { return strength(strength, strength); }
        public Properties instabreak() { return strength(0); }
        public Properties randomTicks() { isRandomlyTicking = true; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        public Properties air() { isAir = true; return this; }
        public Properties ignitedByLava() { ignitedByLava = true; return this; }
        public Properties sound(SoundType sound) { soundType = sound; return this; }
        public Properties mapColor(MapColor color) { mapColor = color; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
    }
}
