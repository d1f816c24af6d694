/*
 * Adds an int jump-charge field to every Player and exposes it through PlayerChargedJumpAccessor.
 * Other code casts a player to that interface to read and write it.
 */
package com.zenrivo.spawn.mixin;

import com.zenrivo.spawn.server.entity.accessor.PlayerChargedJumpAccessor;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Gives every player the jump charge that ChargedJumpPacket builds up and spends.
 */
@Mixin(Player.class)
public abstract class PlayerMixin implements PlayerChargedJumpAccessor {
    @Unique
    private int spawn$boobyCharge;

    @Override
    public int spawn$getBoobyCharge() {
        return spawn$boobyCharge;
    }

    @Override
    public void spawn$setBoobyCharge(int charge) {
        spawn$boobyCharge = charge;
    }
}
