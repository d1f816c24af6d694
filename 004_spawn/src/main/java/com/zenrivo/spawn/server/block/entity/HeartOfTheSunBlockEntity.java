/*
 * Runs a repeating volcano cycle for one heart block: dormant, then awakening, then erupting, then
 * dormant again, with each phase lasting a set number of ticks counted by stateTime. The static
 * tick drives both sides. On the server it broadcasts rumble and blast event packets, and while
 * erupting it throws burning falling blocks, may spawn a Firekeeper and plasters magmatic splatter
 * on nearby surfaces. On the client it only emits smoke and lava particles at the crater top,
 * which is found once by scanning the lava column above the heart. Every phase change resets the
 * timer and pushes the saved fields to players tracking the chunk.
 */
package com.zenrivo.spawn.server.block.entity;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnParticles;
import com.zenrivo.spawn.registry.SpawnProperties;
import com.zenrivo.spawn.server.block.MagmaticSplatterBlock;
import com.zenrivo.spawn.server.entity.mob.Firekeeper;
import com.zenrivo.spawn.server.network.BlockEntitySyncPacket;
import com.zenrivo.spawn.server.network.VolcanoEventPacket;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.checkerframework.checker.nullness.qual.Nullable;
import org.jetbrains.annotations.NotNull;

public class HeartOfTheSunBlockEntity extends BlockEntity {
    /**
     * The constructor sets this through setState, so it is non-null once construction finishes.
     */
    private VolcanoState state;
    /**
     * Ticks spent in the current phase. tick increments it before dispatching, so the first tick
     * of a phase sees 1, and periodic checks such as stateTime % 400 fire at 400, 800 and so on.
     */
    private int stateTime = 0;
    /**
     * Phase length from getTimeForState. The phase ends on the first tick where stateTime exceeds
     * it, which is one tick after the two are equal.
     */
    private int nextStateTime = 0;
    /**
     * Number of blocks above the heart where effects and projectiles appear. It stays -1 until the
     * first tick's scan replaces it.
     */
    private int eruptionHeight = -1;
    /**
     * Not written to NBT, so a reloaded entity rescans on its first tick and replaces the loaded
     * eruptionHeight.
     */
    private boolean scanned = false;

