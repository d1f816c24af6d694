// Stand-in for Minecraft's ParticleTypes: the vanilla particles the code shows, registered under minecraft.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleTypes {
    public static final SimpleParticleType NOTE = register("note");
    public static final SimpleParticleType f_123758_ = NOTE;
    public static final SimpleParticleType SMOKE = register("smoke");
    public static final SimpleParticleType LAVA = register("lava");
    public static final SimpleParticleType BUBBLE_COLUMN_UP = register("bubble_column_up");

    private static SimpleParticleType register(String id) {
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, id, new SimpleParticleType(false));
    }
}
