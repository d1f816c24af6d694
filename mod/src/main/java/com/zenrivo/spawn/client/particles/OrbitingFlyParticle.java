package com.zenrivo.spawn.client.particles;

import com.zenrivo.spawn.client.particles.options.OrbitingFlyParticleOptions;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.NotNull;

/**
 * A fly circling the entity that carries it (FlyData sends one now and then around a carrier of
 * flies): round its middle, a little above or below, and gone when the carrier is.
 */
public class OrbitingFlyParticle extends AbstractFlyParticle {
    private final Entity carrier;
    private final double radius;
    private final double height;
    private final float angularSpeed;
    private float angle;

    protected OrbitingFlyParticle(ClientLevel level, double x, double y, double z, Entity carrier) {
        super(level, x, y, z);
        this.carrier = carrier;
        // 3 to 6 seconds of circling.
        this.lifetime = 60 + random.nextInt(60);
        this.radius = carrier.getBbWidth() / 2.0 + 0.3 + random.nextDouble() * 0.4;
        this.height = carrier.getBbHeight() * (0.3 + random.nextDouble() * 0.6);
        // A fifth to two fifths of a radian a tick, either way round.
        this.angularSpeed = (0.2F + random.nextFloat() * 0.2F) * (random.nextBoolean() ? 1 : -1);
        this.angle = random.nextFloat() * Mth.TWO_PI;
        moveToOrbit();
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;
    }

    @Override
    public void tick() {
        super.tick();
        if (!carrier.isAlive()) {
            remove();
            return;
        }
        xo = x;
        yo = y;
        zo = z;
        angle += angularSpeed;
        moveToOrbit();
        updateFacingFromMotion(0.5F);
        updateQuadSize();
    }

    /** The point on the circle at the current angle, bobbing up and down as it goes. */
    private void moveToOrbit() {
        x = carrier.getX() + Mth.cos(angle) * radius;
        y = carrier.getY() + height + Mth.sin(angle * 3.0F) * 0.1;
        z = carrier.getZ() + Mth.sin(angle) * radius;
    }

    /**
     * Makes the fly around the entity the options name; none when this client does not know that
     * entity.
     */
    public record Factory(SpriteSet spriteProvider) implements ParticleProvider<OrbitingFlyParticleOptions> {
        @Override
        public Particle createParticle(@NotNull OrbitingFlyParticleOptions options, @NotNull ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            Entity carrier = level.getEntity(options.entityId());
            return carrier == null ? null : new OrbitingFlyParticle(level, x, y, z, carrier);
        }
    }
}
