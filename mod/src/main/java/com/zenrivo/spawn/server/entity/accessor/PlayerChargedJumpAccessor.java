package com.zenrivo.spawn.server.entity.accessor;

/**
 * The blue-footed boots' jump charge that every player carries, added by PlayerMixin.
 */
public interface PlayerChargedJumpAccessor {
    int spawn$getBoobyCharge();

    void spawn$setBoobyCharge(int charge);
}
