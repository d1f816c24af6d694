// Stand-in for Minecraft's Goal: one behaviour a mob's goal selector runs. The selector calls the
// 1.20.1 names (m_8036_ canUse, m_8045_ canContinueToUse, m_8056_ start, m_8037_ tick), which run
// the mapped ones, so goals written in either form work.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.util.Mth;

public abstract class Goal {
    private final EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public boolean canUse() { return false; }
    public boolean canContinueToUse() { return m_8036_(); }
    public boolean isInterruptable() { return true; }
    public void start() {}
    public void stop() {}
    public boolean requiresUpdateEveryTick() { return false; }
    public void tick() {}

    public boolean m_8036_() { return canUse(); }
    public boolean m_8045_() { return canContinueToUse(); }
    public void m_8056_() { start(); }
    public void m_8037_() { tick(); }

    public void setFlags(EnumSet<Flag> flags) { this.flags.clear(); this.flags.addAll(flags); }
    public void m_7021_(EnumSet<Flag> flags) { setFlags(flags); }
    public EnumSet<Flag> getFlags() { return flags; }

    protected int adjustedTickDelay(int ticks) { return requiresUpdateEveryTick() ? ticks : reducedTickDelay(ticks); }
    protected static int reducedTickDelay(int ticks) { return Mth.positiveCeilDiv(ticks, 2); }

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
