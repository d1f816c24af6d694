// Stand-in for Minecraft's Level: the blocks, block entities and entities of one dimension, kept
// in memory. Unset positions read as air. A chunk, once made, keeps the biomes of its cells; elsewhere
// the level has one biome. Setting a block updates its neighbours and their shapes and places block
// entities (the old block's onRemove removes its own); a tick runs block events, random ticks,
// entities and block entity tickers.
// The 1.20.1 names the older code calls sit beside the mapped ones.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public abstract class Level implements LevelAccessor {
    public final RandomSource random = RandomSource.create();
    public final RandomSource f_46441_ = random;
    public final boolean isClientSide;
    public final boolean f_46443_;
    private final RegistryAccess registryAccess;
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new HashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private Holder<Biome> biome = Holder.direct(new Biome());
    private long gameTime;
    private long dayTime;

    protected Level(boolean isClientSide, RegistryAccess registryAccess) {
        this.isClientSide = isClientSide;
        this.f_46443_ = isClientSide;
        this.registryAccess = registryAccess;
    }

    @Override public boolean isClientSide() { return isClientSide; }
    @Override public RegistryAccess registryAccess() { return registryAccess; }
    @Override public RandomSource getRandom() { return random; }
    @Override public Holder<Biome> getBiome(BlockPos pos) { LevelChunk chunk = chunks.get(ChunkPos.asLong(pos.getX() >> 4, pos.getZ() >> 4)); return chunk == null || isOutsideBuildHeight(pos) ? biome : chunk.getNoiseBiome(pos.getX(), pos.getY(), pos.getZ()); }
    public void setBiome(Holder<Biome> biome) { this.biome = biome; }
    public int m_151558_() { return getMaxBuildHeight(); }
    public int m_141937_() { return getMinBuildHeight(); }
    public long getGameTime() { return gameTime; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }
    /**
     * Every level reports the overworld type here, whatever dimension it stands for, unlike
     * Minecraft, where each dimension has its own type.
     */
    public DimensionType dimensionType() { return DimensionType.OVERWORLD; }

    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos.asLong(), Blocks.AIR.defaultBlockState()); }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos) || shapeUpdateDepth > 512) return false;
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos.asLong());
        else blocks.put(pos.asLong(), state);
        // The server leaves the old block entity to the old block's onRemove; the client drops it itself.
        if (!isClientSide) old.onRemove(this, pos, state, false);
        else if ((!old.is(state.getBlock()) || !state.hasBlockEntity()) && old.hasBlockEntity()) removeBlockEntity(pos);
        BlockEntity blockEntity = state.hasBlockEntity() ? getBlockEntity(pos) : null;
        if (blockEntity != null) {
            blockEntity.setBlockState(state);
            updateTicker(blockEntity);
        } else if (state.hasBlockEntity()) {
            BlockEntity created = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
            if (created != null) setBlockEntity(created);
        }
        if (!isClientSide) state.onPlace(this, pos, old, false);
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) updateNeighborsAt(pos, old.getBlock());
        if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0) {
            shapeUpdateDepth++;
            try {
                for (Direction direction : Direction.values()) {
                    BlockPos neighborPos = pos.relative(direction);
                    BlockState neighbor = getBlockState(neighborPos);
                    Block.updateOrDestroy(neighbor, neighbor.updateShape(direction.getOpposite(), state, this, neighborPos, pos), this, neighborPos, flags & -34);
                }
            } finally {
                shapeUpdateDepth--;
            }
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos.asLong()); }
    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntity.clearRemoved();
        BlockEntity old = blockEntities.put(blockEntity.getBlockPos().asLong(), blockEntity);
        if (old != null && old != blockEntity) old.setRemoved();
        updateTicker(blockEntity);
        blockEntity.onLoad();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity old = blockEntities.remove(pos.asLong());
        tickers.remove(pos.asLong());
        if (old != null) old.setRemoved();
    }

    /**
     * Always returns true and replaces any entity with the same id, whereas Minecraft's server
     * refuses an entity whose UUID is already in the level.
     */
    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.put(entity.getId(), entity);
        return true;
    }

    public void onEntityRemoved(Entity entity) { entities.remove(entity.getId()); }
    public Entity getEntity(int id) { return entities.get(id); }
    public Iterable<Entity> getAllEntities() { return new ArrayList<>(entities.values()); }

    public List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities.values()) if (e != except && area.intersects(e.getBoundingBox()) && filter.test(e)) out.add(e);
        return out;
    }

    public List<Entity> getEntities(Entity except, AABB area) { return getEntities(except, area, e -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities.values()) if (type.isInstance(e) && area.intersects(e.getBoundingBox()) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) { return getEntitiesOfClass(type, area, e -> true); }
    public abstract List<? extends Player> players();

    public abstract void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch);

    @Override
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {}
    @Override public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {}
    public void addAlwaysVisibleParticle(ParticleOptions particle, boolean ignoreRange, double x, double y, double z, double dx, double dy, double dz) {}

    /**
     * Advances the level clock, then on the server runs the queued block events and the random
     * ticks (three a tick in each 16-block cube, so 3/4096 a block), then ticks every entity (and
     * the blocks it is inside; passengers through their vehicle's rideTick) and every block entity
     * ticker.
     */
    public void tick() {
        gameTime++;
        dayTime++;
        if (!isClientSide) {
            // Events queued while these run wait for the next tick, whereas Minecraft's server
            // keeps draining its queue within the same tick until it is empty.
            List<BlockEvent> events = new ArrayList<>(blockEvents);
            blockEvents.clear();
            for (BlockEvent e : events) if (getBlockState(e.pos()).is(e.block())) getBlockState(e.pos()).triggerEvent(this, e.pos(), e.id(), e.param());
            for (Map.Entry<Long, BlockState> entry : new ArrayList<>(blocks.entrySet())) {
                // The rate is fixed at three per 16-block cube; there is no randomTickSpeed game
                // rule to change it as in Minecraft, and fluids get no random ticks of their own.
                if (this instanceof net.minecraft.server.level.ServerLevel server && entry.getValue().isRandomlyTicking() && random.nextInt(4096) < 3 && getBlockState(BlockPos.of(entry.getKey())) == entry.getValue()) {
                    entry.getValue().randomTick(server, BlockPos.of(entry.getKey()), random);
                }
            }
        }
        for (Entity entity : new ArrayList<>(entities.values())) {
            if (entity.isRemoved() || entity.isPassenger()) continue;
            entity.setOldPosAndRot();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity));
            entity.m_8119_();
            NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
            for (Entity passenger : entity.getPassengers()) tickPassenger(entity, passenger);
            AABB box = entity.getBoundingBox().deflate(1.0E-7);
            for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
                if (!entity.isRemoved()) getBlockState(pos).entityInside(this, pos, entity);
            }
        }
        for (Map.Entry<Long, BlockEntityTicker<BlockEntity>> entry : new ArrayList<>(tickers.entrySet())) {
            BlockEntity blockEntity = blockEntities.get(entry.getKey());
            if (blockEntity != null && !blockEntity.isRemoved() && tickers.get(entry.getKey()) == entry.getValue()) {
                entry.getValue().tick(this, blockEntity.getBlockPos(), blockEntity.getBlockState(), blockEntity);
            }
        }
    }

    private void tickPassenger(Entity vehicle, Entity passenger) {
        if (passenger.isRemoved() || passenger.getVehicle() != vehicle) {
            passenger.stopRiding();
            return;
        }
        passenger.setOldPosAndRot();
        passenger.rideTick();
        for (Entity next : passenger.getPassengers()) tickPassenger(passenger, next);
    }

    @SuppressWarnings("unchecked")
    private void updateTicker(BlockEntity blockEntity) {
        BlockEntityTicker<BlockEntity> ticker = blockEntity.getBlockState().getTicker(this, (BlockEntityType<BlockEntity>) blockEntity.getType());
        if (ticker != null) tickers.put(blockEntity.getBlockPos().asLong(), ticker);
        else tickers.remove(blockEntity.getBlockPos().asLong());
    }

    private record BlockEvent(BlockPos pos, Block block, int id, int param) {}
    private final List<BlockEvent> blockEvents = new ArrayList<>();
    private final Map<Long, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    private int shapeUpdateDepth;

    /** Queues a block event, which runs the block's triggerEvent at the start of the next tick. */
    public void blockEvent(BlockPos pos, Block block, int id, int param) { if (!isClientSide) blockEvents.add(new BlockEvent(pos.immutable(), block, id, param)); }
    public void m_7696_(BlockPos pos, Block block, int id, int param) { blockEvent(pos, block, id, param); }

    /** Tells the six neighbours that the block at pos changed. */
    public void updateNeighborsAt(BlockPos pos, Block block) {
        for (Direction direction : Direction.values()) {
            BlockPos neighborPos = pos.relative(direction);
            getBlockState(neighborPos).handleNeighborChanged(this, neighborPos, block, pos, false);
        }
    }

    /** Breaks the block, leaving its fluid, and drops it as an item when asked. */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        if (dropBlock) Block.dropResources(state, this, pos, state.hasBlockEntity() ? getBlockEntity(pos) : null);
        return setBlock(pos, state.getFluidState().createLegacyBlock(), Block.UPDATE_ALL);
    }

    /** The redstone signal the block at pos sends towards direction; a full block carries the strong power it receives. */
    public int getSignal(BlockPos pos, Direction direction) {
        BlockState state = getBlockState(pos);
        int signal = state.getSignal(this, pos, direction);
        // Chooses conducting blocks by isSolidRender, where Minecraft asks whether the block is a
        // redstone conductor.
        return state.isSolidRender(this, pos) ? Math.max(signal, getDirectSignalTo(pos)) : signal;
    }

    public int getDirectSignalTo(BlockPos pos) {
        int signal = 0;
        for (Direction direction : Direction.values()) signal = Math.max(signal, getBlockState(pos.relative(direction)).getDirectSignal(this, pos.relative(direction), direction));
        return signal;
    }

    public int getBestNeighborSignal(BlockPos pos) {
        int signal = 0;
        for (Direction direction : Direction.values()) signal = Math.max(signal, getSignal(pos.relative(direction), direction));
        return signal;
    }

    public int m_277086_(BlockPos pos) { return getBestNeighborSignal(pos); }
    public boolean hasNeighborSignal(BlockPos pos) { return getBestNeighborSignal(pos) > 0; }

    /** Sky light only: 15 where nothing solid stands above, else 0. */
    public int getMaxLocalRawBrightness(BlockPos pos) { return canSeeSky(pos) ? 15 : 0; }
    public int m_46803_(BlockPos pos) { return getMaxLocalRawBrightness(pos); }

    public boolean isLoaded(BlockPos pos) { return !isOutsideBuildHeight(pos); }
    public boolean isAreaLoaded(BlockPos pos, int radius) { return true; }
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source) { playSound(player, pos, sound, source, 1.0F, 1.0F); }
    public void m_247517_(Player player, BlockPos pos, SoundEvent sound, SoundSource source) { playSound(player, pos, sound, source); }
    /**
     * Game events are dropped here, while Minecraft's server passes them to the listeners in
     * range.
     */
    public void gameEvent(Holder<GameEvent> event, BlockPos pos, GameEvent.Context context) {}
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) { gameEvent(Holder.direct(event), pos, context); }

    /** The first block collision shape on the segment, or a miss. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), to = context.getTo();
        // A miss always faces UP here, unlike Minecraft, which faces it back along the ray.
        BlockHitResult best = BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to));
        double bestT = 2;
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(from), BlockPos.containing(to))) {
            double[] hit = getBlockState(pos).getCollisionShape(this, pos).clip(from, to, pos);
            if (hit != null && hit[0] < bestT) {
                bestT = hit[0];
                best = new BlockHitResult(from.add(to.subtract(from).scale(bestT)), Direction.values()[(int) hit[1]], pos.immutable(), false);
            }
        }
        return best;
    }

    /** The level is kept whole in memory: every column is loaded. */
    public boolean hasChunkAt(int x, int z) { return true; }
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    private final GameRules gameRules = new GameRules();

    /** The chunk, made on first use with the level's biome in every cell. */
    @Override
    public LevelChunk getChunk(int x, int z) {
        return chunks.computeIfAbsent(ChunkPos.asLong(x, z), k -> new LevelChunk(new ChunkPos(x, z), this, registryAccess.registryOrThrow(Registries.BIOME), biome));
    }

    public GameRules getGameRules() { return gameRules; }

    // Difficulty, day, damage, entity events and lookups the mobs need.
    private net.minecraft.world.Difficulty difficulty = net.minecraft.world.Difficulty.EASY;
    private net.minecraft.world.damagesource.DamageSources damageSources;

    public net.minecraft.world.Difficulty getDifficulty() { return difficulty; }
    public void setDifficulty(net.minecraft.world.Difficulty difficulty) { this.difficulty = difficulty; }
    /**
     * Inhabited time is always 0 and moon brightness 1, whereas Minecraft reads the chunk's
     * inhabited time and the moon phase.
     */
    public net.minecraft.world.DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new net.minecraft.world.DifficultyInstance(difficulty, dayTime, 0L, 1.0F); }
    public net.minecraft.world.damagesource.DamageSources damageSources() { if (damageSources == null) damageSources = new net.minecraft.world.damagesource.DamageSources(registryAccess); return damageSources; }
    /**
     * Day is a fixed window of dayTime here, unlike Minecraft, which tests how dark the sky is, so
     * rain and thunder can also make it night there.
     */
    public boolean isDay() { long time = dayTime % 24000L; return time < 13000L || time >= 23000L; }
    public BlockState m_8055_(BlockPos pos) { return getBlockState(pos); }
    public net.minecraft.world.level.material.FluidState m_6425_(BlockPos pos) { return getFluidState(pos); }
    public int m_45517_(LightLayer layer, BlockPos pos) { return getBrightness(layer, pos); }
    public void broadcastEntityEvent(Entity entity, byte event) {}

    public Player getPlayerByUUID(java.util.UUID uuid) {
        for (Player player : players()) if (player.getUUID().equals(uuid)) return player;
        return null;
    }

    public BlockHitResult m_45547_(ClipContext context) { return clip(context); }

    /** The block entities in the level (the client draws them each frame). */
    public java.util.Collection<BlockEntity> blockEntities() { return blockEntities.values(); }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) { return getEntitiesOfClass(type, area); }
    public RegistryAccess m_9598_() { return registryAccess(); }
}
