// Stand-in for the client's DeltaTracker: the partial tick of the frame being drawn.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);

    class Timer implements DeltaTracker {
        private float partialTick;

        public void setPartialTick(float partialTick) { this.partialTick = partialTick; }
        @Override public float getGameTimeDeltaPartialTick(boolean runsNormally) { return partialTick; }
    }
}
