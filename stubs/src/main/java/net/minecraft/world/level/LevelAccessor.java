// Stand-in for Minecraft's LevelAccessor: block changes, sounds and particles in a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public interface LevelAccessor extends LevelReader {
    boolean setBlock(BlockPos pos, BlockState state, int flags);
    RandomSource getRandom();
    void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);
    void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

    /**
     * The moved argument is ignored in this stub, which always uses the plain update flags;
     * Minecraft's Level adds the moved-by-piston flag (64) when moved is true.
     */
    default boolean removeBlock(BlockPos pos, boolean moved) { return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL); }
    /** Fluids do not flow in the stand-in, so their ticks are not kept. */
    default void scheduleTick(BlockPos pos, Fluid fluid, int delay) {}
    default void m_186469_(BlockPos pos, Fluid fluid, int delay) { scheduleTick(pos, fluid, delay); }
    default boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags); }
    default void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { playSound(player, pos, sound, source, volume, pitch); }
    default void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { addParticle(particle, x, y, z, dx, dy, dz); }
    default RandomSource m_213780_() { return getRandom(); }
}
