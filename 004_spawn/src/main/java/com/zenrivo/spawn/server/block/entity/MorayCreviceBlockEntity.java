/*
 * Runs a water-only ambush block that sometimes peeks out. When a bucketable mob comes within
 * three blocks in front of it and in clear view, it pulls the mob in for ten ticks and stores it
 * as a filled bucket item. The server tick steps a state machine held in the block state's STATE
 * property (READY, PEEKING, POUNCING, FULL) and calls sync() after each change, while the timers
 * and the caught bucket live in this entity. The client tick mirrors the pounce countdown and
 * counts peek age from the state changes it observes, and the public getters expose these values.
 * takeBucketedFish empties the store, and onLoad forces FULL when a bucket was saved.
 */
package com.zenrivo.spawn.server.block.entity;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.block.MorayCreviceBlock;
import com.zenrivo.spawn.server.block.state.properties.CaptureState;
import com.zenrivo.spawn.server.entity.mob.Sunfish;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.jetbrains.annotations.NotNull;

public class MorayCreviceBlockEntity extends VariantHolderBlockEntity {
    /**
     * Ticks left in the pull phase of a pounce. The server counts it down in POUNCING, and the
     * client restarts its own copy on entering POUNCING.
     */
    private int pounceTicks = 0;
    public static final int POUNCE_DURATION = 10;
    /**
     * The caught mob as a filled bucket, where empty means nothing is stored; a capture is refused
     * while this holds anything.
     */
    private ItemStack storedBucket = ItemStack.EMPTY;
    /**
     * Runtime id of the pounce target, -1 when there is none; pullTargetSlightly does nothing at
     * -1.
     */
    private int targetEntityId = -1;
    /**
     * Server countdown for the current peek, while peekTotalTicks keeps its starting value so the
     * full length is still known as this falls.
     */
    private int peekTicks = 0;
    private int peekTotalTicks = 0;

    /**
     * Client-only bookkeeping: ticks spent in PEEKING so far, and the state seen on the previous
     * client tick, which is used to detect transitions.
     */
    private int peekClientAge = 0;
    private CaptureState prevClientState = CaptureState.READY;

    /**
     * Peek length bounds in ticks, both inclusive: the roll is 120 + nextInt(81), so 120 to 200.
     */
    public static final int PEEK_MIN_TICKS = 120;
    public static final int PEEK_MAX_TICKS = 200;

    public MorayCreviceBlockEntity(BlockPos pos, BlockState state) {
        super(SpawnBlockEntityTypes.MORAY_CREVICE.get(), pos, state);
    }

