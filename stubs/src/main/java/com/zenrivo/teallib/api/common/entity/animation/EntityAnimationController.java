// Stand-in for the helper library's EntityAnimationController: the named animations an entity
// plays, each with the ticks it has run; the server runs them and sends them to the client.
package com.zenrivo.teallib.api.common.entity.animation;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EntityAnimationController {
    private final Map<ResourceLocation, int[]> playing = new HashMap<>();
    private boolean dirty;

    public EntityAnimationController(Entity entity) {}

    /** Plays the animation from its start for the given ticks. */
    public void playOnce(ResourceLocation animation, int length) {
        playing.put(animation, new int[]{0, length});
        dirty = true;
    }

    /** Plays the animation until it is stopped. */
    public void playLoop(ResourceLocation animation) {
        playing.put(animation, new int[]{0, -1});
        dirty = true;
    }

    public void stop(ResourceLocation animation) {
        if (playing.remove(animation) != null) dirty = true;
    }

    public boolean isPlaying(ResourceLocation animation) { return playing.containsKey(animation); }
    public boolean isStopped(ResourceLocation animation) { return !isPlaying(animation); }

    /** The ticks the animation has run, or -1 when it is not playing. */
    public int getTick(ResourceLocation animation) {
        int[] state = playing.get(animation);
        return state == null ? -1 : state[0];
    }

    /** Runs every animation one tick on; a played-once animation ends after its length. */
    public void tickServer() {
        playing.values().forEach(state -> state[0]++);
        if (playing.values().removeIf(state -> state[1] >= 0 && state[0] >= state[1])) dirty = true;
    }

    public void tickClient() { playing.values().forEach(state -> state[0]++); }

    public boolean consumeDirty() {
        boolean was = dirty;
        dirty = false;
        return was;
    }

    public CompoundTag writeSync() {
        CompoundTag tag = new CompoundTag();
        playing.forEach((animation, state) -> tag.putIntArray(animation.toString(), state.clone()));
        return tag;
    }

    public void readSync(CompoundTag tag) {
        playing.clear();
        for (String key : tag.getAllKeys()) playing.put(ResourceLocation.parse(key), tag.getIntArray(key));
    }
}
