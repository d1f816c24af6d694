/*
 * Picks one island chunk per world seed by seeded random placement followed by a ring search over
 * sampled biomes, keeps it as level saved data, and repairs islands loaded from older saves a
 * little at a time. getOrCreate loads the chunk or searches for it and caches it by seed, then
 * either marks the data current or queues a repair job. tickRepair moves that job through VERIFY,
 * TERRAIN, FEATURES and FINISH, one step per call, and saves the stage and index as it goes. The
 * two static maps keyed by seed hold session state that clearSessionCache empties. Each repair
 * step waits under a region ticket until a 3x3 chunk window is loaded.
 */
package com.zenrivo.spawn.server.data;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.registry.SpawnBiomes;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.level.structure.DodoIslandStructure;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.QuartPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.BuiltinStructureSets;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DodoIslandSavedData extends SavedData {
    private static final String FILE_NAME = "dodo_island";
    /**
     * Distance in blocks from the world origin: the start point lies between MIN_RADIUS and
     * MAX_RADIUS.
     */
    private static final int MIN_RADIUS = 7000;
    private static final int MAX_RADIUS = 12000;
    /**
     * Added to the world seed so the placement random differs from other seed-driven randoms.
     */
    public static final int DODO_SALT = 123456789;
    /**
     * Chunk range passed to hasStructureChunkInRange: candidates with a monument chunk this close
     * are rejected.
     */
    private static final int MONUMENT_AVOID_RADIUS = 8;

    /**
     * Saved data whose repairVersion is below this needs repair; completeRepair stamps this value.
     */
    private static final int REPAIR_VERSION = 1;
    /**
     * Stage ids stored in repairStage. VERIFY is also 0, the default repairVersion that load gives
     * saves without one.
     */
    private static final int VERIFY = 0;
    private static final int TERRAIN = 1;
    private static final int FEATURES = 2;
    private static final int FINISH = 3;
    /**
     * Region ticket keyed by the world seed; release must pass the same key and level as add.
     */
    private static final TicketType<Long> REPAIR_TICKET = TicketType.create("spawn_dodo_island_repair", Long::compareTo);
    /**
     * Seed-to-chunk cache shared by getOrCreate, findForLocate and getResolvedChunk; a concurrent
     * map, so it can be read off the server thread.
     */
    private static final Map<Long, ChunkPos> RESOLVED_BY_SEED = new ConcurrentHashMap<>();
    /**
     * At most one pending repair per seed, because queueRepair uses putIfAbsent.
     */
    private static final Map<Long, RepairJob> REPAIRS = new HashMap<>();

    private ChunkPos islandChunk;
    private int repairVersion;
    private int repairStage;
    /**
     * Index into the structure's list of repair chunks for the current stage; it is reset by
     * beginStage.
     */
    private int repairIndex;
    /**
     * Packed chunk longs whose terrain repair reported changes; saved with the data and cleared
     * once the repair completes.
     */
    private final Set<Long> protectedChunks = new HashSet<>();

    public ChunkPos getIslandChunk() {
        return this.islandChunk;
    }

    public void setIslandChunk(ChunkPos pos) {
        this.islandChunk = pos;
        this.setDirty();
    }

    @Override
    public @NotNull CompoundTag save(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        if (this.islandChunk != null) {
            tag.putInt("ChunkX", this.islandChunk.x);
            tag.putInt("ChunkZ", this.islandChunk.z);
        }
        tag.putBoolean("Repaired", this.repairVersion >= REPAIR_VERSION);
        tag.putInt("RepairVersion", this.repairVersion);
        tag.putInt("RepairStage", this.repairStage);
        tag.putInt("RepairIndex", this.repairIndex);
        tag.putLongArray("RepairProtectedChunks", this.protectedChunks.stream().mapToLong(Long::longValue).toArray());
        return tag;
    }

    /**
     * A save without RepairVersion reads as VERIFY (0), which is below REPAIR_VERSION, so islands
     * from such saves are queued for repair.
     */
    public static DodoIslandSavedData load(CompoundTag tag, HolderLookup.Provider registries) {
        DodoIslandSavedData data = new DodoIslandSavedData();
        if (tag.contains("ChunkX")) {
            data.islandChunk = new ChunkPos(tag.getInt("ChunkX"), tag.getInt("ChunkZ"));
        }
        data.repairVersion = tag.contains("RepairVersion") ? tag.getInt("RepairVersion") : VERIFY;
        data.repairStage = tag.getInt("RepairStage");
        data.repairIndex = tag.getInt("RepairIndex");
        for (long chunk : tag.getLongArray("RepairProtectedChunks")) data.protectedChunks.add(chunk);
        return data;
    }

    public static DodoIslandSavedData get(ServerLevel level) {
        // Builds an empty instance when the level has no stored file yet.
        return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(DodoIslandSavedData::new, DodoIslandSavedData::load), FILE_NAME);
    }

    @Nullable
    public static ChunkPos getOrCreate(ServerLevel level) {
        DodoIslandSavedData data = get(level);
        ChunkPos chunk = data.getIslandChunk();
        // Tells a loaded island, which may need repair, apart from a freshly found one, which is
        // current at once.
        boolean preExisting = chunk != null;
        if (chunk == null) {
            chunk = findIslandChunk(level.getSeed(), level.getChunkSource().randomState().sampler(), level.getChunkSource().getGenerator().getBiomeSource(), level.getChunkSource().getGeneratorState());
            if (chunk != null) {
                data.setIslandChunk(chunk);
                Spawn.LOGGER.info("Found Dodo Island at position: {}, {}", chunk.getMiddleBlockX(), chunk.getMiddleBlockZ());
            }
        }
        // A null chunk means the search failed: nothing is cached, saved or queued, and the caller
        // gets null.
        if (chunk != null) {
            RESOLVED_BY_SEED.put(level.getSeed(), chunk);
            // Islands from older saves get repaired; freshly located ones are already current
            if (preExisting && data.repairVersion < REPAIR_VERSION) queueRepair(level, chunk); else if (!preExisting) data.completeRepair();
        }
        return chunk;
    }

    private static void queueRepair(ServerLevel level, ChunkPos chunk) {
        // An existing job is kept, so a repeated call does not drop its ticket or wait count.
        REPAIRS.putIfAbsent(level.getSeed(), new RepairJob(chunk));
    }

    /**
     * Does at most one step per call and returns right after it. For example, with 9 repair chunks
     * TERRAIN needs 9 steps, and one more call moves it to FEATURES with the index back at 0.
     */
    public static void tickRepair(ServerLevel level) {
        long seed = level.getSeed();
        RepairJob job = REPAIRS.get(seed);
        if (job == null) return;
        DodoIslandSavedData data = get(level);
        try {
            DodoIslandStructure structure = getStructure(level);
            if (structure == null) {
                failRepair(level, job, "Dodo Island structure is unavailable", null);
                return;
            }
            if (data.repairStage == VERIFY) {
                // If the centre column at sea level already has the island biome, the whole repair
                // is skipped and the data is marked current.
                if (!ensureWindowLoaded(level, job, job.target)) return;
                BlockPos origin = new BlockPos(job.target.getMiddleBlockX(), level.getSeaLevel(), job.target.getMiddleBlockZ());
                if (level.getBiome(origin).is(SpawnBiomes.DODO_ISLAND)) completeRepair(level, data, job); else data.beginStage(TERRAIN);
                return;
            }
            // Recomputed on every call because the stage loop compares the saved index against it.
            int chunkCount = structure.getRepairChunkCount(level, job.target);
            if (data.repairStage == TERRAIN) {
                if (data.repairIndex >= chunkCount) {
                    data.beginStage(FEATURES);
                    return;
                }
                ChunkPos current = structure.getRepairChunk(level, job.target, data.repairIndex);
                if (!ensureWindowLoaded(level, job, current)) return;
                // Only chunks where repairTerrainChunk returns a positive count are recorded as
                // protected.
                if (structure.repairTerrainChunk(level, job.target, current) > 0) data.protectedChunks.add(current.toLong());
                data.advanceRepair();
                return;
            }
            if (data.repairStage == FEATURES) {
                if (data.repairIndex >= chunkCount) {
                    data.beginStage(FINISH);
                    return;
                }
                ChunkPos current = structure.getRepairChunk(level, job.target, data.repairIndex);
                if (!ensureWindowLoaded(level, job, current)) return;
                structure.repairFeaturesChunk(level, current);
                data.advanceRepair();
                return;
            }
            // Reached only in FINISH, since every earlier stage returns above.
            if (!ensureWindowLoaded(level, job, job.target)) return;
            structure.finishRepair(level, job.target);
            completeRepair(level, data, job);
        } catch (RuntimeException exception) {
            failRepair(level, job, "incremental repair failed", exception);
        }
    }

        /**
         * Returns null both when the registry has no such entry and when the entry is another
         * structure type.
         */
        private static @Nullable DodoIslandStructure getStructure(ServerLevel level) {
            var structure = level.registryAccess().registryOrThrow(Registries.STRUCTURE).get(ResourceKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("spawn", "dodo_island")));
            return structure instanceof DodoIslandStructure dodoIsland ? dodoIsland : null;
        }

    // Keeps a ticket on the chunk and its direct neighbours until all of them are loaded
    private static boolean ensureWindowLoaded(ServerLevel level, RepairJob job, ChunkPos center) {
        // When the window moves, the old ticket is released first, so each job holds at most one
        // ticket.
        if (!center.equals(job.ticketChunk)) {
            releaseTicket(level, job);
            level.getChunkSource().addRegionTicket(REPAIR_TICKET, center, 1, level.getSeed());
            job.ticketChunk = center;
            job.waitingTicks = 0;
        }
        boolean loaded = true;
        // getChunkNow only reads chunks that are already loaded; loading itself is driven by the
        // ticket.
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) if (level.getChunkSource().getChunkNow(center.x + dx, center.z + dz) == null) loaded = false;
        if (!loaded) {
            job.waitingTicks++;
            // Warns at 200 waiting ticks and then at every multiple of 1200 (1200, 2400 and on).
            if (job.waitingTicks == 200 || job.waitingTicks % 1200 == 0) Spawn.LOGGER.warn("Dodo Island repair is still waiting for chunks around {}, {} after {} ticks.", center.x, center.z, job.waitingTicks);
            return false;
        }
        job.waitingTicks = 0;
        return true;
    }

    /**
     * The ticket is released and the job dropped before the data is marked current, so a finished
     * job holds no ticket.
     */
    private static void completeRepair(ServerLevel level, DodoIslandSavedData data, RepairJob job) {
        releaseTicket(level, job);
        REPAIRS.remove(level.getSeed());
        data.completeRepair();
    }

    /**
     * Unlike completeRepair, this leaves the saved data alone, so the island stays flagged for
     * repair.
     */
    private static void failRepair(ServerLevel level, RepairJob job, String reason, @Nullable RuntimeException exception) {
        releaseTicket(level, job);
        REPAIRS.remove(level.getSeed());
        if (exception == null) Spawn.LOGGER.error("{} at {}, {}.", reason, job.target.x, job.target.z); else Spawn.LOGGER.error("{} at {}, {}.", reason, job.target.x, job.target.z, exception);
    }

    private static void releaseTicket(ServerLevel level, RepairJob job) {
        if (job.ticketChunk == null) return;
        level.getChunkSource().removeRegionTicket(REPAIR_TICKET, job.ticketChunk, 1, level.getSeed());
        job.ticketChunk = null;
    }

    private void beginStage(int stage) {
        this.repairStage = stage;
        this.repairIndex = 0;
        this.setDirty();
    }

    private void advanceRepair() {
        this.repairIndex++;
        this.setDirty();
    }

    /**
     * Resets the stage to VERIFY and the index to 0, so a later repair would start from the top.
     */
    private void completeRepair() {
        this.repairVersion = REPAIR_VERSION;
        this.repairStage = VERIFY;
        this.repairIndex = 0;
        this.protectedChunks.clear();
        this.setDirty();
    }

    /**
     * Session-only state that is never saved: target is fixed, and ticketChunk is the centre of
     * the ticket currently held.
     */
    private static final class RepairJob {
        private final ChunkPos target;
        private ChunkPos ticketChunk;
        private int waitingTicks;
        private RepairJob(ChunkPos target) { this.target = target; }
    }

    public static @Nullable ChunkPos getResolvedChunk(long seed) {
        return RESOLVED_BY_SEED.get(seed);
    }

    /**
     * Serves locate requests from the cache or from a fresh search. It caches a result but never
     * writes saved data or queues a repair.
     */
    public static @Nullable ChunkPos findForLocate(ServerLevel level) {
        ChunkPos chunk = getResolvedChunk(level.getSeed());
        if (chunk != null) return chunk;
        chunk = findIslandChunk(level.getSeed(), level.getChunkSource().randomState().sampler(), level.getChunkSource().getGenerator().getBiomeSource(), level.getChunkSource().getGeneratorState());
        if (chunk != null) RESOLVED_BY_SEED.put(level.getSeed(), chunk);
        return chunk;
    }

    /**
     * Releases every held ticket before clearing the maps, using the overworld level for all jobs.
     */
    public static void clearSessionCache(MinecraftServer server) {
        ServerLevel level = server.overworld();
        for (RepairJob job : REPAIRS.values()) releaseTicket(level, job);
        REPAIRS.clear();
        RESOLVED_BY_SEED.clear();
    }

    public static @Nullable ChunkPos findIslandChunk(long seed, Climate.Sampler sampler, BiomeSource biomeSource, @Nullable ChunkGeneratorStructureState structureState) {
        // Uses the same seed and salt, so the search gives the same start point each time.
        WorldgenRandom random = new WorldgenRandom(new LegacyRandomSource(seed + (long) DODO_SALT));
        double angle = random.nextDouble() * Math.PI * 2.0;
        double radius = (double) MIN_RADIUS + random.nextDouble() * (double) (MAX_RADIUS - MIN_RADIUS);
        int blockX = (int) (Math.cos(angle) * radius);
        int blockZ = (int) (Math.sin(angle) * radius);
        // The int cast truncates toward zero, then >>4 floors. For example, blockX -5000 gives
        // chunk -313, since -312.5 floors to -313.
        ChunkPos start = new ChunkPos(blockX >> 4, blockZ >> 4);
        Holder<StructureSet> monuments = null;
        // monuments stays null when there is no structure state or no ocean monument set, and then
        // the monument check is skipped.
        if (structureState != null) for (Holder<StructureSet> set : structureState.possibleStructureSets()) if (set.is(BuiltinStructureSets.OCEAN_MONUMENTS)) {
            monuments = set;
            break;
        }
        int maxSearch = 128;
        // Search outward in square rings around the start chunk
        for (int r = 0; r <= maxSearch; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    // For r > 0 only cells on the ring's edge are visited, which is 8r cells. Ring
                    // 0 is the start chunk alone, so radius 128 covers 257 x 257 chunks.
                    if (r > 0 && Math.abs(dx) != r && Math.abs(dz) != r) continue;
                    ChunkPos pos = new ChunkPos(start.x + dx, start.z + dz);
                    // Samples the biome at the chunk's middle column at block height 63, converted
                    // to quart coordinates.
                    Holder<Biome> biome = biomeSource.getNoiseBiome(QuartPos.fromBlock(pos.getMiddleBlockX()), QuartPos.fromBlock(63), QuartPos.fromBlock(pos.getMiddleBlockZ()), sampler);
                    if (biome.is(SpawnTags.DODO_ISLAND_GENERATES) && (monuments == null || !structureState.hasStructureChunkInRange(monuments, pos.x, pos.z, MONUMENT_AVOID_RADIUS))) return pos;
                }
            }
        }
        // All rings hold no valid chunk, so the caller gets null.
        Spawn.LOGGER.warn("No Dodo Island position found within {} chunks of {}, {} ({})", maxSearch, start.getMiddleBlockX(), start.getMiddleBlockZ(), biomeSource.getClass().getSimpleName());
        return null;
    }
}
