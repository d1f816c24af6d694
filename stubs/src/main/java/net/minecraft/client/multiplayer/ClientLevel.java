// Stand-in for the client's ClientLevel: the level as the client sees it. Local sounds and
// particles are kept, in order, as what the player would hear and see; particles also go to the
// client's particle engine. The blocks around the player get their display ticks.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    public record LocalSound(SoundEvent sound, SoundSource source, double x, double y, double z, float volume, float pitch) {}
    public record ShownParticle(ParticleOptions particle, boolean alwaysVisible, double x, double y, double z, double dx, double dy, double dz) {}

    public final List<LocalSound> sounds = new ArrayList<>();
    public final List<ShownParticle> particles = new ArrayList<>();

    public ClientLevel(RegistryAccess registryAccess) {
        super(true, registryAccess);
    }

    @Override
    public List<LocalPlayer> players() {
        List<LocalPlayer> out = new ArrayList<>();
        for (Entity entity : getAllEntities()) if (entity instanceof LocalPlayer player) out.add(player);
        return out;
    }

    /** The display ticks of one tick: 667 times, a block picked within 16 of the position and one within 32. */
    public void animateTick(int x, int y, int z) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        for (int i = 0; i < 667; i++) {
            doAnimateTick(x, y, z, 16, pos);
            doAnimateTick(x, y, z, 32, pos);
        }
    }

    private void doAnimateTick(int x, int y, int z, int range, BlockPos.MutableBlockPos pos) {
        pos.set(x + random.nextInt(range) - random.nextInt(range), y + random.nextInt(range) - random.nextInt(range), z + random.nextInt(range) - random.nextInt(range));
        // Only the block's display tick runs here; the client also ticks the fluid there and may
        // add biome ambient particles.
        BlockState state = getBlockState(pos);
        state.getBlock().animateTick(state, this, pos, random);
    }

    @Override
    public void playSound(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        if (player instanceof LocalPlayer) playLocalSound(x, y, z, sound, source, volume, pitch, false);
    }

    @Override
    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        // No delay here; the client delays the sound by distance when distanceDelay is set.
        sounds.add(new LocalSound(sound, source, x, y, z, volume, pitch));
    }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new ShownParticle(particle, false, x, y, z, dx, dy, dz));
        // Always made here; the client may skip particles far from the camera or cut by the
        // particle setting.
        Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, dx, dy, dz);
    }

    @Override
    public void addAlwaysVisibleParticle(ParticleOptions particle, boolean ignoreRange, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new ShownParticle(particle, true, x, y, z, dx, dy, dz));
        Minecraft.getInstance().particleEngine.createParticle(particle, x, y, z, dx, dy, dz);
    }
}
