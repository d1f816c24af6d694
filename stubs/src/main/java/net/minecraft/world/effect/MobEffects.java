// Stand-in for Minecraft's MobEffects: the vanilla effects the code applies or reads, registered under minecraft.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class MobEffects {
    public static final Holder<MobEffect> CONFUSION = register("nausea");
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness");
    public static final Holder<MobEffect> HUNGER = register("hunger");
    public static final Holder<MobEffect> WEAKNESS = register("weakness");
    public static final Holder<MobEffect> POISON = register("poison");
    public static final Holder<MobEffect> JUMP = register("jump_boost");

    /**
     * Bare effects with no category, colour or tick action; the game's poison hurts and its
     * slowness slows.
     */
    private static Holder<MobEffect> register(String id) {
        return BuiltInRegistries.MOB_EFFECT.wrapAsHolder(Registry.register(BuiltInRegistries.MOB_EFFECT, id, new MobEffect()));
    }
}