    public static void serverTick(MorayCreviceBlockEntity blockEntity) {
        Level level = blockEntity.getLevel();
        if (level == null || level.isClientSide()) return;

        BlockState state = blockEntity.getBlockState();
        CaptureState stage = state.getValue(MorayCreviceBlock.STATE);

        // Out of water, any peek or pounce is cancelled back to READY, while FULL and READY are
        // left as they are; nothing else runs until the block is submerged again.
        if (!state.getValue(MorayCreviceBlock.SUBMERGED)) {
            if (stage == CaptureState.PEEKING || stage == CaptureState.POUNCING) {
                level.setBlock(blockEntity.worldPosition, state.setValue(MorayCreviceBlock.STATE, CaptureState.READY), Block.UPDATE_ALL);
                blockEntity.peekTicks = 0;
                blockEntity.targetEntityId = -1;
                blockEntity.sync();
            }
            return;
        }

        Direction facing = state.getValue(MorayCreviceBlock.FACING);

        switch (stage) {
            // READY has a 0.1% chance per tick to start a peek, about once per thousand ticks on
            // average. The roll comes before the redstone check, so a powered crevice still peeks
            // but never hunts from READY.
            case READY -> {
                blockEntity.peekTicks = 0;

                if (level.random.nextFloat() < 0.001f) {
                    blockEntity.peekTicks = PEEK_MIN_TICKS + level.random.nextInt(PEEK_MAX_TICKS - PEEK_MIN_TICKS + 1);
                    blockEntity.peekTotalTicks = blockEntity.peekTicks;
                    level.setBlock(blockEntity.worldPosition, state.setValue(MorayCreviceBlock.STATE, CaptureState.PEEKING), Block.UPDATE_ALL);
                    blockEntity.sync();
                    return;
                }

                if (state.getValue(MorayCreviceBlock.POWERED)) {
                    return;
                }

                // The scan box is the crevice block plus three blocks ahead, one block tall. Adult
                // Sunfish are excluded and any other living Bucketable qualifies.
                AABB box = blockEntity.lookAABB(facing, 3);
                List<LivingEntity> targets = level.getEntitiesOfClass(LivingEntity.class, box, entity -> {
                    if (entity instanceof Sunfish sunfish && !sunfish.isBaby()) {
                        return false;
                    }
                    return entity instanceof Bucketable && entity.isAlive();
                });

                if (!targets.isEmpty()) {
                    // Only the first match is checked; if its view is blocked the tick ends
                    // without a pounce, even when another match is in view.
                    LivingEntity tgt = targets.getFirst();
                    if (!blockEntity.hasClearLineOfSightTo(tgt, facing)) return;
                    blockEntity.targetEntityId = tgt.getId();
                    blockEntity.pounceTicks = POUNCE_DURATION;
                    level.setBlock(blockEntity.worldPosition, state.setValue(MorayCreviceBlock.STATE, CaptureState.POUNCING), Block.UPDATE_ALL);
                    level.playSound(null, blockEntity.worldPosition, SpawnSoundEvents.MORAY_CREVICE_CATCH.get(), SoundSource.NEUTRAL, 1f, 1f);

                    blockEntity.sync();
                }
            }

            // An unpowered peeking crevice keeps hunting and can pounce straight from a peek.
            // Otherwise the countdown runs, and READY follows one tick after it reaches zero, so a
            // 120-tick peek lasts 121 ticks.
            case PEEKING -> {
                if (!state.getValue(MorayCreviceBlock.POWERED) && blockEntity.tryAcquireTargetWhileActive(facing)) {
                    blockEntity.pounceTicks = POUNCE_DURATION;
                    level.setBlock(blockEntity.worldPosition, state.setValue(MorayCreviceBlock.STATE, CaptureState.POUNCING), Block.UPDATE_ALL);
                    level.playSound(null, blockEntity.worldPosition, SpawnSoundEvents.MORAY_CREVICE_CATCH.get(), SoundSource.NEUTRAL, 1f, 1f);
                    blockEntity.sync();
                    return;
                }

                if (blockEntity.peekTicks > 0) {
                    blockEntity.peekTicks--;
                } else {
                    level.setBlock(blockEntity.worldPosition, state.setValue(MorayCreviceBlock.STATE, CaptureState.READY), Block.UPDATE_ALL);
                    blockEntity.sync();
                }
            }

            // The pounce spends ten ticks pulling the target toward the block, then tries the
            // capture once on the eleventh tick.
            case POUNCING -> {
                if (blockEntity.pounceTicks > 0) {
                    blockEntity.pounceTicks--;
                    blockEntity.pullTargetSlightly();
                } else {
                    Entity e = level.getEntity(blockEntity.targetEntityId);
                    // The capture falls back to READY if a bucket is already stored, if the target
                    // id no longer resolves or is not Bucketable, or (below) if the mob yields an
                    // empty bucket.
                    if (!blockEntity.storedBucket.isEmpty() || !(e instanceof Bucketable bkt)) {
                        level.setBlock(blockEntity.worldPosition, state.setValue(MorayCreviceBlock.STATE, CaptureState.READY), Block.UPDATE_ALL);
                        blockEntity.sync();
                        return;
                    }
                    ItemStack bucketStack = bkt.getBucketItemStack();
                    if (bucketStack.isEmpty()) {
                        level.setBlock(blockEntity.worldPosition, state.setValue(MorayCreviceBlock.STATE, CaptureState.READY), Block.UPDATE_ALL);
                        blockEntity.sync();
                        return;
                    }
                    // The bucket data is written before the mob is discarded. A copy is then
                    // stored and the block goes FULL, which has no case in this switch, so the
                    // server tick leaves it alone.
                    bkt.saveToBucketTag(bucketStack);
                    if (level instanceof ServerLevel sl) {
                        sl.sendParticles(ParticleTypes.BUBBLE_COLUMN_UP, e.getX(), e.getY(), e.getZ(), 10, 0.2, 0.1, 0.2, 0.02);
                    }
                    e.discard();
                    blockEntity.storedBucket = bucketStack.copy();
                    level.setBlock(blockEntity.worldPosition, state.setValue(MorayCreviceBlock.STATE, CaptureState.FULL), Block.UPDATE_ALL);
                    blockEntity.sync();
                }
            }
        }
    }

