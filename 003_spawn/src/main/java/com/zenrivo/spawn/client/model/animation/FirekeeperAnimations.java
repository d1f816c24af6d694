/*
 * Builds seven fixed keyframe tables for a model's named parts. Each table is stored once in a
 * public static final field when the class initializes. Each table starts from the builder call
 * that takes its length, adds channels with m_232279_, and ends with m_232282_. A channel pairs a
 * part-name string with a target constant and a list of keyframes, each a time, a vector and one
 * of two interpolation constants. In every channel here, f_232250_ takes vectors from m_253126_,
 * f_232251_ from m_253186_ and f_232252_ from m_253004_, so a new channel should keep that
 * pairing.
 */
package com.zenrivo.spawn.client.model.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Has no instance state and no methods, so callers read the fields directly. No keyframe time is
 * later than its table's length, and within each channel the times rise in order, so a new key
 * goes between its neighbours. Most times are multiples of about 0.0417 (1/24): 0.0833 is two
 * steps and 1.2083 is twenty-nine. A part name can appear in several channels of one table, one
 * per target constant. "body" does this in AWAKENING, with one channel under f_232251_ and one
 * under f_232250_.
 */
public class FirekeeperAnimations {

    /**
     * Length 0, with one key at time 0 in every channel, so this table sets a single set of values
     * and does not change over time. body gets (0, -11, 0) under f_232250_. tail, both legs, both
     * arms and spikes get (0, 0, 0) under f_232252_, while moltenOverlay gets (1, 1, 1). AWAKENING
     * starts from these same numbers. Its body channel begins at y -11 and reaches 0 by 1.4167.
     * The limbs rise to (1, 1, 1), and moltenOverlay drops from 1 to 0 across its full 2.0.
     */
    public static final AnimationDefinition FLYING = AnimationDefinition.Builder.m_232275_(0.0F)
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, -11.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("rightLeg", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("leftLeg", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("spikes", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("moltenOverlay", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232229_)))
            .m_232282_();

    /**
     * Runs 2.0 and takes parts from the FLYING values in stages. Spikes go (0,0,0)→(1,0,1)→(1,1,1)
     * by 0.2083. Both arms jump to (1,1,1) at 0.0417, offset by ∓13 on x and 8 on y. The left
     * arm's x eases to 0 by 1.0, but the right holds 13 until 0.9167, about 0.29 later. The right
     * leg appears at 1.125–1.1667 and the left at 1.2083–1.25, each dropping 8 on y with a ±27.5
     * kick under f_232251_. frontPlane goes from 1 to 0 at 1.25. torso turns −360 on x between
     * 1.125 and 1.4583.
     */
    public static final AnimationDefinition AWAKENING = AnimationDefinition.Builder.m_232275_(2.0F)
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.5833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7083F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 360.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 360.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(1.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2083F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 7.5F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.3750F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(1.1250F, KeyframeAnimations.m_253126_(0.0F, -11.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2083F, KeyframeAnimations.m_253126_(0.0F, -7.33F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2917F, KeyframeAnimations.m_253126_(0.0F, -7.33F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.4167F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.7917F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0417F, KeyframeAnimations.m_253186_(-20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.3750F, KeyframeAnimations.m_253186_(-20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.0417F, KeyframeAnimations.m_253126_(0.0F, 5.0F, -8.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.7917F, KeyframeAnimations.m_253126_(0.0F, 5.0F, -8.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253126_(0.0F, 7.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.2917F, KeyframeAnimations.m_253126_(0.0F, 7.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.4583F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.0417F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 0.2F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.8750F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 0.2F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0833F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.3333F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("tailTip", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(1.1667F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 0.2F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.3750F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("rightLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(1.1250F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.1667F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 27.5F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("rightLeg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(1.1250F, KeyframeAnimations.m_253126_(0.0F, 8.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2500F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("rightLeg", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(1.1250F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.1667F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("leftLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(1.2083F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -27.5F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.3333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("leftLeg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(1.2083F, KeyframeAnimations.m_253126_(0.0F, 8.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.3333F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("leftLeg", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(1.2083F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2500F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.2500F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2917F, KeyframeAnimations.m_253126_(0.0F, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3750F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5417F, KeyframeAnimations.m_253126_(1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5833F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.7917F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.8333F, KeyframeAnimations.m_253126_(-1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.8750F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.1667F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2083F, KeyframeAnimations.m_253126_(-1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2500F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2917F, KeyframeAnimations.m_253126_(1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.3333F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.4583F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253126_(-1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.5417F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.5833F, KeyframeAnimations.m_253126_(1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.6250F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.4167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -27.5F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.7917F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.0417F, KeyframeAnimations.m_253126_(-13.0F, 8.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.6250F, KeyframeAnimations.m_253126_(-13.0F, 8.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.7917F, KeyframeAnimations.m_253126_(-5.0F, 8.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253126_(0.0F, 8.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.0417F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.7083F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.7917F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 27.5F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.0417F, KeyframeAnimations.m_253126_(13.0F, 8.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.9167F, KeyframeAnimations.m_253126_(13.0F, 8.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0833F, KeyframeAnimations.m_253126_(5.0F, 8.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2917F, KeyframeAnimations.m_253126_(0.0F, 8.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.0417F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("spikes", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253004_(1.0D, 0.0D, 1.0D), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2083F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3750F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("frontPlane", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(1.2083F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2500F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(1.1250F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.4583F, KeyframeAnimations.m_253186_(-360.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7917F, KeyframeAnimations.m_253186_(-360.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("moltenOverlay", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232229_),
                new Keyframe(2.0F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232282_();

    /**
     * Runs 0.5, and each channel ends back at (0, 0, 0), so the last frame matches the first. At
     * 0.0833 both arms reach −137.5 on x, the tail reaches 47.5 and the torso reaches 15.62. The
     * torso then swings to −30 at 0.2083 while the head completes its −360 turn. The right arm
     * returns by 0.375 and the left by 0.4583. tailTip follows the tail about one step behind: it
     * rises 0.0417 later to 20 and settles 0.0417 later, ending exactly at the length. The tail
     * and tailTip add a small 5 rebound before settling.
     */
    public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.m_232275_(0.5F)
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.2083F, KeyframeAnimations.m_253186_(-360.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253126_(0.0F, -3.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.2917F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253186_(47.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.1667F, KeyframeAnimations.m_253186_(47.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3750F, KeyframeAnimations.m_253186_(5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4583F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("tailTip", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0417F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.1250F, KeyframeAnimations.m_253186_(20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2083F, KeyframeAnimations.m_253186_(20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2917F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4167F, KeyframeAnimations.m_253186_(5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253186_(-137.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2083F, KeyframeAnimations.m_253186_(-137.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4583F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253186_(-137.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2083F, KeyframeAnimations.m_253186_(-137.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3750F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253186_(15.62F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2083F, KeyframeAnimations.m_253186_(-30.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232282_();

    /**
     * Runs 4.0 and is the first table to add m_232274_ after the length. Each channel samples a
     * smooth wave every 0.25, 17 keys in all, and the 4.0 key repeats the 0.0 values so the cycle
     * closes. The tail's y value is −7.5·cos(90°·t). At t=0.25 that is 7.5·cos(22.5°)≈6.93 in
     * size, at 0.5 it is 5.30, and at 0.75 it is 2.87. tailTip uses amplitude 20 and reaches −20
     * at 0.5, where the tail reached −7.5 at 0, so the tip trails by 0.5. The head's y reaches
     * 0.25 at 0.5 and the torso's at 1.0, so the head leads by 0.5.
     */
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(4.0F).m_232274_()
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0F, 0.18F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253126_(0.0F, 0.23F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0.0F, 0.25F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.7500F, KeyframeAnimations.m_253126_(0.0F, 0.23F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253126_(0.0F, 0.18F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.2500F, KeyframeAnimations.m_253126_(0.0F, 0.10F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0.0F, 0.00F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7500F, KeyframeAnimations.m_253126_(0.0F, -0.10F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.0000F, KeyframeAnimations.m_253126_(0.0F, -0.18F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.2500F, KeyframeAnimations.m_253126_(0.0F, -0.23F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.5000F, KeyframeAnimations.m_253126_(0.0F, -0.25F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.7500F, KeyframeAnimations.m_253126_(0.0F, -0.23F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.0000F, KeyframeAnimations.m_253126_(0.0F, -0.18F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.2500F, KeyframeAnimations.m_253126_(0.0F, -0.10F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.5000F, KeyframeAnimations.m_253126_(0.0F, 0.00F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.7500F, KeyframeAnimations.m_253126_(0.0F, 0.10F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(4.0000F, KeyframeAnimations.m_253126_(0.0F, 0.18F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(-20.0F, -7.50F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253186_(-20.0F, -6.93F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253186_(-20.0F, -5.30F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.7500F, KeyframeAnimations.m_253186_(-20.0F, -2.87F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253186_(-20.0F, 0.00F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.2500F, KeyframeAnimations.m_253186_(-20.0F, 2.87F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253186_(-20.0F, 5.30F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7500F, KeyframeAnimations.m_253186_(-20.0F, 6.93F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.0000F, KeyframeAnimations.m_253186_(-20.0F, 7.50F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.2500F, KeyframeAnimations.m_253186_(-20.0F, 6.93F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.5000F, KeyframeAnimations.m_253186_(-20.0F, 5.30F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.7500F, KeyframeAnimations.m_253186_(-20.0F, 2.87F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.0000F, KeyframeAnimations.m_253186_(-20.0F, 0.00F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.2500F, KeyframeAnimations.m_253186_(-20.0F, -2.87F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.5000F, KeyframeAnimations.m_253186_(-20.0F, -5.30F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.7500F, KeyframeAnimations.m_253186_(-20.0F, -6.93F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(4.0000F, KeyframeAnimations.m_253186_(-20.0F, -7.50F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("tailTip", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(25.0F, -14.14F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253186_(25.0F, -18.48F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253186_(25.0F, -20.00F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.7500F, KeyframeAnimations.m_253186_(25.0F, -18.48F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253186_(25.0F, -14.14F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.2500F, KeyframeAnimations.m_253186_(25.0F, -7.65F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253186_(25.0F, 0.00F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7500F, KeyframeAnimations.m_253186_(25.0F, 7.65F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.0000F, KeyframeAnimations.m_253186_(25.0F, 14.14F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.2500F, KeyframeAnimations.m_253186_(25.0F, 18.48F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.5000F, KeyframeAnimations.m_253186_(25.0F, 20.00F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.7500F, KeyframeAnimations.m_253186_(25.0F, 18.48F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.0000F, KeyframeAnimations.m_253186_(25.0F, 14.14F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.2500F, KeyframeAnimations.m_253186_(25.0F, 7.65F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.5000F, KeyframeAnimations.m_253186_(25.0F, 0.00F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.7500F, KeyframeAnimations.m_253186_(25.0F, -7.65F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(4.0000F, KeyframeAnimations.m_253186_(25.0F, -14.14F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0F, -0.29F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253126_(0.0F, -0.11F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0.0F, 0.09F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.7500F, KeyframeAnimations.m_253126_(0.0F, 0.27F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253126_(0.0F, 0.41F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.2500F, KeyframeAnimations.m_253126_(0.0F, 0.49F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0.0F, 0.49F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7500F, KeyframeAnimations.m_253126_(0.0F, 0.42F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.0000F, KeyframeAnimations.m_253126_(0.0F, 0.29F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.2500F, KeyframeAnimations.m_253126_(0.0F, 0.11F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.5000F, KeyframeAnimations.m_253126_(0.0F, -0.09F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.7500F, KeyframeAnimations.m_253126_(0.0F, -0.27F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.0000F, KeyframeAnimations.m_253126_(0.0F, -0.41F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.2500F, KeyframeAnimations.m_253126_(0.0F, -0.49F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.5000F, KeyframeAnimations.m_253126_(0.0F, -0.49F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.7500F, KeyframeAnimations.m_253126_(0.0F, -0.42F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(4.0000F, KeyframeAnimations.m_253126_(0.0F, -0.29F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0F, -0.35F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253126_(0.0F, -0.19F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0.0F, 0.00F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.7500F, KeyframeAnimations.m_253126_(0.0F, 0.19F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253126_(0.0F, 0.35F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.2500F, KeyframeAnimations.m_253126_(0.0F, 0.46F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0.0F, 0.50F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7500F, KeyframeAnimations.m_253126_(0.0F, 0.46F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.0000F, KeyframeAnimations.m_253126_(0.0F, 0.35F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.2500F, KeyframeAnimations.m_253126_(0.0F, 0.19F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.5000F, KeyframeAnimations.m_253126_(0.0F, 0.00F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.7500F, KeyframeAnimations.m_253126_(0.0F, -0.19F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.0000F, KeyframeAnimations.m_253126_(0.0F, -0.35F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.2500F, KeyframeAnimations.m_253126_(0.0F, -0.46F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.5000F, KeyframeAnimations.m_253126_(0.0F, -0.50F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.7500F, KeyframeAnimations.m_253126_(0.0F, -0.46F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(4.0000F, KeyframeAnimations.m_253126_(0.0F, -0.35F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("frontPlane", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0F, 0.00F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253126_(0.0F, 0.10F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0.0F, 0.18F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.7500F, KeyframeAnimations.m_253126_(0.0F, 0.23F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253126_(0.0F, 0.25F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.2500F, KeyframeAnimations.m_253126_(0.0F, 0.23F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0.0F, 0.18F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7500F, KeyframeAnimations.m_253126_(0.0F, 0.10F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.0000F, KeyframeAnimations.m_253126_(0.0F, 0.00F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.2500F, KeyframeAnimations.m_253126_(0.0F, -0.10F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.5000F, KeyframeAnimations.m_253126_(0.0F, -0.18F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.7500F, KeyframeAnimations.m_253126_(0.0F, -0.23F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.0000F, KeyframeAnimations.m_253126_(0.0F, -0.25F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.2500F, KeyframeAnimations.m_253126_(0.0F, -0.23F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.5000F, KeyframeAnimations.m_253126_(0.0F, -0.18F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.7500F, KeyframeAnimations.m_253126_(0.0F, -0.10F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(4.0000F, KeyframeAnimations.m_253126_(0.0F, 0.00F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232282_();

    /**
     * Runs 1.0 and also adds m_232274_. The tail's y follows −10·cos(360°·t) and its z follows
     * 5·sin(360°·t): at 0.0833 that gives −8.66 and 2.5. tailTip's y has amplitude 20 and reaches
     * its low of −19.32 around t=0.125. That puts it 1/8 of a cycle behind the tail, the same
     * fraction of the cycle as in IDLE. The legs are mirrored half a cycle apart. The right leg
     * starts at (23.3435, 6.147, 7.8314) and the left reaches (23.3435, −6.147, −7.8314) at 0.5.
     * Each leg hits −45 on x at 0.375 or 0.875. The arms swing between ±12.5 and ±20, with the
     * right one 0.0833 behind the left.
     */
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 7.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -7.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -7.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.8750F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 7.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 7.5F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 7.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 7.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.7917F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -7.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.9167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -7.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0F, -1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4167F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0.0F, -1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.7917F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.9167F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253126_(0.0F, -1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(17.5F, -10.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253186_(17.5F, -8.66F, 2.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.1667F, KeyframeAnimations.m_253186_(17.5F, -5.00F, 4.33F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253186_(17.5F, 0.00F, 5.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253186_(17.5F, 5.0F, 4.33F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4167F, KeyframeAnimations.m_253186_(17.5F, 8.66F, 2.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253186_(17.5F, 10.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5833F, KeyframeAnimations.m_253186_(17.5F, 8.66F, -2.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.6667F, KeyframeAnimations.m_253186_(17.5F, 5.00F, -4.33F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.7500F, KeyframeAnimations.m_253186_(17.5F, 0.00F, -5.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.8333F, KeyframeAnimations.m_253186_(17.5F, -5.0F, -4.33F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.9167F, KeyframeAnimations.m_253186_(17.5F, -8.66F, -2.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253186_(17.5F, -10.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("tailTip", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(-25.0F, -14.14F, -3.54F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253186_(-25.0F, -19.32F, -1.29F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-25.0F, -19.32F, 1.29F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253186_(-25.0F, -14.14F, 3.54F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253186_(-25.0F, -5.18F, 4.83F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4167F, KeyframeAnimations.m_253186_(-25.0F, 5.18F, 4.83F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253186_(-25.0F, 14.14F, 3.54F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5833F, KeyframeAnimations.m_253186_(-25.0F, 19.32F, 1.29F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.6667F, KeyframeAnimations.m_253186_(-25.0F, 19.32F, -1.29F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.7500F, KeyframeAnimations.m_253186_(-25.0F, 14.14F, -3.54F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.8333F, KeyframeAnimations.m_253186_(-25.0F, 5.18F, -4.83F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.9167F, KeyframeAnimations.m_253186_(-25.0F, -5.18F, -4.83F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253186_(-25.0F, -14.14F, -3.54F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("rightLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(23.3435F, 6.147F, 7.8314F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.3750F, KeyframeAnimations.m_253186_(-45.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.7917F, KeyframeAnimations.m_253186_(15.6164F, 1.8089F, 3.212F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253186_(23.3435F, 6.147F, 7.8314F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("rightLeg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0F, 5.0F, 1.5F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253126_(0.0F, 4.0F, -1.5F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253126_(0.0F, 5.0F, 1.5F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("leftLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.2917F, KeyframeAnimations.m_253186_(15.6164F, -1.8089F, -3.212F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253186_(23.3435F, -6.147F, -7.8314F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.8750F, KeyframeAnimations.m_253186_(-45.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("leftLeg", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0.0F, 5.0F, 1.5F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.7500F, KeyframeAnimations.m_253126_(0.0F, 4.0F, -1.5F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.0417F, KeyframeAnimations.m_253126_(1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.0833F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5417F, KeyframeAnimations.m_253126_(-1.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5833F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -12.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -20.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -12.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.7500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -20.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -12.5F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 12.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 20.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 12.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.8333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 20.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 12.5F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("spikes", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 7.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 7.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.8750F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -7.5F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, -7.5F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232282_();

    /**
     * Runs 2.0, and most channels turn around near 1.4583–1.5. The head turns 360 on z by 0.3333,
     * holds, then turns to 720 by 2.0. From 0.5417 the body channel jitters, with its size growing
     * from 0.01 to 0.87 by 1.4583 before y jumps to 2.0 at 1.5. Within that same 0.0417, the left
     * arm's y value flips from 35 to −35 and the right arm's from −35 to 35. The torso's x value
     * goes from 5 to −17.5, and both arm offsets return to 0. moltenOverlay climbs from 0 at
     * 0.2917, through 0.5 at 1.0833, to its peak of 1 at 1.4583, then falls to 0 at 1.875. The
     * tail and tailTip start their kicks only after the flip.
     */
    public static final AnimationDefinition LASER = AnimationDefinition.Builder.m_232275_(2.0F)
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 360.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5417F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 360.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.4583F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 360.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 720.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.5417F, KeyframeAnimations.m_253126_(0.0F, 0.00F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.5833F, KeyframeAnimations.m_253126_(-0.01F, -0.01F, -0.01F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.6250F, KeyframeAnimations.m_253126_(0.00F, 0.03F, 0.00F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.6667F, KeyframeAnimations.m_253126_(0.02F, -0.04F, 0.02F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.7083F, KeyframeAnimations.m_253126_(-0.05F, 0.03F, -0.05F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.7500F, KeyframeAnimations.m_253126_(0.08F, 0.00F, 0.08F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.7917F, KeyframeAnimations.m_253126_(-0.08F, -0.05F, -0.08F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.8333F, KeyframeAnimations.m_253126_(0.05F, 0.09F, 0.05F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.8750F, KeyframeAnimations.m_253126_(0.00F, -0.12F, 0.00F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.9167F, KeyframeAnimations.m_253126_(-0.07F, 0.12F, -0.07F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.9583F, KeyframeAnimations.m_253126_(0.13F, -0.08F, 0.13F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253126_(-0.17F, 0.00F, -0.17F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0417F, KeyframeAnimations.m_253126_(0.16F, 0.09F, 0.16F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0833F, KeyframeAnimations.m_253126_(-0.10F, -0.17F, -0.10F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.1250F, KeyframeAnimations.m_253126_(0.00F, 0.29F, 0.00F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.1667F, KeyframeAnimations.m_253126_(0.19F, -0.33F, 0.19F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2083F, KeyframeAnimations.m_253126_(-0.40F, 0.23F, -0.40F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2500F, KeyframeAnimations.m_253126_(0.56F, 0.00F, 0.56F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.2917F, KeyframeAnimations.m_253126_(-0.56F, -0.32F, -0.56F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.3333F, KeyframeAnimations.m_253126_(0.37F, 0.64F, 0.37F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.3750F, KeyframeAnimations.m_253126_(0.00F, -0.82F, 0.00F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.4167F, KeyframeAnimations.m_253126_(-0.46F, 0.79F, -0.46F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.4583F, KeyframeAnimations.m_253126_(0.87F, -0.50F, 0.87F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0.00F, 2.00F, 0.00F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.6667F, KeyframeAnimations.m_253126_(0.00F, 0.00F, 0.00F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(1.4583F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5417F, KeyframeAnimations.m_253186_(42.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.6667F, KeyframeAnimations.m_253186_(42.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.8333F, KeyframeAnimations.m_253186_(5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("tailTip", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(1.5417F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.6250F, KeyframeAnimations.m_253186_(42.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7083F, KeyframeAnimations.m_253186_(42.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7917F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.8750F, KeyframeAnimations.m_253186_(5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253186_(-90.0F, 35.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4583F, KeyframeAnimations.m_253186_(-90.0F, 35.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.4583F, KeyframeAnimations.m_253186_(-90.0F, 35.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253186_(-90.0F, -35.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.8750F, KeyframeAnimations.m_253186_(-90.0F, -35.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253126_(5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5417F, KeyframeAnimations.m_253126_(5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.6667F, KeyframeAnimations.m_253126_(5.0F, 0.0F, 2.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.4583F, KeyframeAnimations.m_253126_(5.0F, 0.0F, 2.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5833F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253186_(-90.0F, -35.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.4583F, KeyframeAnimations.m_253186_(-90.0F, -35.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.4583F, KeyframeAnimations.m_253186_(-90.0F, -35.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253186_(-90.0F, 35.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7500F, KeyframeAnimations.m_253186_(-90.0F, 35.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.9167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.2500F, KeyframeAnimations.m_253126_(-5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.5417F, KeyframeAnimations.m_253126_(-5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.6667F, KeyframeAnimations.m_253126_(-5.0F, 0.0F, 2.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.4583F, KeyframeAnimations.m_253126_(-5.0F, 0.0F, 2.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5833F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.2917F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.6667F, KeyframeAnimations.m_253186_(5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.4583F, KeyframeAnimations.m_253186_(5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253186_(-17.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.6667F, KeyframeAnimations.m_253186_(-17.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7500F, KeyframeAnimations.m_253186_(2.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.8333F, KeyframeAnimations.m_253186_(-5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.2083F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.6667F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 2.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.4583F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 2.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5833F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("moltenOverlay", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(0.2917F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0833F, KeyframeAnimations.m_253004_(0.5D, 0.5D, 0.5D), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.4583F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.8750F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232282_();

    /**
     * Runs 3.25, and many channels share the step from 1.5417 to 1.625. From 0.9167 to 1.0833,
     * "all" rises to y 16 while the legs spread and the body tips. Everything holds until 1.5417,
     * then drops back to y 0 by 1.625. Between 1.625 and 2.6667 the head holds near −122 to −145
     * on x, with y alternating in sign and z dipping every 0.125. Those dips grow from −1.03 to
     * −11.95, and the head is back at zero by 2.8333. moltenOverlay goes from 0 at 1.5417 to 1 at
     * 1.7083, is 0.9 at 2.25, and is 0 at 3.25. The left arm returns at 2.8333 to its 0.7917 pose
     * before settling to zero.
     */
    public static final AnimationDefinition SLAM = AnimationDefinition.Builder.m_232275_(3.25F)
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(1.5417F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.6250F, KeyframeAnimations.m_253186_(-122.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.6667F, KeyframeAnimations.m_253186_(-124.71F, -0.24F, 0.14F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.7083F, KeyframeAnimations.m_253186_(-126.70F, 0.54F, 0.31F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.7500F, KeyframeAnimations.m_253186_(-130.0F, 0.0F, -1.03F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.7917F, KeyframeAnimations.m_253186_(-129.98F, -1.3F, 0.75F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.8333F, KeyframeAnimations.m_253186_(-131.29F, 1.75F, 1.01F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.8750F, KeyframeAnimations.m_253186_(-136.25F, 0.0F, -2.57F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.9167F, KeyframeAnimations.m_253186_(-133.26F, -2.74F, 1.58F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.9583F, KeyframeAnimations.m_253186_(-133.93F, 3.28F, 1.89F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.0000F, KeyframeAnimations.m_253186_(-141.04F, 0.0F, -4.43F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.0417F, KeyframeAnimations.m_253186_(-134.66F, -4.41F, 2.54F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.0833F, KeyframeAnimations.m_253186_(-134.72F, 4.98F, 2.88F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.1250F, KeyframeAnimations.m_253186_(-144.21F, 0.0F, -6.42F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.1667F, KeyframeAnimations.m_253186_(-134.25F, -6.13F, 3.54F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.2083F, KeyframeAnimations.m_253186_(-133.73F, 6.69F, 3.86F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.2500F, KeyframeAnimations.m_253186_(-145.55F, 0.0F, -8.35F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.2917F, KeyframeAnimations.m_253186_(-132.14F, -7.75F, 4.48F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.3333F, KeyframeAnimations.m_253186_(-131.07F, 8.24F, 4.76F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.3750F, KeyframeAnimations.m_253186_(-144.89F, 0.0F, -10.04F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.4167F, KeyframeAnimations.m_253186_(-128.41F, -9.11F, 5.26F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.4583F, KeyframeAnimations.m_253186_(-126.83F, 9.48F, 5.47F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.5000F, KeyframeAnimations.m_253186_(-142.04F, 0.0F, -11.31F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.5417F, KeyframeAnimations.m_253186_(-123.17F, -10.05F, 5.80F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.5833F, KeyframeAnimations.m_253186_(-121.10F, 10.23F, 5.91F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.6250F, KeyframeAnimations.m_253186_(-136.81F, 0.0F, -11.95F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.6667F, KeyframeAnimations.m_253186_(-116.5F, -10.39F, 6.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.7083F, KeyframeAnimations.m_253186_(-92.41F, 9.01F, 5.20F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.7500F, KeyframeAnimations.m_253186_(-68.0F, 0.0F, -6.75F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.7917F, KeyframeAnimations.m_253186_(-23.52F, -2.35F, 1.36F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.8333F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.9167F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253126_(19.5F, -2.0F, -9.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0833F, KeyframeAnimations.m_253126_(33.0F, 18.0F, 6.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5417F, KeyframeAnimations.m_253126_(33.0F, 18.0F, 6.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.6250F, KeyframeAnimations.m_253126_(5.0F, -7.0F, -18.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.6667F, KeyframeAnimations.m_253126_(5.0F, -7.0F, -18.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.8333F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.9167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0833F, KeyframeAnimations.m_253186_(-7.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5417F, KeyframeAnimations.m_253186_(-7.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.6250F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7500F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.8333F, KeyframeAnimations.m_253186_(32.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(3.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("tail", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(0.9167F, KeyframeAnimations.m_253186_(20.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0417F, KeyframeAnimations.m_253186_(-15.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.2083F, KeyframeAnimations.m_253186_(27.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5000F, KeyframeAnimations.m_253186_(27.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.6250F, KeyframeAnimations.m_253186_(5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7083F, KeyframeAnimations.m_253186_(-52.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.8333F, KeyframeAnimations.m_253186_(-52.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.0417F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("tailTip", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.2917F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0000F, KeyframeAnimations.m_253186_(-22.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.1250F, KeyframeAnimations.m_253186_(-37.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.2917F, KeyframeAnimations.m_253186_(5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.6250F, KeyframeAnimations.m_253186_(5.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7083F, KeyframeAnimations.m_253186_(22.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(2.8333F, KeyframeAnimations.m_253186_(22.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.2500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("rightLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.9167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0417F, KeyframeAnimations.m_253186_(-26.1116F, 19.539F, 22.0415F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5417F, KeyframeAnimations.m_253186_(-26.1116F, 19.539F, 22.0415F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.6250F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("leftLeg", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.9167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0417F, KeyframeAnimations.m_253186_(-26.1116F, -19.539F, -22.0415F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5417F, KeyframeAnimations.m_253186_(-26.1116F, -19.539F, -22.0415F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.6250F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.9167F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0833F, KeyframeAnimations.m_253126_(0.0F, 16.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5417F, KeyframeAnimations.m_253126_(0.0F, 16.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.6250F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.7500F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0000F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-62.5F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253186_(-63.8696F, 70.2503F, 17.989F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.6250F, KeyframeAnimations.m_253186_(-62.1061F, 68.0737F, 14.5267F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.7917F, KeyframeAnimations.m_253186_(-62.9056F, 72.4615F, 21.644F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.9167F, KeyframeAnimations.m_253186_(-62.9056F, 72.4615F, 21.644F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.0833F, KeyframeAnimations.m_253186_(-62.0293F, -78.875F, -56.7299F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5417F, KeyframeAnimations.m_253186_(-62.0293F, -78.875F, -56.7299F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.6250F, KeyframeAnimations.m_253186_(-91.5397F, 15.636F, -53.7421F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.6667F, KeyframeAnimations.m_253186_(-91.5397F, 15.636F, -53.7421F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.8333F, KeyframeAnimations.m_253186_(-62.9056F, 72.4615F, 21.644F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.0000F, KeyframeAnimations.m_253186_(-62.9056F, 72.4615F, 21.644F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(3.2500F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("leftArm", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0833F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.3333F, KeyframeAnimations.m_253126_(4.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.9167F, KeyframeAnimations.m_253126_(4.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0833F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5417F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.6250F, KeyframeAnimations.m_253126_(0.0F, -11.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.6667F, KeyframeAnimations.m_253126_(0.0F, -11.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.8333F, KeyframeAnimations.m_253126_(4.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(3.0000F, KeyframeAnimations.m_253126_(4.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(3.2500F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232279_("rightArm", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.9167F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.2083F, KeyframeAnimations.m_253186_(-7.6144F, 9.9136F, 38.6816F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.5417F, KeyframeAnimations.m_253186_(-7.6144F, 9.9136F, 38.6816F), AnimationChannel.Interpolations.f_232230_),
                    new Keyframe(1.8750F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_)
            ))
            .m_232279_("moltenOverlay", new AnimationChannel(AnimationChannel.Targets.f_232252_,
                    new Keyframe(1.5417F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.7083F, KeyframeAnimations.m_253004_(1.0D, 1.0D, 1.0D), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.2500F, KeyframeAnimations.m_253004_(0.9F, 0.9F, 0.9F), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(3.2500F, KeyframeAnimations.m_253004_(0.0D, 0.0D, 0.0D), AnimationChannel.Interpolations.f_232229_)
            ))
            .m_232282_();
}
