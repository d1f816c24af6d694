/*
 * Changes Mob behaviour in two ways. isSunBurnTick returns false when m_20075_() matches MOONSTONE
 * and true when it matches SUNSTONE. After finalizeSpawn, for any spawn reason except BUCKET,
 * tagged mobs may get a list of FlyData. In biomes of BiomeTags.f_207603_, they may also get a
 * group of PilotFish whose leaderUUID points back at the spawning mob.
 */
package com.zenrivo.spawn.mixin;

import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.entity.mob.PilotFish;
import com.zenrivo.spawn.server.gui.fly.FlyCapabilityProvider;
import com.zenrivo.spawn.server.gui.fly.FlyData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.Targeting;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MobMixin extends LivingEntity implements Targeting {

    protected MobMixin(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Because it is injected at TAIL, this replaces only the value of the method's final return.
     * It also requires m_20069_() to be false, and it does nothing when the level's f_46443_ is
     * true.
     */
    @Inject(at = @At("TAIL"), method = "isSunBurnTick", cancellable = true)
    public void S$Sunlight(CallbackInfoReturnable<Boolean> cir) {
        if(this.m_20075_().m_60713_(SpawnBlocks.SUNSTONE.get()) && !this.m_20069_() && !this.m_9236_().f_46443_){
            cir.setReturnValue(true);
        }
    }

    /**
     * This runs before the original check and cancels it with false, so on MOONSTONE the TAIL
     * injector below is never reached.
     */
    @Inject(at = @At("HEAD"), method = "isSunBurnTick", cancellable = true)
    public void S$Moonlight(CallbackInfoReturnable<Boolean> cir) {
        if(this.m_20075_().m_60713_(SpawnBlocks.MOONSTONE.get()) && !this.m_9236_().f_46443_){
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("RETURN"), method = "finalizeSpawn")
    public void S$finalizeSpawn(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, SpawnGroupData pSpawnData, CallbackInfoReturnable<SpawnGroupData> cir) {
        if (pReason != MobSpawnType.BUCKET) {
            float chance;
            int amount;

            // Get chance and number of flies by entity tag
            if (this.m_6095_().m_204039_(SpawnTags.SPAWNS_MANY_FLIES)) {
                chance = 0.3f;
                amount = pLevel.m_213780_().m_188503_(8) + 2;
            } else if (this.m_6095_().m_204039_(SpawnTags.SPAWNS_FLIES)) {
                chance = 0.1f;
                amount = pLevel.m_213780_().m_188503_(2) + 1;
            } else {
                chance = 0;
                amount = 0;
            }

            // If chance is met add flies
            if (pLevel.m_213780_().m_188501_() < chance) {
                java.util.Optional.of(this.getData(com.zenrivo.spawn.registry.SpawnAttachments.FLIES)).ifPresent(iFly -> {
                    List<FlyData> flies = new ArrayList<>();
                    for (int i = 0; i < amount; i++) {
                        flies.add(new FlyData());
                    }
                    iFly.setFlies(flies);
                });
            }

            if (this.m_6095_().m_204039_(SpawnTags.PILOT_FISH_SPAWN_WITH) && pLevel.m_204166_(this.m_20183_()).m_203656_(BiomeTags.f_207603_)) {
                // Both f_19800_ and f_19798_ become true for every matching mob, whether or not
                // any pilot fish are added below.
                this.f_19800_ = true;
                this.f_19798_ = true;

                // Pilot fish spawn only when m_188503_(6) returns 0. Each one is placed at this
                // mob's m_20182_() and given its m_20148_() as leaderUUID before m_7967_ adds it.
                // A null from m_20615_ is skipped and not retried.
                if (pLevel.m_213780_().m_188503_(6) == 0) {
                    int amountPilotFish = pLevel.m_213780_().m_216339_(3, 9);
                    for (int i = 0; i < amountPilotFish; i++) {
                        PilotFish pilotFish = SpawnEntityType.PILOT_FISH.get().m_20615_(pLevel.m_6018_());
                        if (pilotFish != null) {
                            pilotFish.m_20219_(this.m_20182_());
                            pilotFish.leaderUUID = this.m_20148_();
                            pLevel.m_7967_(pilotFish);
                        }
                    }
                }
            }
        }
    }
}
