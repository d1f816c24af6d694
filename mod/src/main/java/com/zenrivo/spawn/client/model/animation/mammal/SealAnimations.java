/*
 * Holds one animation definition for each seal motion, each built once when the class loads by
 * blank(), which makes a definition of zero length with no keyframes. Because the fields are
 * static final, everything that reads them shares the same instances. Giving one field a real
 * builder changes that motion only and leaves the others as they are.
 */
package com.zenrivo.spawn.client.model.animation.mammal;

import net.minecraft.client.animation.AnimationDefinition;

/**
 * The adult seal's animations, by the names SealModel plays. Their keyframes are art that no file
 * holds: each is a blank placeholder that moves no part.
 */
public class SealAnimations {
    public static final AnimationDefinition SWIM = blank();
    public static final AnimationDefinition SURF = blank();
    public static final AnimationDefinition SURF_APPLAUD = blank();
    public static final AnimationDefinition SURF_TRICK = blank();
    public static final AnimationDefinition SURF_TRICK2 = blank();
    public static final AnimationDefinition SURF_TRICK3 = blank();
    public static final AnimationDefinition LAY = blank();
    public static final AnimationDefinition LAY2 = blank();
    public static final AnimationDefinition LAY3 = blank();
    public static final AnimationDefinition APPLAUD = blank();
    public static final AnimationDefinition BANANA = blank();
    public static final AnimationDefinition HEAD_BOB = blank();
    public static final AnimationDefinition SQUISH = blank();
    public static final AnimationDefinition BOUNCE = blank();
    public static final AnimationDefinition WATER = blank();
    public static final AnimationDefinition SPIN = blank();
    public static final AnimationDefinition JIGGLE = blank();
    public static final AnimationDefinition LOOKING_AROUND = blank();

    private static AnimationDefinition blank() {
        // A length of zero seconds and no animation channels give a definition that poses no part
        // when played.
        return AnimationDefinition.Builder.withLength(0.0F).build();
    }
}
