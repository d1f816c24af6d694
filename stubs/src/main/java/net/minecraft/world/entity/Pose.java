// Stand-in for Minecraft's Pose. SPAWN_FLYING is the mod's own pose, added by its enum extension
// (META-INF/enumextensions.json), which the stand-in enum holds from the start.
package net.minecraft.world.entity;

public enum Pose {
    STANDING, SITTING, DYING, SPAWN_FLYING
}
