/*
 * Drives a volcano cycle at one block position: DORMANT, then AWAKENING, then ERUPTING, then
 * DORMANT again. setState resets stateTime, draws the next duration from getTimeForState and
 * syncs. The static tick counts stateTime up and dispatches to the method for the current state,
 * which switches state once stateTime passes nextStateTime. Server-level branches send
 * VolcanoEventPacket events and, while erupting, push entities away, launch falling blocks, may
 * spawn a Firekeeper and place MAGMATIC_SPLATTER nearby; the other branches only spawn smoke
 * particles. All effects are centered eruptionHeight blocks above the position, found by an upward
 * scan on the first tick.
 */
package com.zenrivo.spawn.server.block.entity;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnNetwork;
import com.zenrivo.spawn.registry.SpawnParticles;
import com.zenrivo.spawn.registry.SpawnProperties;
import com.zenrivo.spawn.server.block.MagmaticSplatterBlock;
import com.zenrivo.spawn.server.entity.mob.Firekeeper;
import com.zenrivo.spawn.server.network.BlockEntitySyncPacket;
import com.zenrivo.spawn.server.network.VolcanoEventPacket;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import org.checkerframework.checker.nullness.qual.Nullable;

public class HeartOfTheSunBlockEntity extends BlockEntity {

    private VolcanoState state;
    private int stateTime = 0;
    private int nextStateTime = 0;
    private int eruptionHeight = -1;
    /**
     * Not saved, so after a load the first tick rescans and overwrites the saved eruptionHeight.
     */
    private boolean scanned = false;

    public HeartOfTheSunBlockEntity(BlockPos pos, BlockState blockState) {
        super(SpawnBlockEntityTypes.HEART_OF_THE_SUN.get(), pos, blockState);
        // Runs before a level is set, so sync writes its tag and then returns without sending
        // anything.
        this.setState(VolcanoState.DORMANT);
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128359_("State", this.state.name());
        nbt.m_128405_("StateTime", this.stateTime);
        nbt.m_128405_("NextStateTime", this.nextStateTime);
        nbt.m_128405_("EruptionHeight", this.eruptionHeight);
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // valueOf throws IllegalArgumentException if the stored string is not one of the three
        // constant names.
        this.state = VolcanoState.valueOf(nbt.m_128461_("State"));
        this.stateTime = nbt.m_128451_("StateTime");
        this.nextStateTime = nbt.m_128451_("NextStateTime");
        this.eruptionHeight = nbt.m_128451_("EruptionHeight");
    }

    /**
     * Returns early only when the block here is HEART_OF_THE_SUN with ACTIVE false, so any other
     * block at this position keeps ticking. stateTime is raised before dispatch, so the first tick
     * of a state sees 1.
     */
    public static void tick(Level level, HeartOfTheSunBlockEntity be) {
        // Do nothing while the heart of the sun is not active
        if (level.m_8055_(be.f_58858_).m_60713_(SpawnBlocks.HEART_OF_THE_SUN.get()) && !level.m_8055_(be.f_58858_).m_61143_(SpawnProperties.ACTIVE)) return;
        // The scan waits for the first active tick, when a level is at hand.
        if(!be.scanned) {
            be.eruptionHeight = be.findEruptionHeight(level);
            be.scanned = true;
        }

        be.stateTime++;
        switch (be.state) {
            case DORMANT -> be.tickDormant(level, be.f_58858_);
            case AWAKENING -> be.tickAwakening(level, be.f_58858_);
            case ERUPTING -> be.tickErupting(level, be.f_58858_);
        }
    }

