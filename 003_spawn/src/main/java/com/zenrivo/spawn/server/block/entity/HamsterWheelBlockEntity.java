/*
 * Tracks a spinning wheel that one hamster at a time can run in. tryBeginRun claims the wheel for
 * a runner UUID and a tick budget, sets the block's POWERED property and raises the target speed,
 * and stopRun clears all three. The static tick eases speed toward the target and advances angle
 * on both sides. In the branch where f_46443_ is false, it also ends the run when the runner is
 * missing, is not a Hamster or is out of range, and counts the budget down. Angle, speeds, budget
 * and runner are written to and read back from NBT under fixed keys.
 */
package com.zenrivo.spawn.server.block.entity;

import com.zenrivo.spawn.registry.SpawnBlockEntityTypes;
import com.zenrivo.spawn.server.block.HamsterWheelBlock;
import com.zenrivo.spawn.server.entity.mob.Hamster;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class HamsterWheelBlockEntity extends BlockEntity {
    /**
     * Rotation built up from speed each tick, wrapped back by one full turn once it passes 2π.
     */
    public float angle;
    public float speed;
    /**
     * Only ever set to 0 or 0.2617994 here; at that full speed one 2π turn of angle takes about 24
     * ticks.
     */
    private float targetSpeed;
    /**
     * UUID of the current runner, empty when no run is in progress.
     */
    private Optional<UUID> runner = Optional.empty();
    private int runTicksRemaining = 0;

    public HamsterWheelBlockEntity(BlockPos pos, BlockState state) {
        super(SpawnBlockEntityTypes.HAMSTER_WHEEL.get(), pos, state);
    }

    public boolean isFree() {
        // Both must hold, though stopRun always clears the two together.
        return this.runner.isEmpty() && this.runTicksRemaining <= 0;
    }

    public boolean isOccupiedBy(UUID uuid) {
        return !this.runner.isEmpty() && this.runner.get().equals(uuid);
    }

    /**
     * Returns false with no side effects when f_58857_ is null or the wheel is taken. Otherwise
     * the run lasts at least 40 ticks, so ticks = 10 becomes 40 while 100 stays 100.
     */
    public boolean tryBeginRun(Animal hamster, int ticks) {
        if (this.f_58857_ == null || !this.isFree()) return false;
        this.runner = Optional.of(hamster.m_20148_());
        this.runTicksRemaining = Math.max(40, ticks);
        if (!this.m_58900_().m_61143_(HamsterWheelBlock.POWERED)) {
            this.setPowered(true);
        }
        this.targetSpeed = 0.2617994f;
        this.m_6596_();
        return true;
    }

    public void stopRun() {
        // With neither a runner nor a budget there is nothing to undo, so the block state is left
        // untouched.
        if (!this.runner.isPresent() && this.runTicksRemaining == 0) return;
        this.runner = Optional.empty();
        this.runTicksRemaining = 0;
        this.targetSpeed = 0.0f;
        if (this.m_58900_().m_61143_(HamsterWheelBlock.POWERED)) {
            this.setPowered(false);
        }
        this.m_6596_();
    }

    /**
     * Writes the flipped state and calls m_46672_ with the block only when the value actually
     * differs; a null f_58857_ skips both.
     */
    private void setPowered(boolean powered) {
        if (this.f_58857_ == null) return;
        BlockState st = this.m_58900_();
        if (st.m_61143_(HamsterWheelBlock.POWERED) != powered) {
            this.f_58857_.m_7731_(this.f_58858_, st.m_61124_(HamsterWheelBlock.POWERED, powered), 3);
            this.f_58857_.m_46672_(this.f_58858_, st.m_60734_());
        }
    }

    public static void tick(Level level, BlockPos pos, BlockState state, HamsterWheelBlockEntity be) {
        float accel = 0.02f;
        // Closes 2% of the remaining gap each tick. From rest toward 0.2617994 the first tick
        // gives about 0.0052, and slowing to 0 is just as gradual.
        be.speed += (be.targetSpeed - be.speed) * accel;
        be.angle += be.speed;
        if (be.angle > Math.PI * 2D) be.angle -= (float)(Math.PI * 2D);

        if (!level.f_46443_) {
            if (be.runner.isPresent()) {
                // Looks the runner up by UUID through m_6018_. A null result fails the instanceof
                // check and ends the run.
                Entity hamster = ((ServerLevelAccessor)level).m_6018_().m_8791_(be.runner.get());
                if (!(hamster instanceof Hamster) || !hamster.m_6084_() || !hamster.m_20183_().m_123314_(pos, 2.5D)) {
                    be.stopRun();
                }
            }
            // Already zero if the runner check above stopped the run. Otherwise a budget of 40
            // ends the run on the 40th tick.
            if (be.runTicksRemaining > 0) {
                be.runTicksRemaining--;
                if (be.runTicksRemaining == 0) {
                    be.stopRun();
                }
            }

            // Periodically mark the block entity as changed
            if (level.m_46467_() % 20 == 0) {
                be.m_6596_();
            }
        }
    }

    @Override
    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        nbt.m_128350_("Angle", this.angle);
        nbt.m_128350_("Speed", this.speed);
        nbt.m_128350_("TargetSpeed", this.targetSpeed);
        nbt.m_128405_("RunTicks", this.runTicksRemaining);
        // Runner is written only when present, and reading maps a missing key back to empty.
        this.runner.ifPresent(u -> nbt.m_128362_("Runner", u));
    }

    @Override
    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        this.angle = nbt.m_128457_("Angle");
        this.speed = nbt.m_128457_("Speed");
        this.targetSpeed = nbt.m_128457_("TargetSpeed");
        this.runTicksRemaining = nbt.m_128451_("RunTicks");
        this.runner = nbt.m_128403_("Runner") ? Optional.of(nbt.m_128342_("Runner")) : Optional.empty();
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() { return ClientboundBlockEntityDataPacket.m_195640_(this); }

    @Override
    public CompoundTag m_5995_() { return this.m_187482_(); }

    public Packet m_58483_() { return this.getUpdatePacket(); }
}
