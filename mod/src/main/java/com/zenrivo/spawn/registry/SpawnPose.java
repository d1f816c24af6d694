package com.zenrivo.spawn.registry;

import java.util.function.Supplier;

import net.minecraft.world.entity.Pose;

/**
 * The mod's own poses, added to Pose by its enum extension (META-INF/enumextensions.json).
 */
public class SpawnPose {
    public static final Supplier<Pose> FLYING = () -> Pose.valueOf("SPAWN_FLYING");
}
