// Stand-in for Minecraft's BreedGoal: an animal in love walks to a mate in love and breeds.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class BreedGoal extends Goal {
    protected final Animal animal;
    protected final Level level;
    protected Animal partner;
    private int loveTime;
    private final double speedModifier;

    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.level = animal.level();
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        if (!animal.isInLove()) return false;
        partner = level.getEntitiesOfClass(animal.getClass(), animal.getBoundingBox().inflate(8.0), animal::canMate)
                .stream().min(Comparator.comparingDouble(animal::distanceToSqr)).orElse(null);
        return partner != null;
    }

    @Override public boolean canContinueToUse() { return partner.isAlive() && partner.isInLove() && loveTime < 60; }

    @Override
    public void stop() {
        partner = null;
        loveTime = 0;
    }

    @Override
    public void tick() {
        animal.getLookControl().setLookAt(partner, 10.0F, animal.getMaxHeadXRot());
        animal.getNavigation().moveTo(partner, speedModifier);
        loveTime++;
        if (loveTime >= adjustedTickDelay(60) && animal.distanceToSqr(partner) < 9.0) breed();
    }

    protected void breed() { animal.spawnChildFromBreeding((ServerLevel) level, partner); }
}
