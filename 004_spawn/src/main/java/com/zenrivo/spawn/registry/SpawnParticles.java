/*
 * Declares the mod's particle types in a deferred register for the "spawn" namespace. Each public
 * holder is created when the class initialises, but it only points at a real ParticleType once the
 * register has been processed during registry events. Most entries are SimpleParticleType, which
 * carry no extra data. ORBITING_FLY is the exception: it carries OrbitingFlyParticleOptions and
 * needs its own codecs, so it is built by a dedicated factory method.
 */
package com.zenrivo.spawn.registry;

import com.mojang.serialization.MapCodec;
import com.zenrivo.spawn.client.particles.options.OrbitingFlyParticleOptions;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

public class SpawnParticles {

    /**
     * This field must stay declared above every holder. Static initialisers run in textual order,
     * and each holder calls PARTICLE_TYPES.register, which would hit a null field if this line
     * came later.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "spawn");

    /**
     * Each id becomes "spawn:<id>". Two registrations with the same id would clash within this
     * register.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ANGLER_FISH_LANTERN_GLOW = register("angler_fish_lantern_glow");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> TUNA_EGG = register("tuna_egg");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SAND_CLOUD = register("sand_cloud");

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SPRING_DRAGONFLY = register("spring_dragonfly");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SUMMER_DRAGONFLY = register("summer_dragonfly");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> FALL_DRAGONFLY = register("fall_dragonfly");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> WINTER_DRAGONFLY = register("winter_dragonfly");

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> IGUANA_SWEEP = register("iguana_sweep");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BARNACLE_PUFF = register("barnacle_puff");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BOOBY_FOOTSTEP = register("booby_footstep");

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> BLUE_FOOTED_BOOT_FOOTSTEP = register("blue_footed_boot_footstep");

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> WANDERING_FLY = register("wandering_fly");

    /**
     * This entry is registered directly rather than through register(String) because its type is
     * ParticleType<OrbitingFlyParticleOptions>, not SimpleParticleType.
     */
    public static final DeferredHolder<ParticleType<?>, ParticleType<OrbitingFlyParticleOptions>> ORBITING_FLY =
            PARTICLE_TYPES.register("orbiting_fly", SpawnParticles::createOrbitingFlyParticleType);

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> FLY = register("fly");

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> STINK = register("stink");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SEA_SMOKE = register("sea_smoke");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> ANGRY = register("angry");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> FRENZY = register("frenzy");

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> VOLCANO_SMOKE = register("volcano_smoke");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> EVOLVING_VOLCANO_SMOKE = register("evolving_volcano_smoke");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> VOLCANO_FLARE = register("volcano_flare");

    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SUN_FLARE = register("sun_flare");
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SUN_BLAST = register("sun_blast");


    /**
     * The supplier defers construction until the register is processed. Passing false to
     * SimpleParticleType makes these particles respect the client's particle-limiting setting
     * instead of always spawning.
     */
    private static DeferredHolder<ParticleType<?>, SimpleParticleType> register(String id) {
        return PARTICLE_TYPES.register(id, () -> new SimpleParticleType(false)
        );
    }

    /**
     * ParticleType is abstract over its codecs, so an anonymous subclass supplies both. The false
     * argument again keeps the particle subject to the client's particle limit.
     */
    private static ParticleType<OrbitingFlyParticleOptions> createOrbitingFlyParticleType() {
        return new ParticleType<>(false) {
            @Override
            public @NotNull MapCodec<OrbitingFlyParticleOptions> codec() {
                return OrbitingFlyParticleOptions.CODEC;
            }
            @Override
            public @NotNull StreamCodec<? super RegistryFriendlyByteBuf, OrbitingFlyParticleOptions> streamCodec() {
                // The stream codec carries the options over the network. cast() only changes the
                // codec's buffer type parameter to match this method's declared signature; it does
                // not alter how the data is encoded.
                return OrbitingFlyParticleOptions.STREAM_CODEC.cast();
            }
        };
    }
}