    public HeartOfTheSunBlockEntity(BlockPos pos, BlockState blockState) {
        super(SpawnBlockEntityTypes.HEART_OF_THE_SUN.get(), pos, blockState);
        // The level is still null here, so sync only marks the entity changed and sends nothing.
        setState(VolcanoState.DORMANT);
    }

    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.saveAdditional(tag, registries);
        // The enum constant's name is stored, so loadAdditional can read it back only while that
        // constant keeps the same name.
        tag.putString("State", this.state.name());
        tag.putInt("StateTime", this.stateTime);
        tag.putInt("NextStateTime", this.nextStateTime);
        tag.putInt("EruptionHeight", this.eruptionHeight);
    }

    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.loadAdditional(tag, registries);
        this.state = VolcanoState.valueOf(tag.getString("State"));
        this.stateTime = tag.getInt("StateTime");
        this.nextStateTime = tag.getInt("NextStateTime");
        this.eruptionHeight = tag.getInt("EruptionHeight");
    }

    public static void tick(Level level, HeartOfTheSunBlockEntity blockEntity) {
        // Pauses the whole cycle, timer included, while the heart block has ACTIVE false. If a
        // different block occupies the position, ticking continues.
        if(level.getBlockState(blockEntity.worldPosition).is(SpawnBlocks.HEART_OF_THE_SUN.get()) && !level.getBlockState(blockEntity.worldPosition).getValue(SpawnProperties.ACTIVE)) return;

        if(!blockEntity.scanned) {
            blockEntity.eruptionHeight = blockEntity.findEruptionHeight(level);
            blockEntity.scanned = true;
        }

        // Counted before the phase handler runs, so its periodic checks and its end test see the
        // new value.
        blockEntity.stateTime++;

        switch (blockEntity.state) {
            case DORMANT -> blockEntity.tickDormant(level, blockEntity.worldPosition);
            case AWAKENING -> blockEntity.tickAwakening(level, blockEntity.worldPosition);
            case ERUPTING -> blockEntity.tickErupting(level, blockEntity.worldPosition);
        }
    }

    private void tickDormant(Level level, BlockPos pos) {
        if(level instanceof ServerLevel serverLevel) {
            // One check per 400 ticks with a 1 in 30 chance, so a rumble arrives on average every
            // 12000 ticks.
            if(this.stateTime % 400 == 0) {
                if(serverLevel.random.nextInt(30) == 0) {
                    this.sendEvent(serverLevel, pos, VolcanoEventPacket.EventType.RUMBLE, Vec3.ZERO);
                }
            }
        } else {
            // Client side: one roll every 20 ticks at 1 in 40, and one puff in five uses the
            // evolving smoke. Each puff is centred on the crater column with a small Gaussian
            // jitter and sits at the integer Y of the crater top.
            if(this.stateTime % 20 == 0 && level.random.nextInt(40) == 0) {
                if(level.random.nextInt(5) == 0) {
                    level.addAlwaysVisibleParticle(SpawnParticles.EVOLVING_VOLCANO_SMOKE.get(), true, pos.getX() + 0.5 + (level.random.nextGaussian() * 0.20000000298023224), pos.above(this.eruptionHeight).getY(), pos.getZ() + 0.5 + (level.random.nextGaussian() * 0.20000000298023224), 0.0, 0.0, 0.0);
                } else {
                    level.addAlwaysVisibleParticle(SpawnParticles.VOLCANO_SMOKE.get(), true, pos.getX() + 0.5 + (level.random.nextGaussian() * 0.20000000298023224), pos.above(this.eruptionHeight).getY(), pos.getZ() + 0.5 + (level.random.nextGaussian() * 0.20000000298023224), 0.0, 0.0, 0.0);
                }
            }
        }
        // The test is strictly greater, so a dormant length of 108000 ends on tick 108001.
        if(this.stateTime > this.nextStateTime) {
            this.setState(VolcanoState.AWAKENING);
        }
    }

    private void tickAwakening(Level level, BlockPos pos) {
        if(level instanceof ServerLevel serverLevel) {
            // Checks every 200 ticks at 1 in 10, about one RUMBLE_AWOKEN per 2000 ticks, which is
            // denser than the dormant rumble.
            if(this.stateTime % 200 == 0) {
                if(serverLevel.random.nextInt(10) == 0) {
                    this.sendEvent(serverLevel, pos, VolcanoEventPacket.EventType.RUMBLE_AWOKEN, Vec3.ZERO);
                }
            }
        } else {
            // On every client tick there is a 1 in 10 roll for a smoke or lava particle spread
            // about one block around the crater. The same smoke puffs as in the dormant phase
            // follow, at 1 in 40 per tick instead of per 20 ticks.
            if(level.random.nextInt(10) == 0) {
                if(level.random.nextBoolean()) {
                    level.addAlwaysVisibleParticle(ParticleTypes.SMOKE, true, pos.getX() + 0.5 + (level.random.nextGaussian() * 1), pos.above(this.eruptionHeight).getY(), pos.getZ() + 0.5 + (level.random.nextGaussian() * 1), 0.0, 0.0, 0.0);
                } else {
                    level.addAlwaysVisibleParticle(ParticleTypes.LAVA, true, pos.getX() + 0.5 + (level.random.nextGaussian() * 1), pos.above(this.eruptionHeight).getY(), pos.getZ() + 0.5 + (level.random.nextGaussian() * 1), 0.0, 0.0, 0.0);
                }
            }
            if(level.random.nextInt(40) == 0) {
                if(level.random.nextInt(5) == 0) {
                    level.addAlwaysVisibleParticle(SpawnParticles.EVOLVING_VOLCANO_SMOKE.get(), true, pos.getX() + 0.5 + (level.random.nextGaussian() * 0.20000000298023224), pos.above(this.eruptionHeight).getY(), pos.getZ() + 0.5 + (level.random.nextGaussian() * 0.20000000298023224), 0.0, 0.0, 0.0);
                } else {
                    level.addAlwaysVisibleParticle(SpawnParticles.VOLCANO_SMOKE.get(), true, pos.getX() + 0.5 + (level.random.nextGaussian() * 0.20000000298023224), pos.above(this.eruptionHeight).getY(), pos.getZ() + 0.5 + (level.random.nextGaussian() * 0.20000000298023224), 0.0, 0.0, 0.0);
                }
            }
        }
        if(this.stateTime > this.nextStateTime) {
            this.setState(VolcanoState.ERUPTING);
        }
    }

    private void tickErupting(Level level, BlockPos pos) {
        // Reads this.level rather than the parameter, so it returns before the entity is attached
        // to a level.
        if(this.level == null) return;
        if(this.level instanceof ServerLevel serverLevel) {
            if(this.stateTime % 40 == 0) {
                if(serverLevel.random.nextInt(5) == 0) {
                    this.sendEvent(serverLevel, pos, VolcanoEventPacket.EventType.RUMBLE_ERUPTING, Vec3.ZERO);
                }
            }
            // The erupting phase lasts 6000 ticks, so blasts are tried at 600, 1200 and so on up
            // to 6000. That is ten coin flips, about five blasts per eruption, each sending ERUPT
            // at the heart and FLARE at the crater top.
            if(this.stateTime % 600 == 0) {
                if(serverLevel.random.nextBoolean()){
                    this.knockbackEntities(this.level, pos.above(this.eruptionHeight), 20);
                    this.shoot(this.level, pos);
                    this.sendEvent(serverLevel, pos, VolcanoEventPacket.EventType.ERUPT, Vec3.ZERO);
                    this.sendEvent(serverLevel, pos.above(this.eruptionHeight), VolcanoEventPacket.EventType.FLARE, Vec3.ZERO);
                }
            }
        } else {
            // Two independent 1 in 10 rolls per client tick. The first is a wide plume spread
            // about two blocks with a slight random horizontal drift; the second is a narrow
            // column like the other phases.
            if(this.level.random.nextInt(10) == 0) {
                if(this.level.random.nextInt(5) == 0) {
                    this.level.addAlwaysVisibleParticle(SpawnParticles.EVOLVING_VOLCANO_SMOKE.get(), true, pos.getX() + 0.5 + (this.level.random.nextGaussian() * 2.0), pos.above(this.eruptionHeight).getY(), pos.getZ() + 0.5 + (this.level.random.nextGaussian() * 2.0), this.level.random.nextGaussian() * 0.025, 0.0, this.level.random.nextGaussian() * 0.025);
                } else {
                    this.level.addAlwaysVisibleParticle(SpawnParticles.VOLCANO_SMOKE.get(), true, pos.getX() + 0.5 + (this.level.random.nextGaussian() * 2.0), pos.above(this.eruptionHeight).getY(), pos.getZ() + 0.5 + (this.level.random.nextGaussian() * 2.0), this.level.random.nextGaussian() * 0.025, 0.0, this.level.random.nextGaussian() * 0.025);
                }
            }
            if(this.level.random.nextInt(10) == 0) {
                if(this.level.random.nextInt(5) == 0) {
                    this.level.addAlwaysVisibleParticle(SpawnParticles.EVOLVING_VOLCANO_SMOKE.get(), true, pos.getX() + 0.5 + (this.level.random.nextGaussian() * 0.2), pos.above(this.eruptionHeight).getY(), pos.getZ() + 0.5 + (this.level.random.nextGaussian() * 0.2), 0.0, 0.0, 0.0);
                } else {
                    this.level.addAlwaysVisibleParticle(SpawnParticles.VOLCANO_SMOKE.get(), true, pos.getX() + 0.5 + (this.level.random.nextGaussian() * 0.2), pos.above(this.eruptionHeight).getY(), pos.getZ() + 0.5 + (this.level.random.nextGaussian() * 0.2), 0.0, 0.0, 0.0);
                }
            }
        }
        if(this.stateTime > this.nextStateTime) {
            this.setState(VolcanoState.DORMANT);
        }
    }

    /**
     * Walks up from one block above the heart and returns the first offset whose fluid is not
     * lava, which is the first block above the lava column. For example, lava at +1 to +5 gives 6,
     * and no lava directly above gives 1. It falls back to 10 on reaching an unloaded position or
     * after 127 lava blocks in a row.
     */
    private int findEruptionHeight(Level level) {
        int maxScan = 128;

        for (int i = 1; i < maxScan; i++) {
            BlockPos check = this.worldPosition.above(i);
            if(!level.isLoaded(check)) break;
            if(!level.getFluidState(check).is(FluidTags.LAVA)) return i;
        }

        return 10;
    }

    private void shoot(Level level, BlockPos pos) {
        RandomSource random = level.random;

        // bombBound is 1 to 4 and the loop bound is inclusive, so 2 to 5 blocks are thrown.
        int bombBound = 1 + random.nextInt(4);
        for (int i = 0; i <= bombBound; i++) {
            FallingBlockEntity bomb = FallingBlockEntity.fall(level, pos.above(this.eruptionHeight), SpawnBlocks.UNSTABLE_HELIOSTONE.get().defaultBlockState().setValue(BlockStateProperties.PERSISTENT, false));
            // Each bomb leaves the crater top with a horizontal speed of about 0.4 per axis,
            // random in sign and with Gaussian noise, and an upward speed from 1.2 to 2.0.
            bomb.setDeltaMovement((random.nextBoolean() ? 0.4 : -0.4) + random.nextGaussian() * 0.2, 1.2 + random.nextDouble() * 0.8, (random.nextBoolean() ? 0.4 : -0.4) + random.nextGaussian() * 0.2);
            bomb.igniteForSeconds(60);
            // No item is dropped if the block cannot land, and hurtMarked makes the server send
            // the new velocity to clients.
            bomb.dropItem = false;
            bomb.hurtMarked = true;
        }

        if (level instanceof ServerLevel serverLevel) {
            // Needs both a coin flip and the mob spawning game rule. spawn can return null, hence
            // the check below.
            if (random.nextBoolean() && serverLevel.getGameRules().getBoolean(GameRules.RULE_DOMOBSPAWNING)) {
                Firekeeper firekeeper = SpawnEntityType.FIREKEEPER.get().spawn(serverLevel, pos.above(this.eruptionHeight), MobSpawnType.NATURAL);
                if (firekeeper != null) {
                    // Flung about five times harder sideways than the bombs, at plus or minus 2
                    // with noise.
                    firekeeper.setDeltaMovement((random.nextBoolean() ? 2.0F : -2.0F) + random.nextGaussian() * 0.3, 1.2 + random.nextDouble() * 0.8, (random.nextBoolean() ? 2.0F : -2.0F) + random.nextGaussian() * 0.3);
                    firekeeper.hurtMarked = true;
                }
            }

            int attempts = 60;
            int radius = 16;
            for (int i = 0; i < attempts; i++) {
                // A random horizontal direction with a small upward part, normalized. Only its x
                // and z are used, each scaled by a random distance under 16.
                Vec3 outwards = new Vec3(random.nextGaussian(), 0.3, random.nextGaussian()).normalize();

                // splatter origin: crater top, mid-height, or the heart itself
                if(random.nextInt(3) == 0) {
                    // Combined with the outer roll, the origin is the crater top 1 in 9, half the
                    // height (rounded down, so 7 gives 3) 2 in 9, and the heart itself 6 in 9. The
                    // pos parameter is reused as this origin.
                    if(random.nextInt(3) == 0) {
                        pos = this.worldPosition.above(this.eruptionHeight);
                    } else {
                        pos = this.worldPosition.above(this.eruptionHeight / 2);
                    }
                } else {
                    pos = this.worldPosition;
                }

                // Casting to int truncates toward zero, so an outwards.x of 0.6 and a roll of 10
                // gives 6 blocks. Y rises 0 to 2.
                BlockPos target = pos.offset((int)(outwards.x * random.nextInt(radius)), random.nextInt(3), (int)(outwards.z * random.nextInt(radius)));
                if(level.isLoaded(target)) {
                    BlockState splatter = SpawnBlocks.MAGMATIC_SPLATTER.get().defaultBlockState().setValue(MagmaticSplatterBlock.PERSISTENT, false);
                    boolean hasFace = false;

                    // For each side, a neighbour whose touching face is sturdy switches on that
                    // face of the splatter, so it attaches to every solid surface around it.
                    for (Direction dir : Direction.values()) {
                        BlockPos attachPos = target.relative(dir);
                        BlockState attachState = level.getBlockState(attachPos);
                        if (attachState.isFaceSturdy(level, attachPos, dir.getOpposite())) {
                            splatter = splatter.setValue(MultifaceBlock.getFaceProperty(dir), true);
                            hasFace = true;
                        }
                    }

                    // Placed only into air and only with at least one face. Each placed block
                    // seeds a cluster around it.
                    if (hasFace && level.getBlockState(target).isAir()) {
                        level.setBlock(target, splatter, Block.UPDATE_ALL);
                        this.spreadCluster(level, target, random);
                    }
                }
            }
        }
    }

    private void spreadCluster(Level level, BlockPos origin, RandomSource random) {
        // Makes 6 to 15 tries around the origin, with x and z offsets of -3 to 2 and a y offset of
        // -2 to 1.
        int size = 6 + random.nextInt(10);
        for (int i = 0; i < size; i++) {
            BlockPos pos = origin.offset(random.nextInt(6) - 3, random.nextInt(4) - 2, random.nextInt(6) - 3);
            // Unlike shoot, air is tested before the face scan, so neighbour lookups are skipped
            // for occupied positions.
            if (level.isLoaded(pos) && level.getBlockState(pos).isAir()) {
                BlockState splatter = SpawnBlocks.MAGMATIC_SPLATTER.get().defaultBlockState().setValue(MagmaticSplatterBlock.PERSISTENT, false);
                boolean hasFace = false;

                for (Direction dir : Direction.values()) {
                    BlockPos attachPos = pos.relative(dir);
                    BlockState attachState = level.getBlockState(attachPos);
                    if (attachState.isFaceSturdy(level, attachPos, dir.getOpposite())) {
                        splatter = splatter.setValue(MultifaceBlock.getFaceProperty(dir), true);
                        hasFace = true;
                    }
                }

                if (hasFace) {
                    level.setBlock(pos, splatter, Block.UPDATE_ALL);
                }
            }
        }
    }

    private void knockbackEntities(Level level, BlockPos pos, int radius) {
        // The box is the crater-top block grown by radius on every side, 41 blocks wide for radius
        // 20. Falling blocks are dropped from the list so thrown bombs keep their arc.
        List<Entity> entities = level.getEntities(null, new AABB(pos).inflate(radius));
        entities.removeIf(entity -> !entity.isPushable() || entity instanceof FallingBlockEntity);
        for (Entity e : entities) {
            // The direction is measured from the block centre and includes height, so the sideways
            // push shrinks for entities far above or below. An entity straight above gets only the
            // 0.5 upward push.
            Vec3 dir = e.position().subtract(Vec3.atCenterOf(pos)).normalize();
            e.push(dir.x * 0.85, 0.5, dir.z * 0.85);
            // Makes the server send the changed velocity to clients.
            e.hurtMarked = true;
        }
    }


    private int getTimeForState(VolcanoState state) {
        // Seeded only from the position and recreated on each call, so one heart always gets the
        // same dormant length: 108000 ticks plus the same roll below 72000, at most 179999.
        RandomSource random = RandomSource.create(this.worldPosition.asLong());
        return switch (state) {
            // 90-150 minutes
            case DORMANT -> 20 * 60 * 90 + random.nextInt(20 * 60 * 60);
            // 20 minutes
            case AWAKENING -> 20 * 60 * 20;

            // 5 minutes
            case ERUPTING -> 20 * 60 * 5;
        };
    }

    public VolcanoState getState() {
        return this.state;
    }

    public void setState(VolcanoState state) {
        this.state = state;
        this.stateTime = 0;
        // Also runs on the client when its own timer elapses. There, sync only marks the entity
        // changed.
        this.nextStateTime = this.getTimeForState(state);
        sync();
    }

    public void sync() {
        // Marks the entity for saving even when no level is set yet.
        this.setChanged();
        if (this.level == null) return;
        if(!this.level.isClientSide()) {
            CompoundTag tag = new CompoundTag();
            // Writes only this class's fields plus the parent's, with no id or position. It sends
            // them in a custom packet to every player tracking the heart's chunk.
            this.saveAdditional(tag, this.level.registryAccess());
            PacketDistributor.sendToPlayersTrackingChunk((ServerLevel) this.level, new ChunkPos(this.worldPosition), new BlockEntitySyncPacket(this.worldPosition, tag));
        }
    }

    private void sendEvent(ServerLevel level, BlockPos pos, VolcanoEventPacket.EventType type, Vec3 velocity) {
        // The audience is picked by the heart's chunk column, which also holds the crater-top
        // events because those differ only in Y.
        PacketDistributor.sendToPlayersTrackingChunk(level, new ChunkPos(this.worldPosition), new VolcanoEventPacket(pos, type, velocity));
    }

    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider registries) {
        // Supplies the full field set for the initial chunk send, the same data that sync pushes
        // later.
        return this.saveWithoutMetadata(registries);
    }

    public void onDataPacket(@NotNull Connection connection, @NotNull ClientboundBlockEntityDataPacket packet, HolderLookup.@NotNull Provider registries) {
        super.onDataPacket(connection, packet, registries);
        // Loads the received tag into this entity through the update-tag path.
        this.handleUpdateTag(packet.getTag(), registries);
    }

    public @Nullable Packet<ClientGamePacketListener> getUpdatePacket() {
        // Builds the packet from getUpdateTag.
        return ClientboundBlockEntityDataPacket.create(this);
    }


    /**
     * NBT stores the constant names, so renaming a constant makes older saves fail to load.
     */
    public enum VolcanoState {
        DORMANT,
        AWAKENING,
        ERUPTING
    }
}
