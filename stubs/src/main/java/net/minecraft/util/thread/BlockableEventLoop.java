// Stand-in for Minecraft's BlockableEventLoop: the main thread of the client or the server, which
// runs the work other threads hand it (a payload handler's enqueued work) before its next tick.
package net.minecraft.util.thread;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public abstract class BlockableEventLoop implements Executor {
    private final Queue<Runnable> pendingRunnables = new ArrayDeque<>();

    @Override
    public void execute(Runnable task) { pendingRunnables.add(task); }

    /** Runs the work handed in since the last time, and what that work hands in meanwhile. */
    protected void runAllTasks() {
        for (Runnable task; (task = pendingRunnables.poll()) != null; ) task.run();
    }
}
