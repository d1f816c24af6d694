/*
 * Builds seven fixed keyframe animations for a posed humanoid model. The model parts are named
 * torso, head, right_arm, left_arm, right_leg, left_leg and body, plus all in one case. Each
 * animation is a static final AnimationDefinition, built once when the class initialises, and the
 * class has no methods or mutable fields. WAKE_UP's first keys equal STILL's values and its last
 * keys equal IDLE's values, so the three poses are tied together. WALK is a two-part cycle whose
 * end keys equal its start keys. ATTACK1 to ATTACK3 are swings over times 0 to 1 that start and
 * end at zero.
 */
package com.zenrivo.spawn.client.model.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Every channel pairs target f_232251_ with values from m_253186_, and target f_232250_ with
 * values from m_253126_; keep both pairings when adding channels. Within one definition, each part
 * has at most one channel per target. Keys are listed in rising time order in every channel, so a
 * new key belongs at its place in time. Many times are twenty-fourths rounded to four places:
 * 0.0417 for 1/24, 0.2083 for 5/24, 0.9583 for 23/24. STILL, WAKE_UP and IDLE use interpolation
 * f_232229_ throughout, while WALK and all three attacks use f_232230_.
 */
public class StrandedAnimations {

	/**
	 * m_232275_ gets 4.0F, yet every channel has a single key at time 0, so the pose never changes
	 * over that length. The values equal WAKE_UP's first key for each channel, part by part. For
	 * example, head is (40, 0, -40), right_arm is (-10, 0, 10) with offset (0, 2, 0), right_leg is
	 * (40, 0, 0) with offset (0, -2.5, -2), and body is (10, 0, -10) with offset (0, -2.5, 2.5).
	 * Changing one value here without changing the matching first key in WAKE_UP makes the two
	 * starting poses disagree.
	 */
	public static final AnimationDefinition STILL = AnimationDefinition.Builder.m_232275_(4.0F)
		.m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(40, 0f, -40), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(-10, 0f, 10), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0, 2, 0), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(-15, 0f, 5), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0, -2.5f, 0), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253186_(40, 0, 0), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0, -2.5f, -2.0f), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253186_(5.0f, 0, 0), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(-1.0f, 0, 0), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0F, KeyframeAnimations.m_253186_(10, 0f, -10), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0, -2.5f, 2.5f), AnimationChannel.Interpolations.f_232229_)
		})).m_232282_();

	/**
	 * Keys reach 3.0, matching the 3.0F given to m_232275_, but several channels have no keys
	 * after an earlier time: right_arm's f_232250_ channel stops at 1.125 and torso stops at 2.
	 * Equal neighbouring keys delay a move. For example, right_leg has 40 at both 0 and 0.75, so
	 * its change toward 0 is keyed between 0.75 and 1.875; left_leg likewise holds 5 until 0.1667.
	 * The last keys match IDLE: torso 2.5, head (26.5438, 2.2099, -14.1464), right_arm -2.5, and
	 * left_arm -5 with offset (0, -1, 0).
	 */
	public static final AnimationDefinition WAKE_UP = AnimationDefinition.Builder.m_232275_(3.0F)
		.m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(2F, KeyframeAnimations.m_253186_(2.5F, 0, 0), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(40, 0, -40), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.125F, KeyframeAnimations.m_253186_(17.0849F, -2.0213F, -30.5846F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.4583F, KeyframeAnimations.m_253186_(30.7914F, -1.2153F, -27.4535F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253186_(36.5438F, 2.2099F, -14.1464F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(2.125F, KeyframeAnimations.m_253186_(26.5438F, 2.2099F, -14.1464F), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0F, KeyframeAnimations.m_253186_(-10F, 0, 10F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(1.3333F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(3F, KeyframeAnimations.m_253186_(-2.5f, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0F, 2.0F, 0F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(1.1250F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0F, KeyframeAnimations.m_253186_(-15F, 0, 5F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(1.2083F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(3.0000F, KeyframeAnimations.m_253186_(-5f, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0F, -2.5F, 0F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(1.0F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(1.3333F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(1.5F, KeyframeAnimations.m_253126_(0F, -1.0F, 0F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(1.7083F, KeyframeAnimations.m_253126_(0F, -0.75F, 0F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(2.2083F, KeyframeAnimations.m_253126_(0F, -1.0F, 0F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(3.0000F, KeyframeAnimations.m_253126_(0F, -1.0F, 0F), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253186_(40, 0, 0), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.7500F, KeyframeAnimations.m_253186_(40, 0, 0), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(1.8750F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0, -2.5f, -2), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.75F, KeyframeAnimations.m_253126_(0, -2.5f, -2), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(1.625F, KeyframeAnimations.m_253126_(0, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(5, 0, 0), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253186_(5, 0, 0), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.3333F, KeyframeAnimations.m_253186_(5, 0, -5), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(-1, 0, 0), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253126_(-1, 0, 0), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.3333F, KeyframeAnimations.m_253126_(-1, 0, -1), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253126_(0, 0f, 0f), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0F, KeyframeAnimations.m_253186_(10f, 0F, -10F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.0833F, KeyframeAnimations.m_253186_(2.2100F, 0F, -9.7100F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253186_(7.2885F, -0.4184F, -4.8242F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253186_(10f, 0F, -10F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(1.4583F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(1.6250F, KeyframeAnimations.m_253186_(1, 0, -1), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(3F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0F, -2.5F, 2.5F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(1.0833F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0000F, KeyframeAnimations.m_253126_(0.0000F, 0, 0), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.0417F, KeyframeAnimations.m_253126_(0.0000F, -0.1400F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.0833F, KeyframeAnimations.m_253126_(0.0000F, -0.1700F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.1250F, KeyframeAnimations.m_253126_(0.0000F, 0.4600F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253126_(0.0000F, -0.3500F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.2083F, KeyframeAnimations.m_253126_(0.0000F, -0.0400F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253126_(0.0000F, 0.3500F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.2917F, KeyframeAnimations.m_253126_(0.0000F, -0.3500F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.3333F, KeyframeAnimations.m_253126_(0.0000F, 0.0600F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.3750F, KeyframeAnimations.m_253126_(0.0000F, 0.2400F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.4167F, KeyframeAnimations.m_253126_(0.0000F, -0.3100F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.4583F, KeyframeAnimations.m_253126_(0.0000F, 0.1200F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0.0000F, 0.1400F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.5417F, KeyframeAnimations.m_253126_(0.0000F, -0.2500F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.5833F, KeyframeAnimations.m_253126_(0.0000F, 0.1500F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.6250F, KeyframeAnimations.m_253126_(0.0000F, 0.0500F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.6667F, KeyframeAnimations.m_253126_(0.0000F, -0.1700F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.7083F, KeyframeAnimations.m_253126_(0.0000F, 0.1300F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.7500F, KeyframeAnimations.m_253126_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.7917F, KeyframeAnimations.m_253126_(0.0000F, -0.0900F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.8333F, KeyframeAnimations.m_253126_(0.0000F, 0.0900F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.8750F, KeyframeAnimations.m_253126_(0.0000F, -0.0200F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.9167F, KeyframeAnimations.m_253126_(0.0000F, -0.0300F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253126_(0.0000F, 0.0200F, 0.0000F), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253126_(0.0000F, 0, 0), AnimationChannel.Interpolations.f_232229_)
		})).m_232282_();

	/**
	 * Five channels are keyed once at time 0, and m_232275_ gets 0.0F. The legs, body and
	 * right_arm offset have no channel in this definition. Each value equals WAKE_UP's last key
	 * for the same channel. For example, head (26.5438, 2.2099, -14.1464) matches WAKE_UP's key at
	 * 2.125, torso 2.5 matches its key at 2, and the left_arm offset (0, -1, 0) matches its key at
	 * 3.0. Change both definitions together so that IDLE keeps matching WAKE_UP's final pose.
	 */
	public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(0.0F)
		.m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0F, KeyframeAnimations.m_253186_(2.5F, 0, 0), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0F, KeyframeAnimations.m_253186_(26.5438F, 2.2099F, -14.1464F), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0F, KeyframeAnimations.m_253186_(-2.5F, 0, 0), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0F, KeyframeAnimations.m_253186_(-5, 0, 0), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0F, -1F, 0F), AnimationChannel.Interpolations.f_232229_)
		})).m_232282_();

	/**
	 * WALK is the only definition that chains m_232274_. In every channel, the key at 2.0 equals
	 * the key at 0, so the end pose matches the start pose; keep that equality when editing. The
	 * legs run half a cycle apart: left_leg at time t equals right_leg at t + 1, wrapping at 2.
	 * For example, right_leg rotation is 25 at 0.5 and left_leg is 25 at 1.5. The same shift holds
	 * for the leg offsets and for the x rotation of the arms. The arm offsets alternate: right_arm
	 * is at y 1 wherever left_arm is at 0. Torso, head and body flip the sign of their y values
	 * between times 0 and 1, such as torso -10 then 10.
	 */
	public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
		.m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253186_(0, -10f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.3750F, KeyframeAnimations.m_253186_(0, -10f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6250F, KeyframeAnimations.m_253186_(0, 0f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.8750F, KeyframeAnimations.m_253186_(0, 8f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253186_(0, 10f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.3750F, KeyframeAnimations.m_253186_(0, 10f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.6250F, KeyframeAnimations.m_253186_(0, 0f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.8750F, KeyframeAnimations.m_253186_(0, -8f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0000F, KeyframeAnimations.m_253186_(0, -10f, 0), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(20, -3f, -2.5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1250F, KeyframeAnimations.m_253186_(17.5f, -4.5f, -4.5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253186_(12.5f, -5f, -5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253186_(10f, -5f, -5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6250F, KeyframeAnimations.m_253186_(12.5f, -4f, -5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.8750F, KeyframeAnimations.m_253186_(20, 0f, -3.5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253186_(20, 3f, 2.5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.1250F, KeyframeAnimations.m_253186_(17.5f, 4.5f, 4.5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.2500F, KeyframeAnimations.m_253186_(12.5f, 5f, 5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.5000F, KeyframeAnimations.m_253186_(10f, 5f, 5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.6250F, KeyframeAnimations.m_253186_(12.5f, 4f, 5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.8750F, KeyframeAnimations.m_253186_(20, 0f, 3.5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(20, -3f, -2.5f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0000F, KeyframeAnimations.m_253186_(-9.4000F, 0, 7.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1250F, KeyframeAnimations.m_253186_(-9.4000F, 0, 7.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253186_(-7.4000F, 0, 6.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253186_(1.5000F, 0, 2.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6250F, KeyframeAnimations.m_253186_(6.0000F, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.8750F, KeyframeAnimations.m_253186_(9.5000F, 0, -2.5000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253186_(10.0000F, 0, -3.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.1250F, KeyframeAnimations.m_253186_(9.5000F, 0, -3.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.2500F, KeyframeAnimations.m_253186_(7.5000F, 0, -2.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.5000F, KeyframeAnimations.m_253186_(1.0000F, 0, 2.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.6250F, KeyframeAnimations.m_253186_(-3.0000F, 0, 4.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.8750F, KeyframeAnimations.m_253186_(-8.4000F, 0, 6.5000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0000F, KeyframeAnimations.m_253186_(-9.4000F, 0, 7.0000F), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0F, 1.0F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.75000F, KeyframeAnimations.m_253126_(0.0f, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253126_(0.0f, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.2500F, KeyframeAnimations.m_253126_(0.0f, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.7500F, KeyframeAnimations.m_253126_(0, 1.0F, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0, 1.0F, 0), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0000F, KeyframeAnimations.m_253186_(10.0000F, 0, 3.4000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1250F, KeyframeAnimations.m_253186_(9.5000F, 0, 3.4000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253186_(7.5000F, 0, 2.4000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253186_(1.0000F, 0, -1.6000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6250F, KeyframeAnimations.m_253186_(-3.0000F, 0, -3.6000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.8750F, KeyframeAnimations.m_253186_(-8.4000F, 0, -6.1000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253186_(-9.4000F, 0, -6.6000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.1250F, KeyframeAnimations.m_253186_(-9.4000F, 0, -6.6000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.2500F, KeyframeAnimations.m_253186_(-7.4000F, 0, -5.6000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.5000F, KeyframeAnimations.m_253186_(1.5000F, 0, -1.6000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.6250F, KeyframeAnimations.m_253186_(6.0000F, 0, 0.4000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.8750F, KeyframeAnimations.m_253186_(9.5000F, 0, 2.9000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0000F, KeyframeAnimations.m_253186_(10.0000F, 0, 3.4000F), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253126_(0.0f, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0, 1.0F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.75000F, KeyframeAnimations.m_253126_(0.0F, 0, 0.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253126_(0.0f, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.2500F, KeyframeAnimations.m_253126_(0.0f, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0.0F, 1.0F, 0.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.7500F, KeyframeAnimations.m_253126_(0, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0, 0, 0), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0000F, KeyframeAnimations.m_253186_(10.0000f, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253186_(17.5000f, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253186_(25, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7500F, KeyframeAnimations.m_253186_(25, 0, 0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253186_(-5, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253186_(-10.0000f, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.2500F, KeyframeAnimations.m_253186_(-5.0000f, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.5000F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.7500F, KeyframeAnimations.m_253186_(4, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(10.0000f, 0, 0), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("right_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253126_(0.0f, -0.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0.0f, -0.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7500F, KeyframeAnimations.m_253126_(0, 2, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253126_(0, 2, -2), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253126_(0f, 0, -2.5F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.2500F, KeyframeAnimations.m_253126_(0, 0, -2), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0, 0, -1.5F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.7500F, KeyframeAnimations.m_253126_(0, 0, -0.5F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0000F, KeyframeAnimations.m_253126_(0.0f, 0, 0), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0000F, KeyframeAnimations.m_253186_(-10.0000F, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253186_(-5.0000F, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7500F, KeyframeAnimations.m_253186_(4.0000F, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253186_(10.0000F, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.2500F, KeyframeAnimations.m_253186_(17.5000F, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.5000F, KeyframeAnimations.m_253186_(25, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.7500F, KeyframeAnimations.m_253186_(25f, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.9583F, KeyframeAnimations.m_253186_(-5, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(-10.0000F, 0, 0), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("left_leg", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0F, KeyframeAnimations.m_253126_(0, 0, -2.5F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253126_(0, 0, -2.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0, 0, -1.5F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7500F, KeyframeAnimations.m_253126_(0, 0, -0.5F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1f, KeyframeAnimations.m_253126_(0.0f, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.2500F, KeyframeAnimations.m_253126_(0.0f, -0.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.5000F, KeyframeAnimations.m_253126_(0.0f, -0.5F, 0.0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.7500F, KeyframeAnimations.m_253126_(0, 2, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.9583F, KeyframeAnimations.m_253126_(0, 2F, -2F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0, 0, -2.5F), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(-5.0f, 10f, -6f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253186_(5.0f, 10F, 5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7500F, KeyframeAnimations.m_253186_(0, 0, 5), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253186_(-5f, -10f, 6F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.5000F, KeyframeAnimations.m_253186_(5f, -10F, -5F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.7500F, KeyframeAnimations.m_253186_(0, 0, -5), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2F, KeyframeAnimations.m_253186_(-5f, 10f, -6F), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0F, 0.5F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0417F, KeyframeAnimations.m_253126_(0.0000F, -1.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0833F, KeyframeAnimations.m_253126_(0.0000F, -0.5000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1250F, KeyframeAnimations.m_253126_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6250F, KeyframeAnimations.m_253126_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7500F, KeyframeAnimations.m_253126_(0F, 1.0000F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.8750F, KeyframeAnimations.m_253126_(0.0000F, 1.0000F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253126_(0F, 0.5000F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0417F, KeyframeAnimations.m_253126_(0.0000F, -1.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0833F, KeyframeAnimations.m_253126_(0.0000F, -0.5000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.1250F, KeyframeAnimations.m_253126_(0.0000F, 0.0000F, 0.0000F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.6250F, KeyframeAnimations.m_253126_(0.0000F, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.7500F, KeyframeAnimations.m_253126_(0.0000F, 1.0000F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.8750F, KeyframeAnimations.m_253126_(0.0000F, 1.0000F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2F, KeyframeAnimations.m_253126_(0F, 0.5000F, 0F), AnimationChannel.Interpolations.f_232230_)
		})).m_232282_();

	/**
	 * Both arm channels carry identical keys. They rotate to -140 at 0.3333 and -145 at 0.5833,
	 * then return to 0 at 1. Their offsets dip to y -4 at 0.2917 and rise to 3 at 0.6667. The
	 * torso gives two 2.5 pulses, at 0.0417 and 0.125, then leans to 20 at 0.25 and -10 at 0.4167.
	 * There are no head, leg or body channels. Every channel starts at zero at time 0 and ends at
	 * zero at time 1, matching the 1.0F given to m_232275_, so the last keyed pose is all zeros.
	 */
	public static final AnimationDefinition ATTACK1 = AnimationDefinition.Builder.m_232275_(1.0F)
		.m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0417F, KeyframeAnimations.m_253186_(2.5000f, 0f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0, 0f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1250F, KeyframeAnimations.m_253186_(2.5000f, 0f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253186_(0, 0f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253186_(20.0000f, 0f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.4167F, KeyframeAnimations.m_253186_(-10.0000f, 0f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253186_(0, 0f, 0), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0417F, KeyframeAnimations.m_253186_(1, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1250F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2083F, KeyframeAnimations.m_253186_(10F, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.3333F, KeyframeAnimations.m_253186_(-140F, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5833F, KeyframeAnimations.m_253186_(-145, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2917F, KeyframeAnimations.m_253126_(0, -4.0f, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.4583F, KeyframeAnimations.m_253126_(0, 2F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6667F, KeyframeAnimations.m_253126_(0, 3F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.75F, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1F, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0417F, KeyframeAnimations.m_253186_(1, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1250F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2083F, KeyframeAnimations.m_253186_(10, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.3333F, KeyframeAnimations.m_253186_(-140, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5833F, KeyframeAnimations.m_253186_(-145, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1F, KeyframeAnimations.m_253186_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2917F, KeyframeAnimations.m_253126_(0, -4.0f, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.4583F, KeyframeAnimations.m_253126_(0, 2F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6667F, KeyframeAnimations.m_253126_(0, 3F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.75F, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1F, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_)
		})).m_232282_();

	/**
	 * This is ATTACK3 mirrored. The torso turns y to -30 at 0.25 and then 30, where ATTACK3 turns
	 * 30 and then -30. The body turns y to -10 and then 30, against 10 and then -30. Here left_arm
	 * makes the large swing to -140 and -145, with the offset dip to -4. Meanwhile right_arm
	 * alternates between -20 and -25 every 1/24 from 0.3333 to 0.5833, with its offset held at y
	 * -2 from 0.0833 to 0.4583. Keeping the pair mirrored means making the sign-flipped edit in
	 * ATTACK3 too. Every channel begins and ends at zero over 0 to 1.
	 */
	public static final AnimationDefinition ATTACK2 = AnimationDefinition.Builder.m_232275_(1.0F)
		.m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0417F, KeyframeAnimations.m_253186_(5.0000f, 0f, -5), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0, 0f, -5), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253186_(20.0000f, -30f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.4167F, KeyframeAnimations.m_253186_(-10.0000f, 30f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253186_(0, 0f, 0), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0417F, KeyframeAnimations.m_253186_(1, 0F, 5), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1250F, KeyframeAnimations.m_253186_(0, 0, 5), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2083F, KeyframeAnimations.m_253186_(-15F, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.3333F, KeyframeAnimations.m_253186_(-20F, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.3750F, KeyframeAnimations.m_253186_(-25, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.4167F, KeyframeAnimations.m_253186_(-20, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.4583F, KeyframeAnimations.m_253186_(-25, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253186_(-20, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5417F, KeyframeAnimations.m_253186_(-25, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5833F, KeyframeAnimations.m_253186_(-20, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7500F, KeyframeAnimations.m_253186_(10, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1F, KeyframeAnimations.m_253186_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0833F, KeyframeAnimations.m_253126_(0, -2.0f, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.4583F, KeyframeAnimations.m_253126_(0, -2F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.75F, KeyframeAnimations.m_253126_(0, 1F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.8333F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0417F, KeyframeAnimations.m_253186_(1, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1250F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2083F, KeyframeAnimations.m_253186_(10, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.3333F, KeyframeAnimations.m_253186_(-140, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5833F, KeyframeAnimations.m_253186_(-145, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2917F, KeyframeAnimations.m_253126_(0, -4.0f, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.4583F, KeyframeAnimations.m_253126_(0, 2F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6667F, KeyframeAnimations.m_253126_(0, 3F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.75F, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1F, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253186_(0, -10.0f, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0, 30F, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232230_)
		})).m_232282_();

	/**
	 * This mirrors ATTACK2, with the y and z rotation signs flipped for torso and body. For
	 * example, torso is (20, 30, 0) at 0.25 against ATTACK2's (20, -30, 0), and its early z keys
	 * are 5 against -5. The arm roles are exchanged: right_arm now takes the -140 and -145 swing
	 * with the y -4 dip. Left_arm alternates between -20 and -25, and its early keys tilt z to -5
	 * where ATTACK2's right_arm used 5. The left_arm offset keys equal ATTACK2's right_arm offset
	 * keys exactly. The right_arm rotation and offset keys here equal ATTACK1's, so all three
	 * attacks share that swing.
	 */
	public static final AnimationDefinition ATTACK3 = AnimationDefinition.Builder.m_232275_(1.0F)
		.m_232279_("torso", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0417F, KeyframeAnimations.m_253186_(5.0000f, 0f, 5), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0833F, KeyframeAnimations.m_253186_(0, 0f, 5), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253186_(20.0000f, 30f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.4167F, KeyframeAnimations.m_253186_(-10.0000f, -30f, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0000F, KeyframeAnimations.m_253186_(0, 0f, 0), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0417F, KeyframeAnimations.m_253186_(1, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1250F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2083F, KeyframeAnimations.m_253186_(10F, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.3333F, KeyframeAnimations.m_253186_(-140F, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5833F, KeyframeAnimations.m_253186_(-145, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("right_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2917F, KeyframeAnimations.m_253126_(0, -4.0f, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.4583F, KeyframeAnimations.m_253126_(0, 2F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6667F, KeyframeAnimations.m_253126_(0, 3F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.75F, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1F, KeyframeAnimations.m_253126_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0417F, KeyframeAnimations.m_253186_(1, 0, -5), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1250F, KeyframeAnimations.m_253186_(0, 0, -5), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2083F, KeyframeAnimations.m_253186_(-15, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.3333F, KeyframeAnimations.m_253186_(-20, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.3750F, KeyframeAnimations.m_253186_(-25, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.4167F, KeyframeAnimations.m_253186_(-20, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.4583F, KeyframeAnimations.m_253186_(-25, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253186_(-20, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5417F, KeyframeAnimations.m_253186_(-25, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5833F, KeyframeAnimations.m_253186_(-20, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7500F, KeyframeAnimations.m_253186_(10, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1F, KeyframeAnimations.m_253186_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("left_arm", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253126_(0, 0, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.0833F, KeyframeAnimations.m_253126_(0, -2.0f, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.4583F, KeyframeAnimations.m_253126_(0, -2F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.75F, KeyframeAnimations.m_253126_(0, 1F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.8333F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("body", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0f, KeyframeAnimations.m_253186_(0, 0, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253186_(0, 10.0f, 0F), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.3333F, KeyframeAnimations.m_253186_(0, -30F, 0), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1F, KeyframeAnimations.m_253186_(0, 0, 0), AnimationChannel.Interpolations.f_232230_)
		})).m_232282_();

}