    private void tickDormant(Level level, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            // Checked only on multiples of 400 ticks with a 1 in 30 chance, so a RUMBLE comes on
            // average about once per 12000 ticks.
            if (stateTime % 400 == 0 && serverLevel.f_46441_.m_188503_(30) == 0) {
                this.sendEvent(serverLevel, pos, VolcanoEventPacket.Type.RUMBLE, Vec3.f_82478_);
            }
        } else {
            // On a non-server level, every 20 ticks there is a 1 in 40 chance of smoke, and 1 in 5
            // of those puffs is the evolving kind, jittered by a scale of 0.2 around the column.
            if (stateTime % 20 == 0 && level.f_46441_.m_188503_(40) == 0) {
                if (level.f_46441_.m_188503_(5) == 0) {
                    level.m_6485_(SpawnParticles.EVOLVING_VOLCANO_SMOKE.get(), true, pos.m_123341_() + 0.5D + level.f_46441_.m_188583_() * 0.2F, pos.m_6630_(this.eruptionHeight).m_123342_(), pos.m_123343_() + 0.5D + level.f_46441_.m_188583_() * 0.2F, 0.0D, 0.0D, 0.0D);
                } else {
                    level.m_6485_(SpawnParticles.VOLCANO_SMOKE.get(), true, pos.m_123341_() + 0.5D + level.f_46441_.m_188583_() * 0.2F, pos.m_6630_(this.eruptionHeight).m_123342_(), pos.m_123343_() + 0.5D + level.f_46441_.m_188583_() * 0.2F, 0.0D, 0.0D, 0.0D);
                }
            }
        }

