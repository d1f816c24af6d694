// Stand-in for Minecraft's WalkAnimationState: how fast and how far a living entity's legs swing.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;

public class WalkAnimationState {
    private float speedOld;
    private float speed;
    private float position;

    /** Eases the speed toward the new one by the factor and swings the legs on by it. */
    public void update(float newSpeed, float factor) {
        speedOld = speed;
        speed += (newSpeed - speed) * factor;
        position += speed;
    }

    public float speed(float partialTick) { return Mth.lerp(partialTick, speedOld, speed); }
    public float position(float partialTick) { return position - speed * (1.0F - partialTick); }
}
