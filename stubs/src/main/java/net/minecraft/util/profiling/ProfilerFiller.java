// Stand-in for Minecraft's ProfilerFiller.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
    ProfilerFiller EMPTY = new ProfilerFiller() {};

    /**
     * These do nothing in this stub, while in Minecraft push and pop are abstract and each
     * profiler implements them.
     */
    default void push(String name) {}
    default void pop() {}
}
