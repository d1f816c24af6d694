package com.zenrivo.spawn.client.model.animation.mammal;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * The baby seal's animations, by the names SealModel plays. Their keyframes are art that no file
 * holds: each is a blank placeholder that moves no part.
 */
public class SealBabyAnimations {
    public static final AnimationDefinition INVENTORY_POSE = blank();
    public static final AnimationDefinition SWIM_BABY = blank();
    public static final AnimationDefinition BOUNCE_BABY = blank();
    public static final AnimationDefinition WATER_BABY = blank();
    public static final AnimationDefinition SPIN_BABY = blank();
    public static final AnimationDefinition JIGGLE_BABY = blank();
    public static final AnimationDefinition LAY_BABY = blank();
    public static final AnimationDefinition LAY2_BABY = blank();
    public static final AnimationDefinition LAY3_BABY = blank();
    public static final AnimationDefinition BANANA_BABY = blank();
    public static final AnimationDefinition HEAD_BOB_BABY = blank();
    public static final AnimationDefinition SQUISH_BABY = blank();

    private static AnimationDefinition blank() {
        return AnimationDefinition.Builder.withLength(0.0F).build();
    }
}