    /**
     * Uses the same scan and filter as the READY branch, for use while peeking. On success it only
     * records the target id and leaves the state change to the caller.
     */
    private boolean tryAcquireTargetWhileActive(Direction facing) {
        if (this.level == null) return false;
        AABB box = this.lookAABB(facing, 3);
        List<LivingEntity> targets = this.level.getEntitiesOfClass(LivingEntity.class, box, entity -> {
            if (entity instanceof Sunfish sunfish && !sunfish.isBaby()) {
                return false;
            }
            return entity instanceof Bucketable && entity.isAlive();
        });
        if (!targets.isEmpty()) {
            LivingEntity tgt = targets.getFirst();
            if (this.hasClearLineOfSightTo(tgt, facing)) {
                this.targetEntityId = tgt.getId();
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a block-aligned box from the crevice out to length blocks along facing, always one
     * block tall. Example: a crevice at (10, 64, 20) facing north with length 3 reaches (10, 64,
     * 17), giving x 10–11, y 64–65 and z 17–21.
     */
    private AABB lookAABB(Direction facing, int length) {
        BlockPos base = this.worldPosition;
        BlockPos end = base.relative(facing, length);
        int minX = Math.min(base.getX(), end.getX());
        int minY = base.getY();
        int minZ = Math.min(base.getZ(), end.getZ());
        int maxX = Math.max(base.getX(), end.getX()) + 1;
        int maxY = base.getY() + 1;
        int maxZ = Math.max(base.getZ(), end.getZ()) + 1;
        return new AABB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Gives a point just outside the front face at mid-height. The y term cancels to block y +
     * 0.5, and 0.501 puts the start a hair past the face so the ray begins outside the crevice's
     * own block. Example: (10, 64, 20) facing east gives (11.001, 64.5, 20.5).
     */
    private Vec3 mouthPos(Direction facing) {
        Vec3 c = this.worldPosition.getCenter();
        return c.add(facing.getStepX() * 0.501, 0.5 - c.y + this.worldPosition.getY(), facing.getStepZ() * 0.501);
    }

    /**
     * Casts a ray from the mouth to the target's eyes against block collision shapes. Fluids are
     * ignored, so water never blocks the view, and any block hit means no sight.
     */
    private boolean hasClearLineOfSightTo(Entity target, Direction facing) {
        if (this.level == null) return false;
        Vec3 start = this.mouthPos(facing);
        Vec3 end = target.getEyePosition();
        HitResult result = this.level.clip(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, CollisionContext.empty()));
        return result.getType() == HitResult.Type.MISS;
    }

    /**
     * The client never reads the server timers. The countdown restarts at POUNCE_DURATION on the
     * first tick POUNCING is seen, and peek age restarts on entering PEEKING and is zero in every
     * other state.
     */
    public static void clientTick(MorayCreviceBlockEntity blockEntity) {
        Level level = blockEntity.getLevel();
        if (level == null || !level.isClientSide()) return;

        CaptureState stage = blockEntity.getBlockState().getValue(MorayCreviceBlock.STATE);

        if (stage == CaptureState.POUNCING) {
            if (blockEntity.prevClientState != CaptureState.POUNCING) {
                blockEntity.pounceTicks = POUNCE_DURATION;
            }
            if (blockEntity.pounceTicks > 0) blockEntity.pounceTicks--;
        }

        if (stage == CaptureState.PEEKING) {
            if (blockEntity.prevClientState != CaptureState.PEEKING) {
                blockEntity.peekClientAge = 0;
            }
            blockEntity.peekClientAge++;
        } else {
            blockEntity.peekClientAge = 0;
        }

        // This must be stored last, so the next call compares against this tick's state.
        blockEntity.prevClientState = stage;
    }

    /**
     * Nudges the target toward the block centre, 0.05 blocks per tick along the direction with the
     * vertical part cut to a fifth. Example: a target 2 blocks due east gets a push of (-0.05, 0,
     * 0).
     */
    private void pullTargetSlightly() {
        if (!(this.level instanceof ServerLevel sl) || this.targetEntityId == -1) return;
        Entity e = sl.getEntity(this.targetEntityId);
        if (e == null) return;
        Vec3 center = this.worldPosition.getCenter();
        Vec3 v = center.subtract(e.position()).normalize().scale(0.05);
        e.push(v.x, v.y * 0.2, v.z);
    }

    /**
     * Zeroes only the client counters and keeps prevClientState, so a state still reading POUNCING
     * does not restart the countdown.
     */
    public void forceStopClientAnims() {
        this.pounceTicks = 0;
        this.peekClientAge = 0;
    }

    public int getPounceTicks() { return pounceTicks; }

    /**
     * Falls back to PEEK_MIN_TICKS while the total is zero, for example before any peek has been
     * rolled, so callers never get a zero length.
     */
    public int getPeekTotalTicks() { return peekTotalTicks > 0 ? peekTotalTicks : PEEK_MIN_TICKS; }

    public int getPeekClientAge() { return peekClientAge; }

    /**
     * Hands over the stored stack, which is empty when there is none, and clears the slot without
     * touching the block state.
     */
    public ItemStack takeBucketedFish() {
        ItemStack out = storedBucket;
        storedBucket = ItemStack.EMPTY;
        sync();
        return out;
    }

    public boolean hasFish() { return !storedBucket.isEmpty(); }

    @Override
    public ResourceLocation getDefaultVariant() {
        return ResourceLocation.fromNamespaceAndPath("spawn", "peel");
    }

    /**
     * On server load, a saved bucket forces FULL so the block state agrees with the stored mob.
     */
    @Override
    public void onLoad() {
        super.onLoad();
        if (this.level != null && !this.level.isClientSide() && !storedBucket.isEmpty()) {
            BlockState state = this.getBlockState();
            if (state.getValue(MorayCreviceBlock.STATE) != CaptureState.FULL) {
                this.level.setBlock(this.worldPosition, state.setValue(MorayCreviceBlock.STATE, CaptureState.FULL), Block.UPDATE_ALL);
            }
        }
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.loadAdditional(tag, registries);
        this.pounceTicks = tag.getInt("PounceTicks");
        // Runtime entity ids do not carry over between loads, so the target is not restored.
        this.targetEntityId = -1;
        // getInt reads missing keys as 0, so a tag without them starts with no peek or pounce in
        // progress.
        this.peekTicks = tag.getInt("PeekTicks");
        this.peekTotalTicks = tag.getInt("PeekTotalTicks");
        if (tag.contains("StoredBucket")) {
            this.storedBucket = ItemStack.parse(registries, tag.getCompound("StoredBucket")).orElse(ItemStack.EMPTY);
        } else {
            this.storedBucket = ItemStack.EMPTY;
        }
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("PounceTicks", this.pounceTicks);
        // TargetId is written here but the load side resets it to -1.
        tag.putInt("TargetId", this.targetEntityId);
        tag.putInt("PeekTicks", this.peekTicks);
        tag.putInt("PeekTotalTicks", this.peekTotalTicks);
        // The bucket is saved only when non-empty, and the load side treats a missing key as
        // empty.
        if (!this.storedBucket.isEmpty()) {
            tag.put("StoredBucket", this.storedBucket.save(registries));
        }
    }
}
