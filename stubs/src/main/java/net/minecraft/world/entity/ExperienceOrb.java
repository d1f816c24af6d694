// Stand-in for Minecraft's ExperienceOrb: experience dropped in the world.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        this(EntityType.EXPERIENCE_ORB, level);
        setPos(x, y, z);
        this.value = value;
    }

    public int getValue() { return value; }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { value = tag.getShort("Value"); }
    /**
     * Saves only the value; the game also saves age, health and count.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.putShort("Value", (short) value); }
}
