// Stand-in for Minecraft's Monster: a hostile mob, spawning in the dark.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createMonsterAttributes() { return Mob.createMobAttributes().add(Attributes.ATTACK_DAMAGE); }
    @Override public SoundSource getSoundSource() { return SoundSource.HOSTILE; }
    public boolean isPreventingPlayerRest(Player player) { return true; }

    /** Sky light (15 under open sky, lowered at night) must not beat the random rolls. */
    public static boolean isDarkEnoughToSpawn(ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        int sky = level.getBrightness(LightLayer.SKY, pos);
        if (sky > random.nextInt(32)) return false;
        // Minecraft instead checks the dimension's block-light limit and light test and counts
        // thunder; here a fixed roll of 0 to 7 decides.
        return level.getRawBrightness(pos, level.getLevel().isDay() ? 0 : 11) <= random.nextInt(8);
    }
}
