/*
 * Keeps the state of a hamster wheel: the UUID of at most one running hamster, a countdown of run
 * ticks, and a spin angle and speed. The wheel is powered while a run lasts. tick runs on both
 * sides, easing the speed toward its target and advancing the angle for display. Only the server
 * ends a run, when the runner is missing, dead or too far away, or the countdown runs out. All
 * fields are saved and sent to clients through the update tag.
 */
package com.zenrivo.spawn.server.block.entity;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;
import com.zenrivo.spawn.server.block.HamsterWheelBlock;
import com.zenrivo.spawn.server.entity.mob.Hamster;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HamsterWheelBlockEntity extends BlockEntity {
    /**
     * In radians, with speed as radians added per tick.
     */
    public float angle;
    public float speed;
    private float targetSpeed;
    @Nullable private UUID runner = null;
    private int runTicksRemaining = 0;

    public HamsterWheelBlockEntity(BlockPos pos, BlockState state) {
        super(SpawnBlockEntityTypes.HAMSTER_WHEEL.get(), pos, state);
    }

    public boolean isFree() {
        // Both must be clear: no runner and no ticks left.
        return this.runner == null && this.runTicksRemaining <= 0;
    }

    public boolean isOccupiedBy(UUID uuid) {
        return !(this.runner == null) && this.runner.equals(uuid);
    }

    public void tryBeginRun(Animal hamster, int ticks) {
        // Ignored while the wheel is taken, so a second hamster cannot take over a run.
        if (this.level == null || !this.isFree()) return;
        this.runner = hamster.getUUID();
        // At least 40 ticks: a request of 10 gives 40, and 100 gives 100.
        this.runTicksRemaining = Math.max(40, ticks);
        if (!this.getBlockState().getValue(HamsterWheelBlock.POWERED)) this.setPowered(true);
        // tick eases speed toward this value rather than jumping to it.
        this.targetSpeed = 0.2617994f;
        this.setChanged();
    }

    public void stopRun() {
        // Already stopped, so return and skip a needless setChanged.
        if (this.runner == null && this.runTicksRemaining == 0) return;
        this.runner = null;
        this.runTicksRemaining = 0;
        this.targetSpeed = 0f;
        if (this.getBlockState().getValue(HamsterWheelBlock.POWERED)) this.setPowered(false);
        this.setChanged();
    }

    private void setPowered(boolean powered) {
        if (this.level == null) return;
        BlockState st = this.getBlockState();
        // No block update when the state already matches.
        if (st.getValue(HamsterWheelBlock.POWERED) == powered) return;
        this.level.setBlock(this.worldPosition, st.setValue(HamsterWheelBlock.POWERED, powered), Block.UPDATE_ALL);
        this.level.updateNeighborsAt(this.worldPosition, st.getBlock());
    }

    public static void tick(Level level, BlockPos pos, BlockState state, HamsterWheelBlockEntity be) {
        float accel = 0.02f;
        // Each tick closes 2% of the gap: from 0 toward 0.2617994, the first tick gives about
        // 0.0052. After stopRun the speed falls off in the same gradual way.
        be.speed += (be.targetSpeed - be.speed) * accel;
        be.angle += be.speed;
        // One subtraction is enough because speed stays far below 2π per tick.
        if (be.angle > Math.PI * 2) be.angle -= (float)Math.PI * 2;

        // Clients only animate; run state changes come from the server.
        if (level.isClientSide) return;

        if (be.runner != null) {
            // On the server the level gives a ServerLevel; a runner that is not loaded comes back
            // null and ends the run.
            Entity e = ((ServerLevelAccessor) level).getLevel().getEntity(be.runner);
            if (!(e instanceof Hamster) || !e.isAlive() || !e.blockPosition().closerThan(pos, 2.5)) {
                be.stopRun();
            }
        }

        // The countdown reaching zero calls stopRun, which also clears the runner.
        if (be.runTicksRemaining > 0) {
            be.runTicksRemaining--;
            if (be.runTicksRemaining == 0) be.stopRun();
        }

        // periodically mark the block entity as changed
        if (level.getGameTime() % 20L == 0L) be.setChanged();
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putFloat("Angle", this.angle);
        tag.putFloat("Speed", this.speed);
        tag.putFloat("TargetSpeed", this.targetSpeed);
        tag.putInt("RunTicks", this.runTicksRemaining);
        // Left out when null, and loadAdditional reads a missing key back as null.
        if (this.runner != null) tag.putUUID("Runner", this.runner);
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag tag, HolderLookup.@NotNull Provider registries) {
        super.loadAdditional(tag, registries);
        // Missing keys read as 0 here.
        this.angle = tag.getFloat("Angle");
        this.speed = tag.getFloat("Speed");
        this.targetSpeed = tag.getFloat("TargetSpeed");
        this.runTicksRemaining = tag.getInt("RunTicks");
        this.runner = tag.hasUUID("Runner") ? tag.getUUID("Runner") : null;
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.@NotNull Provider registries) {
        // The full saved data without metadata, so clients receive angle, speed, target, run ticks
        // and runner.
        return this.saveWithoutMetadata(registries);
    }
}
