/*
 * Runs a per-block state machine for a moray crevice that waits in READY, sometimes PEEKS, POUNCES
 * on a bucketable living entity in front of it, and on success turns that entity into its bucket
 * item, held in storedBucket, with the state set to FULL. serverTick drives the transitions from
 * the block state's STATE property, using lookAABB and hasClearLineOfSightTo to pick a target and
 * pullTargetSlightly during the pounce. clientTick keeps its own animation counters, keyed on
 * changes of STATE. The pounceTicks field is updated on both sides, each independently.
 * takeBucketedFish empties the stored stack, while save, load and onLoad keep the stack, timers
 * and FULL state consistent across reloads.
 */
package com.zenrivo.spawn.server.block.entity;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.block.MorayCreviceBlock;
import com.zenrivo.spawn.server.block.state.properties.CaptureState;
import com.zenrivo.spawn.server.entity.mob.Sunfish;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class MorayCreviceBlockEntity extends VariantHolderBlockEntity {

    /**
     * The server counts the pounce down here, and the client reuses the same field for its own
     * animation countdown.
     */
    private int pounceTicks = 0;
    public static final int POUNCE_DURATION = 10;
    private ItemStack storedBucket = ItemStack.f_41583_;
    /**
     * Runtime id of the chosen target, with -1 meaning none; it is cleared when the crevice leaves
     * the water mid-action and on load.
     */
    private int targetEntityId = -1;
    /**
     * peekTicks is the server's remaining peek time, while peekTotalTicks keeps the length it
     * started at for getPeekTotalTicks.
     */
    private int peekTicks = 0;
    private int peekTotalTicks = 0;
    private int peekClientAge = 0;
    /**
     * Last STATE seen by the client, so clientTick can tell the first tick of PEEKING or POUNCING
     * apart from later ones.
     */
    private CaptureState prevClientState = CaptureState.READY;
    public static final int PEEK_MIN_TICKS = 120;
    public static final int PEEK_MAX_TICKS = 200;

    /**
     * A Sunfish qualifies only when m_6162_ returns true; any other entity must be Bucketable and
     * pass m_6084_.
     */
    private static final Predicate<LivingEntity> TARGET_PREDICATE = entity -> {
        if (entity instanceof Sunfish sunfish && !sunfish.m_6162_()) return false;
        return entity instanceof Bucketable && entity.m_6084_();
    };

    public MorayCreviceBlockEntity(BlockPos pos, BlockState state) {
        super(SpawnBlockEntityTypes.MORAY_CREVICE.get(), pos, state);
    }

    public static void serverTick(MorayCreviceBlockEntity blockEntity) {
        Level level = blockEntity.m_58904_();
        if (level == null || level.f_46443_) return;

        BlockState state = blockEntity.m_58900_();
        CaptureState stage = state.m_61143_(MorayCreviceBlock.STATE);

        // Out of water an active peek or pounce drops back to READY and forgets its target, but a
        // FULL crevice keeps its state and stack.
        if (!state.m_61143_(MorayCreviceBlock.SUBMERGED)) {
            if (stage == CaptureState.PEEKING || stage == CaptureState.POUNCING) {
                level.m_7731_(blockEntity.f_58858_, state.m_61124_(MorayCreviceBlock.STATE, CaptureState.READY), 3);
                blockEntity.peekTicks = 0;
                blockEntity.targetEntityId = -1;
                blockEntity.sync();
            }
            return;
        }

        Direction facing = state.m_61143_(MorayCreviceBlock.FACING);

        switch (stage) {
            case READY -> {
                blockEntity.peekTicks = 0;
                // A roll below 0.001 per tick starts a peek roughly once per thousand READY ticks,
                // and that tick does no target scan.
                if (level.f_46441_.m_188501_() < 0.001f) {
                    // The bound is 200 - 120 + 1 = 81, so if m_188503_ returns 0 to 80 the peek
                    // lasts 120 to 200 ticks.
                    blockEntity.peekTicks = PEEK_MIN_TICKS + level.f_46441_.m_188503_(PEEK_MAX_TICKS - PEEK_MIN_TICKS + 1);
                    blockEntity.peekTotalTicks = blockEntity.peekTicks;
                    level.m_7731_(blockEntity.f_58858_, state.m_61124_(MorayCreviceBlock.STATE, CaptureState.PEEKING), 3);
                    blockEntity.sync();
                    return;
                }
                // A powered crevice can still start peeks but never scans for prey while READY.
                if (state.m_61143_(MorayCreviceBlock.POWERED)) return;
                // scan for targets only every 5 ticks, staggered by position
                if ((level.m_46467_() + blockEntity.f_58858_.hashCode()) % 5 != 0) return;

                // Only the first entity the query returns is tried; if its line of sight is
                // blocked, no other candidate is checked until the next scan tick.
                AABB box = blockEntity.lookAABB(facing);
                List<LivingEntity> targets = level.m_6443_(LivingEntity.class, box, TARGET_PREDICATE);
                if (!targets.isEmpty()) {
                    LivingEntity tgt = targets.get(0);
                    if (!blockEntity.hasClearLineOfSightTo(tgt, facing)) return;
                    blockEntity.targetEntityId = tgt.m_19879_();
                    blockEntity.pounceTicks = POUNCE_DURATION;
                    level.m_7731_(blockEntity.f_58858_, state.m_61124_(MorayCreviceBlock.STATE, CaptureState.POUNCING), 3);
                    level.m_5594_(null, blockEntity.f_58858_, SpawnSoundEvents.MORAY_CREVICE_CATCH.get(), SoundSource.NEUTRAL, 1.0f, 1.0f);
                    blockEntity.sync();
                }
            }
            case PEEKING -> {
                // While PEEKING the scan runs every tick without the five-tick stagger; a powered
                // crevice only counts its peek down.
                if (!state.m_61143_(MorayCreviceBlock.POWERED) && blockEntity.tryAcquireTargetWhileActive(facing)) {
                    blockEntity.pounceTicks = POUNCE_DURATION;
                    level.m_7731_(blockEntity.f_58858_, state.m_61124_(MorayCreviceBlock.STATE, CaptureState.POUNCING), 3);
                    level.m_5594_(null, blockEntity.f_58858_, SpawnSoundEvents.MORAY_CREVICE_CATCH.get(), SoundSource.NEUTRAL, 1.0f, 1.0f);
                    blockEntity.sync();
                    return;
                }
                // With peekTicks at 120 the crevice returns to READY on the 121st PEEKING tick,
                // when the counter is already zero.
                if (blockEntity.peekTicks > 0) {
                    blockEntity.peekTicks--;
                } else {
                    level.m_7731_(blockEntity.f_58858_, state.m_61124_(MorayCreviceBlock.STATE, CaptureState.READY), 3);
                    blockEntity.sync();
                }
            }
            case POUNCING -> {
                // Starting from POUNCE_DURATION, ten ticks count down and pull the target, and the
                // capture is attempted on the eleventh.
                if (blockEntity.pounceTicks > 0) {
                    blockEntity.pounceTicks--;
                    blockEntity.pullTargetSlightly();
                    return;
                }
                // After a reload targetEntityId is -1, and a despawned target also yields null, so
                // either case falls through to READY.
                Entity target = level.m_6815_(blockEntity.targetEntityId);
                // A crevice already holding a stack never captures again, since storedBucket is a
                // single slot.
                if (blockEntity.storedBucket.m_41619_() && target instanceof Bucketable bkt) {
                    ItemStack bucketStack = bkt.m_28282_();
                    if (!bucketStack.m_41619_()) {
                        bkt.m_6872_(bucketStack);
                        if (level instanceof ServerLevel sl) {
                            sl.m_8767_(ParticleTypes.f_123774_, target.m_20185_(), target.m_20186_(), target.m_20189_(), 10, 0.2, 0.1, 0.2, 0.02);
                        }
                        // The entity is removed only after its bucket stack has been made and
                        // filled, and a copy of that stack is what gets stored.
                        target.m_146870_();
                        blockEntity.storedBucket = bucketStack.m_41777_();
                        level.m_7731_(blockEntity.f_58858_, state.m_61124_(MorayCreviceBlock.STATE, CaptureState.FULL), 3);
                        blockEntity.sync();
                        return;
                    }
                }
                level.m_7731_(blockEntity.f_58858_, state.m_61124_(MorayCreviceBlock.STATE, CaptureState.READY), 3);
                blockEntity.sync();
            }
        }
    }

    private boolean tryAcquireTargetWhileActive(Direction facing) {
        if (this.f_58857_ == null) return false;
        AABB box = lookAABB(facing);
        List<LivingEntity> targets = this.f_58857_.m_6443_(LivingEntity.class, box, TARGET_PREDICATE);
        if (!targets.isEmpty()) {
            LivingEntity tgt = targets.get(0);
            if (hasClearLineOfSightTo(tgt, facing)) {
                this.targetEntityId = tgt.m_19879_();
                return true;
            }
        }
        return false;
    }

    /**
     * Spans the crevice block and three blocks along facing, one block tall; at (10,64,10) facing
     * east, end is (13,64,10) and the box runs x 10 to 14, y 64 to 65, z 10 to 11.
     */
    private AABB lookAABB(Direction facing) {
        BlockPos base = this.f_58858_;
        BlockPos end = base.m_5484_(facing, 3);

        int minX = Math.min(base.m_123341_(), end.m_123341_());
        int minY = base.m_123342_();
        int minZ = Math.min(base.m_123343_(), end.m_123343_());

        int maxX = Math.max(base.m_123341_(), end.m_123341_()) + 1;
        int maxY = base.m_123342_() + 1;
        int maxZ = Math.max(base.m_123343_(), end.m_123343_()) + 1;

        return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    private Vec3 mouthPos(Direction facing) {
        Vec3 c = this.f_58858_.m_252807_();
        // The Y argument nets to block Y plus 0.5 whatever c's Y is, and the 0.501 horizontal step
        // puts the start just past the face when c is the block centre, so the ray does not begin
        // inside this block's own shape.
        return c.m_82520_(facing.m_122429_() * 0.501, 0.5 - c.f_82480_ + this.f_58858_.m_123342_(), facing.m_122431_() * 0.501);
    }

    private boolean hasClearLineOfSightTo(Entity target, Direction facing) {
        if (this.f_58857_ == null) return false;
        Vec3 start = mouthPos(facing);
        Vec3 end = target.m_146892_();
        // Fluid NONE lets the ray pass through water, so only block colliders count, and anything
        // but a MISS means the view is blocked.
        HitResult result = this.f_58857_.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, null));
        return result.m_6662_() == HitResult.Type.MISS;
    }

    public static void clientTick(MorayCreviceBlockEntity blockEntity) {
        Level level = blockEntity.m_58904_();
        // Only runs on the client side, mirroring the server's pounce length locally and counting
        // how long the current peek has shown.
        if (level == null || !level.f_46443_) return;

        var stage = blockEntity.m_58900_().m_61143_(MorayCreviceBlock.STATE);
        if (stage == CaptureState.POUNCING) {
            // The countdown is restarted only on the tick POUNCING first appears, then decremented
            // each tick down to zero.
            if (blockEntity.prevClientState != CaptureState.POUNCING) blockEntity.pounceTicks = POUNCE_DURATION;
            if (blockEntity.pounceTicks > 0) blockEntity.pounceTicks--;
        }
        if (stage == CaptureState.PEEKING) {
            if (blockEntity.prevClientState != CaptureState.PEEKING) blockEntity.peekClientAge = 0;
            blockEntity.peekClientAge++;
        } else {
            blockEntity.peekClientAge = 0;
        }
        blockEntity.prevClientState = stage;
    }

    private void pullTargetSlightly() {
        if (!(this.f_58857_ instanceof ServerLevel sl) || targetEntityId == -1) return;
        Entity e = sl.m_6815_(targetEntityId);
        if (e == null) return;
        Vec3 center = this.f_58858_.m_252807_();
        // Points from the entity's position toward the block centre with length 0.05; the Y part
        // is scaled by a further 0.2, so each of the ten pounce ticks adds at most 0.05 sideways
        // and 0.01 vertically.
        Vec3 v = center.m_82546_(e.m_20182_()).m_82541_().m_82490_(0.05);
        e.m_5997_(v.f_82479_, v.f_82480_ * 0.2, v.f_82481_);
    }

    /**
     * Zeroes only the two animation counters and leaves the block state and peekTotalTicks
     * untouched.
     */
    public void forceStopClientAnims() {
        this.pounceTicks = 0;
        this.peekClientAge = 0;
    }
    public int getPounceTicks() { return pounceTicks; }
    /**
     * Falls back to PEEK_MIN_TICKS when no peek length has been set, such as before any peek
     * started.
     */
    public int getPeekTotalTicks() { return peekTotalTicks > 0 ? peekTotalTicks : PEEK_MIN_TICKS; }
    public int getPeekClientAge() { return peekClientAge; }

    /**
     * Hands back the stored stack and empties the slot, but leaves STATE as it is, so the caller
     * must move the block out of FULL.
     */
    public ItemStack takeBucketedFish() {
        ItemStack out = storedBucket;
        storedBucket = ItemStack.f_41583_;
        sync();
        return out;
    }

    public boolean hasFish() {
        return !storedBucket.m_41619_();
    }

    @Override
    public ResourceLocation getDefaultVariant() {
        return new ResourceLocation("spawn", "peel");
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // On the server a loaded non-empty stack forces STATE to FULL, so the block state agrees
        // with the saved contents.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_ && !storedBucket.m_41619_()) {
            var state = this.m_58900_();
            if (state.m_61143_(MorayCreviceBlock.STATE) != CaptureState.FULL) {
                this.f_58857_.m_7731_(this.f_58858_, state.m_61124_(MorayCreviceBlock.STATE, CaptureState.FULL), 3);
            }
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        pounceTicks = tag.m_128451_("PounceTicks");
        // Runtime entity ids do not carry over between loads, so the target is not restored.
        targetEntityId = -1;
        peekTicks = tag.m_128451_("PeekTicks");
        peekTotalTicks = tag.m_128451_("PeekTotalTicks");
        // A missing key means an empty slot, matching the save step, which writes StoredBucket
        // only when the stack holds something.
        if (tag.m_128441_("StoredBucket")) {
            storedBucket = ItemStack.m_41712_(tag.m_128469_("StoredBucket"));
        } else storedBucket = ItemStack.f_41583_;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("PounceTicks", pounceTicks);
        tag.m_128405_("TargetId", targetEntityId);
        tag.m_128405_("PeekTicks", peekTicks);
        tag.m_128405_("PeekTotalTicks", peekTotalTicks);
        if (!storedBucket.m_41619_()) tag.m_128365_("StoredBucket", storedBucket.m_41739_(new CompoundTag()));
    }
}
