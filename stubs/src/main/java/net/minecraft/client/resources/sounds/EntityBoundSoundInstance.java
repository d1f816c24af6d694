// Stand-in for the client's EntityBoundSoundInstance: a sound that follows an entity.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public record EntityBoundSoundInstance(SoundEvent getSound, SoundSource getSource, float getVolume, float getPitch, Entity entity, long seed) implements SoundInstance {
}
