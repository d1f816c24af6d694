// Stand-in for Minecraft's CriteriaTriggers: the advancement triggers the mod fires; the stand-in
// has no advancements, so firing one does nothing.
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.animal.Animal;

public class CriteriaTriggers {
    public static final BredAnimalsTrigger BRED_ANIMALS = new BredAnimalsTrigger();

    public static class BredAnimalsTrigger {
        public void trigger(ServerPlayer player, Animal parent, Animal partner, AgeableMob child) {}
    }
}
