// Stand-in for Minecraft's AnimationState: when a client-side animation started, if it runs.
package net.minecraft.world.entity;

public class AnimationState {
    private long startTick = Long.MAX_VALUE;

    public void start(int tickCount) { startTick = tickCount; }
    public void stop() { startTick = Long.MAX_VALUE; }
    public boolean isStarted() { return startTick != Long.MAX_VALUE; }
}
