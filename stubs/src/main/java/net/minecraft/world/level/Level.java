// Stand-in for Minecraft's Level: the blocks, block entities and entities of one dimension, kept
// in memory. Unset positions read as air. The 1.20.1 names the older code calls sit beside the
// mapped ones.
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
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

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
    @Override public Holder<Biome> getBiome(BlockPos pos) { return biome; }
    public void setBiome(Holder<Biome> biome) { this.biome = biome; }
    public int m_151558_() { return getMaxBuildHeight(); }
    public int m_141937_() { return getMinBuildHeight(); }
    public long getGameTime() { return gameTime; }
    public long getDayTime() { return dayTime; }
    public void setDayTime(long time) { dayTime = time; }

    @Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos.asLong(), Blocks.AIR.defaultBlockState()); }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (isOutsideBuildHeight(pos)) return false;
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos.asLong());
        else blocks.put(pos.asLong(), state);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos.asLong()); }
    public void setBlockEntity(BlockEntity blockEntity) { blockEntities.put(blockEntity.getBlockPos().asLong(), blockEntity); }
    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos.asLong()); }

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

    /** Advances the level clock and ticks every entity once, passengers through their vehicle's rideTick. */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : new ArrayList<>(entities.values())) {
            if (entity.isRemoved() || entity.isPassenger()) continue;
            entity.setOldPosAndRot();
            entity.m_8119_();
            for (Entity passenger : entity.getPassengers()) tickPassenger(entity, passenger);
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

    // Rules, difficulty, day, collisions, events and lookups the mobs need.
    private final GameRules gameRules = new GameRules();
    private net.minecraft.world.Difficulty difficulty = net.minecraft.world.Difficulty.EASY;
    private net.minecraft.world.damagesource.DamageSources damageSources;

    public GameRules getGameRules() { return gameRules; }
    public net.minecraft.world.Difficulty getDifficulty() { return difficulty; }
    public void setDifficulty(net.minecraft.world.Difficulty difficulty) { this.difficulty = difficulty; }
    public net.minecraft.world.DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new net.minecraft.world.DifficultyInstance(difficulty, dayTime, 0L, 1.0F); }
    public net.minecraft.world.damagesource.DamageSources damageSources() { if (damageSources == null) damageSources = new net.minecraft.world.damagesource.DamageSources(registryAccess); return damageSources; }
    public boolean isDay() { long time = dayTime % 24000L; return time < 13000L || time >= 23000L; }
    public BlockState m_8055_(BlockPos pos) { return getBlockState(pos); }
    public net.minecraft.world.level.material.FluidState m_6425_(BlockPos pos) { return getFluidState(pos); }
    public int m_45517_(LightLayer layer, BlockPos pos) { return getBrightness(layer, pos); }
    public void broadcastEntityEvent(Entity entity, byte event) {}
    public void gameEvent(Holder<net.minecraft.world.level.gameevent.GameEvent> event, BlockPos pos, net.minecraft.world.level.gameevent.GameEvent.Context context) {}

    public Player getPlayerByUUID(java.util.UUID uuid) {
        for (Player player : players()) if (player.getUUID().equals(uuid)) return player;
        return null;
    }

    /** No block with collision (a full cube in the stand-in) overlaps the box. */
    public boolean noCollision(AABB box) {
        for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ), BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            if (getBlockState(p).blocksMotion() && new AABB(p).intersects(box)) return false;
        }
        return true;
    }

    public boolean noCollision(Entity entity, AABB box) { return noCollision(box); }

    /** Walks the ray in small steps to the first block with collision. */
    public net.minecraft.world.phys.BlockHitResult clip(ClipContext context) {
        net.minecraft.world.phys.Vec3 from = context.getFrom(), dir = context.getTo().subtract(from);
        int steps = (int) Math.ceil(dir.length() * 8);
        for (int i = 1; i <= steps; i++) {
            net.minecraft.world.phys.Vec3 at = from.add(dir.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(at);
            if (getBlockState(pos).blocksMotion()) {
                net.minecraft.world.phys.Vec3 prev = from.add(dir.scale((double) (i - 1) / steps));
                net.minecraft.core.Direction face = net.minecraft.core.Direction.UP;
                for (net.minecraft.core.Direction d : net.minecraft.core.Direction.values()) if (pos.relative(d).equals(BlockPos.containing(prev))) face = d;
                return new net.minecraft.world.phys.BlockHitResult(prev, face, pos, false);
            }
        }
        return net.minecraft.world.phys.BlockHitResult.miss(context.getTo(), net.minecraft.core.Direction.UP, BlockPos.containing(context.getTo()));
    }

    public net.minecraft.world.phys.BlockHitResult m_45547_(ClipContext context) { return clip(context); }
}
