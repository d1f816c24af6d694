package com.zenrivo.spawn.server.entity.util;

/**
 * A mob with idle animations (an iguana's stretch and shake), each with its own wait before it may
 * play again, which may hold the mob still while they play.
 */
public interface IdleAnimationHolder {
    int getAnimationCooldown(byte animation);

    int getAnimationCooldown();

    void setAnimationCooldown(int ticks);

    int getCannotMoveTicks();

    void setCannotMoveTicks(int ticks);
}
