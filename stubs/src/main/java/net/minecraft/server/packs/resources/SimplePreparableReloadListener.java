// Stand-in for Minecraft's SimplePreparableReloadListener: prepare off-thread, then apply.
package net.minecraft.server.packs.resources;

import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimplePreparableReloadListener<T> implements PreparableReloadListener {
    protected abstract T prepare(ResourceManager manager, ProfilerFiller profiler);
    protected abstract void apply(T prepared, ResourceManager manager, ProfilerFiller profiler);

    /** The 1.20.1 name of apply, which the stand-in's reload calls, so an override in that form runs. */
    protected void m_5787_(T prepared, ResourceManager manager, ProfilerFiller profiler) {
        apply(prepared, manager, profiler);
    }

    @Override
    public void reload(ResourceManager manager) {
        m_5787_(prepare(manager, ProfilerFiller.EMPTY), manager, ProfilerFiller.EMPTY);
    }
}
