// Stand-in for Minecraft's MobCategory: spawn categories with their caps. Mods add their own
// through their enum extension file.
package net.minecraft.world.entity;

import net.neoforged.fml.common.asm.enumextension.IExtensibleEnum;

public enum MobCategory implements IExtensibleEnum {
    MONSTER("monster", 70, false, false, 128),
    CREATURE("creature", 10, true, true, 128),
    AMBIENT("ambient", 15, true, false, 128),
    AXOLOTLS("axolotls", 5, true, false, 128),
    UNDERGROUND_WATER_CREATURE("underground_water_creature", 5, true, false, 128),
    WATER_CREATURE("water_creature", 5, true, false, 128),
    WATER_AMBIENT("water_ambient", 20, true, false, 64),
    MISC("misc", -1, true, true, 128);

    private final String name;
    /**
     * The cap, persistence and despawn distance are stored but have no getters in this stub,
     * unlike Minecraft's getMaxInstancesPerChunk, isPersistent and getDespawnDistance.
     */
    private final int max;
    private final boolean isFriendly;
    private final boolean isPersistent;
    private final int despawnDistance;

    MobCategory(String name, int max, boolean isFriendly, boolean isPersistent, int despawnDistance) {
        this.name = name;
        this.max = max;
        this.isFriendly = isFriendly;
        this.isPersistent = isPersistent;
        this.despawnDistance = despawnDistance;
    }

    public String getName() { return name; }
    public boolean isFriendly() { return isFriendly; }
}
