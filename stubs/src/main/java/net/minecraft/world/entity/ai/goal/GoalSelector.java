// Stand-in for Minecraft's GoalSelector: runs the usable goals by priority, each flag held by one
// running goal at a time, as the game does.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private final Set<Wrapped> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, Wrapped> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    /**
     * Wrapped keeps identity equality, so the same goal added twice runs as two entries; the
     * game's wrapper compares the goals and keeps one.
     */
    public void addGoal(int priority, Goal goal) { availableGoals.add(new Wrapped(priority, goal)); }
    public void setControlFlag(Goal.Flag flag, boolean enabled) { if (enabled) disabledFlags.remove(flag); else disabledFlags.add(flag); }

    public void tick() {
        for (Wrapped w : availableGoals) {
            if (w.running && (disabled(w) || !w.goal.m_8045_())) stop(w);
        }
        lockedFlags.values().removeIf(w -> !w.running);
        for (Wrapped w : availableGoals) {
            if (!w.running && !disabled(w) && replaceable(w) && w.goal.m_8036_()) {
                for (Goal.Flag flag : w.goal.getFlags()) {
                    Wrapped old = lockedFlags.get(flag);
                    if (old != null && old.running) stop(old);
                    lockedFlags.put(flag, w);
                }
                w.running = true;
                w.goal.m_8056_();
            }
        }
        tickRunningGoals(true);
    }

    /** Ticks the running goals; between full updates only those that ask for every tick. */
    public void tickRunningGoals(boolean all) {
        for (Wrapped w : availableGoals) if (w.running && (all || w.goal.requiresUpdateEveryTick())) w.goal.m_8037_();
    }

    private void stop(Wrapped w) {
        w.running = false;
        w.goal.stop();
    }

    private boolean disabled(Wrapped w) {
        for (Goal.Flag flag : w.goal.getFlags()) if (disabledFlags.contains(flag)) return true;
        return false;
    }

    private boolean replaceable(Wrapped w) {
        for (Goal.Flag flag : w.goal.getFlags()) {
            Wrapped old = lockedFlags.get(flag);
            if (old != null && old.running && !(old.goal.isInterruptable() && w.priority < old.priority)) return false;
        }
        return true;
    }

    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
