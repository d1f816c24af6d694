package com.zenrivo.spawn.server.gui;

import net.minecraft.world.phys.Vec3;

/**
 * One camera shake: where it starts, how many ticks it lasts, how strong it is at its centre, how
 * far it reaches, and whether it fades out over its duration.
 */
public class ScreenShakeEvent {
    public final Vec3 position;
    public final int duration;
    public final float intensity;
    public final float radius;
    public final boolean fade;
    public int age;

    public ScreenShakeEvent(Vec3 position, int duration, float intensity, float radius, boolean fade) {
        this.position = position;
        this.duration = duration;
        this.intensity = intensity;
        this.radius = radius;
        this.fade = fade;
    }
}
