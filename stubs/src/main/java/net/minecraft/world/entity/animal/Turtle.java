// Stand-in for Minecraft's Turtle: here its baby-on-land target filter.
package net.minecraft.world.entity.animal;

import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Turtle extends Animal {
    public static final Predicate<LivingEntity> BABY_ON_LAND_SELECTOR = entity -> entity.isBaby() && !entity.isInWater();

    public Turtle(EntityType<? extends Turtle> type, Level level) {
        super(type, level);
    }

    @Override public boolean isFood(ItemStack stack) { return false; }
    /**
     * Gives null, so breeding spawns nothing; Minecraft makes a turtle.
     */
    @Override public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob otherParent) { return null; }
}
