// Stand-in for Minecraft's AnimationState: whether an entity's animation runs, and for how long.
package net.minecraft.world.entity;

import java.util.function.Consumer;

import net.minecraft.util.Mth;

public class AnimationState {
    private static final long STOPPED = Long.MAX_VALUE;
    private long lastTime = STOPPED;
    private long accumulatedTime;

    public void start(int tickCount) {
        lastTime = tickCount * 1000L / 20L;
        accumulatedTime = 0;
    }

    public void stop() { lastTime = STOPPED; }
    public boolean isStarted() { return lastTime != STOPPED; }
    public long getAccumulatedTime() { return accumulatedTime; }

    public void ifStarted(Consumer<AnimationState> action) {
        if (isStarted()) action.accept(this);
    }

    /** Adds the milliseconds since the last update, at the given speed. */
    public void updateTime(float ageInTicks, float speed) {
        if (!isStarted()) return;
        long now = Mth.floor(ageInTicks * 1000.0F / 20.0F);
        accumulatedTime += (long) ((now - lastTime) * speed);
        lastTime = now;
    }

    public void startIfStopped(int tickCount) { if (!isStarted()) start(tickCount); }
    public void m_216977_(int tickCount) { startIfStopped(tickCount); }
    public void m_216973_() { stop(); }
}