        // The test is strictly greater, so with nextStateTime 24000 the switch happens on the tick
        // that counts 24001.
        if (stateTime > nextStateTime) {
            this.setState(VolcanoState.AWAKENING);
        }
    }

    private void tickAwakening(Level level, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            if (stateTime % 200 == 0 && serverLevel.f_46441_.m_188503_(10) == 0) {
                this.sendEvent(serverLevel, pos, VolcanoEventPacket.Type.RUMBLE_AWOKEN, Vec3.f_82478_);
            }
        } else {
            // Each tick has a 1 in 10 chance of one of two vanilla particles, chosen by a boolean
            // roll and spread wider (1.0) than the smoke, plus a separate 1 in 40 smoke roll.
            if (level.f_46441_.m_188503_(10) == 0) {
                if (level.f_46441_.m_188499_()) {
                    level.m_6485_(ParticleTypes.f_123762_, true, pos.m_123341_() + 0.5D + level.f_46441_.m_188583_() * 1.0D, pos.m_6630_(this.eruptionHeight).m_123342_(), pos.m_123343_() + 0.5D + level.f_46441_.m_188583_() * 1.0D, 0.0D, 0.0D, 0.0D);
                } else {
                    level.m_6485_(ParticleTypes.f_123756_, true, pos.m_123341_() + 0.5D + level.f_46441_.m_188583_() * 1.0D, pos.m_6630_(this.eruptionHeight).m_123342_(), pos.m_123343_() + 0.5D + level.f_46441_.m_188583_() * 1.0D, 0.0D, 0.0D, 0.0D);
                }
            }

            if (level.f_46441_.m_188503_(40) == 0) {
                if (level.f_46441_.m_188503_(5) == 0) {
                    level.m_6485_(SpawnParticles.EVOLVING_VOLCANO_SMOKE.get(), true, pos.m_123341_() + 0.5D + level.f_46441_.m_188583_() * 0.2F, pos.m_6630_(this.eruptionHeight).m_123342_(), pos.m_123343_() + 0.5D + level.f_46441_.m_188583_() * 0.2F, 0.0D, 0.0D, 0.0D);
                } else {
                    level.m_6485_(SpawnParticles.VOLCANO_SMOKE.get(), true, pos.m_123341_() + 0.5D + level.f_46441_.m_188583_() * 0.2F, pos.m_6630_(this.eruptionHeight).m_123342_(), pos.m_123343_() + 0.5D + level.f_46441_.m_188583_() * 0.2F, 0.0D, 0.0D, 0.0D);
                }
            }
        }

        if (stateTime > nextStateTime) {
            this.setState(VolcanoState.ERUPTING);
        }
    }

    private void tickErupting(Level level, BlockPos pos) {
        // Reads the stored f_58857_ rather than the level argument, so it does nothing while none
        // is set.
        if(this.f_58857_ == null) return;
        if (this.f_58857_ instanceof ServerLevel serverLevel) {
            if (stateTime % 40 == 0 && serverLevel.f_46441_.m_188503_(5) == 0) {
                this.sendEvent(serverLevel, pos, VolcanoEventPacket.Type.RUMBLE_ERUPTING, Vec3.f_82478_);
            }
            // Over the 6000-tick state this gate is reached at 600, 1200 and so on up to 6000, ten
            // times in all, each passing on a boolean roll, so about five blasts.
            if (stateTime % 600 == 0 && serverLevel.f_46441_.m_188499_()) {
                this.knockbackEntities(this.f_58857_, pos.m_6630_(this.eruptionHeight), 20);
                this.shoot(this.f_58857_, pos);
                this.sendEvent(serverLevel, pos, VolcanoEventPacket.Type.ERUPT, Vec3.f_82478_);
                // FLARE carries the vent position while ERUPT carries the base position.
                this.sendEvent(serverLevel, pos.m_6630_(this.eruptionHeight), VolcanoEventPacket.Type.FLARE, Vec3.f_82478_);
            }
        } else {
            // Two independent 1 in 10 rolls each tick: a wide plume spread by 2 with slight
            // horizontal drift, and a narrow column spread by 0.2 with no drift.
            if (this.f_58857_.f_46441_.m_188503_(10) == 0) {
                if (this.f_58857_.f_46441_.m_188503_(5) == 0) {
                    this.f_58857_.m_6485_(SpawnParticles.EVOLVING_VOLCANO_SMOKE.get(), true, pos.m_123341_() + 0.5D + this.f_58857_.f_46441_.m_188583_() * 2D, pos.m_6630_(this.eruptionHeight).m_123342_(), pos.m_123343_() + 0.5D + this.f_58857_.f_46441_.m_188583_() * 2D, this.f_58857_.f_46441_.m_188583_() * 0.025D, 0.0D, this.f_58857_.f_46441_.m_188583_() * 0.025D);
                } else {
                    this.f_58857_.m_6485_(SpawnParticles.VOLCANO_SMOKE.get(), true, pos.m_123341_() + 0.5D + this.f_58857_.f_46441_.m_188583_() * 2D, pos.m_6630_(this.eruptionHeight).m_123342_(), pos.m_123343_() + 0.5D + this.f_58857_.f_46441_.m_188583_() * 2D, this.f_58857_.f_46441_.m_188583_() * 0.025D, 0.0D, this.f_58857_.f_46441_.m_188583_() * 0.025D);
                }
            }
            if (this.f_58857_.f_46441_.m_188503_(10) == 0) {
                if (this.f_58857_.f_46441_.m_188503_(5) == 0) {
                    this.f_58857_.m_6485_(SpawnParticles.EVOLVING_VOLCANO_SMOKE.get(), true, pos.m_123341_() + 0.5D + this.f_58857_.f_46441_.m_188583_() * 0.2D, pos.m_6630_(this.eruptionHeight).m_123342_(), pos.m_123343_() + 0.5D + this.f_58857_.f_46441_.m_188583_() * 0.2D, 0.0D, 0.0D, 0.0D);
                } else {
                    this.f_58857_.m_6485_(SpawnParticles.VOLCANO_SMOKE.get(), true, pos.m_123341_() + 0.5D + this.f_58857_.f_46441_.m_188583_() * 0.2D, pos.m_6630_(this.eruptionHeight).m_123342_(), pos.m_123343_() + 0.5D + this.f_58857_.f_46441_.m_188583_() * 0.2D, 0.0D, 0.0D, 0.0D);
                }
            }
        }

        if (stateTime > nextStateTime) {
            this.setState(VolcanoState.DORMANT);
        }
    }

    /**
     * Walks up from offset 1 to 127 and returns the first offset whose fluid is not in
     * FluidTags.f_13132_; for example, matching fluid at +1 to +5 gives 6. Reaching an unloaded
     * position, or 127 matching blocks, gives the fallback 10.
     */
    private int findEruptionHeight(Level level) {
        int maxScan = 128;

        for (int i = 1; i < maxScan; i++) {
            BlockPos check = this.f_58858_.m_6630_(i);
            if (!level.m_46749_(check)) break;

            if (!level.m_6425_(check).m_205070_(FluidTags.f_13132_)) {
                return i;
            }
        }

        return 10;
    }

    private void shoot(Level level, BlockPos pos) {
        RandomSource random = level.f_46441_;
        // The bound is rolled once. i=0 and i=1 always pass, so two to five bombs launch.
        int bombBound = 1 + random.m_188503_(4);
        for (int i = 0; i <= bombBound; i++) {
            // Each bomb starts at the vent with f_61447_ false. Its horizontal speed is 0.4 to a
            // randomly chosen side plus a scaled random term, and its vertical speed is 1.2 plus a
            // random term.
            FallingBlockEntity bomb = FallingBlockEntity.m_201971_(level, pos.m_6630_(this.eruptionHeight), SpawnBlocks.UNSTABLE_HELIOSTONE.get().m_49966_().m_61124_(BlockStateProperties.f_61447_, false));
            bomb.m_20334_(
                    (random.m_188499_()? 0.4d : -0.4d) + random.m_188583_() * 0.2d,
                    1.2d + random.m_188500_() * 0.8d,
                    (random.m_188499_()? 0.4d : -0.4d) + random.m_188583_() * 0.2d
            );
            bomb.m_20254_(60);
            bomb.f_31943_ = false;
            bomb.f_19864_ = true;
        }

        if (level instanceof ServerLevel serverLevel) {

            // Spawns only on a passing boolean roll while game rule f_46134_ is on. m_262496_ may
            // return null, which is checked before use.
            if(random.m_188499_() && serverLevel.m_46469_().m_46207_(GameRules.f_46134_)) {

                Firekeeper firekeeper = SpawnEntityType.FIREKEEPER.get().m_262496_(serverLevel, pos.m_6630_(this.eruptionHeight), MobSpawnType.NATURAL);
                if (firekeeper != null) {
                    // Thrown much harder sideways than the bombs, 2 instead of 0.4.
                    firekeeper.m_20334_(
                            (random.m_188499_()? 2d : -2d) + random.m_188583_() * 0.3d,
                            1.2d + random.m_188500_() * 0.8d,
                            (random.m_188499_()? 2d : -2d) + random.m_188583_() * 0.3d
                    );
                    firekeeper.f_19864_ = true;
                }
            }

            // These are 60 tries, not 60 placements. Targets that are unloaded, fail m_60795_ or
            // have no supporting neighbor are dropped.
            int maxAttempts = 60;
            int spread = 16;

            for (int i = 0; i < maxAttempts; i++) {
                Vec3 direction = new Vec3(
                        random.m_188583_(),
                        0.3D,
                        random.m_188583_()
                ).m_82541_();

                // Origin odds are 1/9 at the vent, 2/9 at half its height (integer division, so 7
                // gives 3) and 2/3 at the base. This overwrites the pos parameter, which is not
                // used again.
                if (random.m_188503_(3) == 0) {
                    if (random.m_188503_(3) == 0) {
                        pos = f_58858_.m_6630_(eruptionHeight);
                    } else {
                        pos = f_58858_.m_6630_(eruptionHeight / 2);
                    }
                } else {
                    pos = f_58858_;
                }
                // Because direction has unit length, each horizontal offset stays within 15
                // blocks, and the vertical offset is 0 to 2.
                BlockPos target = pos.m_7918_(
                        (int)(direction.f_82479_ * random.m_188503_(spread)),
                        random.m_188503_(3),
                        (int)(direction.f_82481_ * random.m_188503_(spread))
                );

                if (!level.m_46749_(target)) continue;

                BlockState splatter = SpawnBlocks.MAGMATIC_SPLATTER.get().m_49966_()
                        .m_61124_(MagmaticSplatterBlock.PERSISTENT, false);

                boolean hasFace = false;

                // Sets a face for every neighbor that passes m_60783_ toward this block, so one
                // splatter can cover several sides.
                for (var dir : Direction.values()) {
                    BlockPos adjacent = target.m_121945_(dir);
                    BlockState adjacentState = level.m_8055_(adjacent);

                    if (adjacentState.m_60783_(level, adjacent, dir.m_122424_())) {
                        splatter = splatter.m_61124_(MultifaceBlock.m_153933_(dir), true);
                        hasFace = true;
                    }
                }

                if (hasFace && level.m_8055_(target).m_60795_()) {
                    level.m_7731_(target, splatter, 3);
                    this.spreadCluster(level, target, random);
                }
            }
        }
    }

    private void spreadCluster(Level level, BlockPos origin, RandomSource random) {
        // Makes 6 to 15 tries, each offset -3 to 2 on x and z and -2 to 1 on y from the splatter
        // just placed.
        int size = 6 + random.m_188503_(10);

        for (int i = 0; i < size; i++) {
            BlockPos pos = origin.m_7918_(
                    random.m_188503_(6) - 3,
                    random.m_188503_(4) - 2,
                    random.m_188503_(6) - 3
            );

            // Unlike in shoot, the target is checked before the state is built, and these
            // placements spread no further clusters.
            if (!level.m_46749_(pos) || !level.m_8055_(pos).m_60795_()) continue;

            BlockState splatter = SpawnBlocks.MAGMATIC_SPLATTER.get().m_49966_()
                    .m_61124_(MagmaticSplatterBlock.PERSISTENT, false);

            boolean hasFace = false;

            for (var dir : Direction.values()) {
                BlockPos adjacent = pos.m_121945_(dir);
                BlockState adjacentState = level.m_8055_(adjacent);
                if (adjacentState.m_60783_(level, adjacent, dir.m_122424_())) {
                    splatter = splatter.m_61124_(MultifaceBlock.m_153933_(dir), true);
                    hasFace = true;
                }
            }

            if (hasFace) {
                level.m_7731_(pos, splatter, 3);
            }
        }
    }

    private void knockbackEntities(Level level, BlockPos pos, int radius) {
        // The box is the block grown by radius on every side, so 41 blocks across for a radius of
        // 20.
        List<Entity> nearby = level.m_45933_(null, new AABB(pos).m_82400_(radius));
        nearby.removeIf(entity -> !entity.m_6094_() || entity instanceof FallingBlockEntity);
        for (Entity entity : nearby) {
            // Direction runs from the block center to the entity. The push is the same at any
            // distance: 0.85 outward horizontally and a flat 0.5 up.
            Vec3 dir = entity.m_20182_().m_82546_(Vec3.m_82512_(pos)).m_82541_();
            entity.m_5997_(dir.f_82479_ * 0.85D, 0.5D, dir.f_82481_ * 0.85D);
            entity.f_19864_ = true;
        }
    }

    private int getTimeForState(VolcanoState state) {
        // Seeded from m_121878_ of the position, so a given position always draws the same dormant
        // length; the other two durations are fixed.
        RandomSource random = RandomSource.m_216335_(this.f_58858_.m_121878_());
        return switch (state) {
            case DORMANT -> 108000 + random.m_188503_(72000); // Dormant for 90-150 minutes
            case AWAKENING -> 24000; // Awakening for 20 minutes
            case ERUPTING -> 6000; // Erupting for 5 minutes
        };
    }

    public VolcanoState getState() {
        return this.state;
    }

    public void setState(VolcanoState state) {
        this.state = state;
        this.stateTime = 0;
        this.nextStateTime = this.getTimeForState(state);
        this.sync();
    }

    /**
     * Writes the tag before checking for a level, and sends BlockEntitySyncPacket to players
     * tracking the chunk only when m_5776_ is false.
     */
    public void sync() {
        this.m_6596_();

        CompoundTag tag = new CompoundTag();
        this.m_183515_(tag);

        if (this.f_58857_ == null) return;

        if (!this.f_58857_.m_5776_()) {
            SpawnNetwork.INSTANCE.send(
                    PacketDistributor.TRACKING_CHUNK.with(() -> this.f_58857_.m_46745_(this.f_58858_)),
                    new BlockEntitySyncPacket(this.f_58858_, tag)
            );
        }
    }

    /**
     * Targets players tracking the chunk of this block entity's own position, even when pos is the
     * vent above it.
     */
    private void sendEvent(ServerLevel level, BlockPos pos, VolcanoEventPacket.Type type, Vec3 velocity) {
        SpawnNetwork.INSTANCE.send(
                PacketDistributor.TRACKING_CHUNK.with(() -> level.m_46745_(this.f_58858_)),
                new VolcanoEventPacket(pos, type, velocity)
        );
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187482_();
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        super.onDataPacket(connection, packet);

        // Passes the packet's tag to handleUpdateTag only when one is present.
        if(packet.m_131708_() != null) {
            this.handleUpdateTag(packet.m_131708_());
        }
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> m_58483_() {
        // Builds the packet from m_5995_, which returns m_187482_.
        return ClientboundBlockEntityDataPacket.m_195642_(this, BlockEntity::m_5995_);
    }

    public enum VolcanoState {
        DORMANT,
        AWAKENING,
        ERUPTING
    }

}
