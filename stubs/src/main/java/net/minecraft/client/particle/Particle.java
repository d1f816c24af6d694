// Stand-in for the client's Particle: a short-lived thing in the client's level, ticked and drawn
// by the particle engine until it is removed.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.AABB;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    protected double xo, yo, zo;
    protected double x, y, z;
    protected int age;
    protected int lifetime;
    protected boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = this.xo = x;
        this.y = this.yo = y;
        this.z = this.zo = z;
        this.lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
    }

    public void tick() {
        if (age++ >= lifetime) remove();
    }

    /** NeoForge's hook for particles that draw themselves (a model rather than a sprite). */
    public void renderCustom(PoseStack poseStack, MultiBufferSource bufferSource, Camera camera, float partialTick) {}

    public void remove() { removed = true; }
    public boolean isAlive() { return !removed; }
    /** The particle's 0.2-block box, standing on its position. */
    public AABB getBoundingBox() { return new AABB(x - 0.1, y, z - 0.1, x + 0.1, y + 0.2, z + 0.1); }
}
