/*
 * Carries an entity id as the only data of the orbiting fly particle. A map codec stores it under
 * the key "entityId", and a stream codec sends it as a variable-length int. getType ties these
 * options to the registered orbiting fly particle type.
 */
package com.zenrivo.spawn.client.particles.options;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.zenrivo.spawn.registry.SpawnParticles;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

import org.jetbrains.annotations.NotNull;

public record OrbitingFlyParticleOptions(int entityId) implements ParticleOptions {

    public static final MapCodec<OrbitingFlyParticleOptions> CODEC = Codec.INT.fieldOf("entityId").xmap(OrbitingFlyParticleOptions::new, OrbitingFlyParticleOptions::entityId);
    public static final StreamCodec<ByteBuf, OrbitingFlyParticleOptions> STREAM_CODEC = ByteBufCodecs.VAR_INT.map(OrbitingFlyParticleOptions::new, OrbitingFlyParticleOptions::entityId);

    @Override
    public @NotNull ParticleType<?> getType() {
        return SpawnParticles.ORBITING_FLY.get();
    }
}
