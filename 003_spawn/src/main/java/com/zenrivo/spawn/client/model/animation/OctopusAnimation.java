/*
 * Defines six keyframed clips as public static AnimationDefinition constants, each built once
 * during class initialisation by a single builder chain and not changed by any code here. Each
 * chain starts from AnimationDefinition.Builder.m_232275_ with a length. Each m_232279_ call then
 * attaches one AnimationChannel to a part named by a string, and m_232282_ ends the chain. A part
 * may receive several channels in one clip, each with a different target constant (f_232250_,
 * f_232251_ or f_232252_). Part names are plain strings, so a misspelt name still compiles, and no
 * keyframe timestamp exceeds the length given to its builder.
 */
package com.zenrivo.spawn.client.model.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds only static constants and no instance state, so it works as a namespace of ready-made
 * clips. The annotation silences the duplicate-code inspection that the many near-identical
 * channel blocks would otherwise raise. Left and right tentacle channels repeat with mirrored
 * signs, and IDLE repeats four channels of WATER_IDLE verbatim. The constants are initialised in
 * declaration order, but none reads another, so reordering them changes nothing. Every keyframe
 * time is a multiple of 1/24 written to four places, for example 0.2917 for 7/24 and 0.9583 for
 * 23/24, and new times placed on that grid line up with the existing ones.
 */
@SuppressWarnings("DuplicatedCode")
public class OctopusAnimation {
	/**
	 * Plays once over a length of 1.0 with no m_232274_ call, and ends with every f_232252_
	 * component of both "all" and "mantle" at zero. The steps are staged. By 0.2917, "all" and
	 * "mantle" move down (y -7 and -2), while each tentacle's f_232251_ x reaches -70 at a
	 * staggered time between 0.1667 and 0.2917. Each tentacle's f_232252_ z then falls from 1.0 to
	 * 0.1 in windows that all end by 0.7917, before "all" starts its own f_232252_ change at
	 * 0.8333. The left tentacles shift x by -3 and the right ones by +3 or +4.
	 */
	public static final AnimationDefinition ENTER_DUCT = AnimationDefinition.Builder.m_232275_(1.0F)
		.m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2917F, KeyframeAnimations.m_253126_(0.0F, -7.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.8333F, KeyframeAnimations.m_253126_(0.0F, -7.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9167F,KeyframeAnimations.m_253126_(0.0F, -8.5f, 2.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.8333F, KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9167F,KeyframeAnimations.m_253004_(0.5f, 1.4f, 0.5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F,KeyframeAnimations.m_253004_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("mantle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2917F, KeyframeAnimations.m_253126_(0.0F, -2.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("mantle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1667F,KeyframeAnimations.m_253004_(0.4f, 2.1f, 0.6f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2917F,KeyframeAnimations.m_253004_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("leftForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2083F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("leftForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253126_(-3.0F, 0.0f, 4.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("leftForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.3333F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6667F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 0.1f), AnimationChannel.Interpolations.f_232230_),
		}))

		.m_232279_("rightForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("rightForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.2917F, KeyframeAnimations.m_253126_(3.0F, 0.0f, 4.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("rightForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.2917F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6667F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 0.1f), AnimationChannel.Interpolations.f_232230_),
		}))

		.m_232279_("leftMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("leftMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253126_(-3.0F, 0.0f, 2.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("leftMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.3750F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7500F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 0.1f), AnimationChannel.Interpolations.f_232230_),
		}))

		.m_232279_("rightMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0417F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2083F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("rightMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.2917F, KeyframeAnimations.m_253126_(3.0F, 0.0f, 4.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("rightMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.3333F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7083F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 0.1f), AnimationChannel.Interpolations.f_232230_),
		}))


		.m_232279_("leftMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2083F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("leftMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.2917F, KeyframeAnimations.m_253126_(-3.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("leftMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.4167F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7917F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 0.1f), AnimationChannel.Interpolations.f_232230_),
		}))

		.m_232279_("rightMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.1250F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2917F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("rightMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.2917F, KeyframeAnimations.m_253126_(4.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("rightMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.4167F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7917F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 0.1f), AnimationChannel.Interpolations.f_232230_),
		}))

		.m_232279_("leftBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("leftBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253126_(-3.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("leftBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.2917F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6667F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 0.1f), AnimationChannel.Interpolations.f_232230_),
		}))

		.m_232279_("rightBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("rightBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.2917F, KeyframeAnimations.m_253126_(4.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("rightBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.2917F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6667F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 0.1f), AnimationChannel.Interpolations.f_232230_),
		}))


		.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2917F, KeyframeAnimations.m_253126_(0.0F, 2.0f, 2.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232282_();

	/**
	 * Plays once over 1.0 and largely undoes ENTER_DUCT. Each tentacle starts from the -70 x value
	 * and f_232250_ offset that ENTER_DUCT leaves, then returns to zero in staggered windows. The
	 * earliest runs 0.7083 to 0.8750, the rest end by 0.9583, and no keyframe lies beyond 0.9583
	 * although the length is 1.0. The "all" f_232250_ y goes from -12 at 0.5 to 4.68 at 0.75, past
	 * its final 0. Its f_232252_ holds (1, 0.5, 1) until 0.5 before reaching (1, 1, 1). "mantle"
	 * starts at the (0.4, 2.1, 0.6) that ENTER_DUCT passes at 0.1667. Single-keyframe channels
	 * have nothing to blend between.
	 */
	public static final AnimationDefinition EXIT_DUCT = AnimationDefinition.Builder.m_232275_(1.0F)
		.m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.9583F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, -12.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.75F, KeyframeAnimations.m_253126_(0.0F, 4.68f, 0.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0F, 0.5f, 1.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.5F, KeyframeAnimations.m_253004_(1.0F, 0.5f, 1.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.6250F, KeyframeAnimations.m_253004_(0.3f, 0.6138f, 0.5f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9583F,KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("mantle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.9583F, KeyframeAnimations.m_253186_(0.0F, 0.0F, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("mantle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, -2.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("mantle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.5F,KeyframeAnimations.m_253004_(0.4f, 2.1f, 0.6f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("eyes", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0f, 0.0f, 2.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253126_(0.0f, 17.0F, 2.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.2500F, KeyframeAnimations.m_253126_(0.0f, 16.0F, 2.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.5000F, KeyframeAnimations.m_253126_(0.0f, 16.0F, 2.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.6250F, KeyframeAnimations.m_253126_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("eyes", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0f, 2.0f, 1.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.5F,KeyframeAnimations.m_253004_(1.0f, 2.0f, 1.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.6250F,KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232229_)
		}))

		.m_232279_("leftForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.7917F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("leftForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.7917F, KeyframeAnimations.m_253126_(-3.0F, 0.0f, 4.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("leftForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.7917F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
		}))

		.m_232279_("rightForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.7500F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9167F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("rightForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.7500F, KeyframeAnimations.m_253126_(3.0F, 0.0f, 4.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.9167F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("rightForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.7500F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
		}))

		.m_232279_("leftMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.7917F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("leftMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.7917F, KeyframeAnimations.m_253126_(-3.0F, 0.0f, 2.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("leftMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.7917F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
		}))

		.m_232279_("rightMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.7083F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.8750F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("rightMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.7083F, KeyframeAnimations.m_253126_(3.0F, 0.0f, 4.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.8750F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("rightMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.7083F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
		}))


		.m_232279_("leftMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.8750F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("leftMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.8750F, KeyframeAnimations.m_253126_(-3.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("leftMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.8750F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
		}))

		.m_232279_("rightMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.8333F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("rightMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.8333F, KeyframeAnimations.m_253126_(4.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("rightMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.8333F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
		}))

		.m_232279_("leftBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.7917F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("leftBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.7917F, KeyframeAnimations.m_253126_(-3.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("leftBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.7917F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
		}))

		.m_232279_("rightBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.7917F, KeyframeAnimations.m_253186_(-70.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("rightBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.7917F, KeyframeAnimations.m_253126_(4.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(0.9583F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
		}))
		.m_232279_("rightBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.7917F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
		}))

		.m_232282_();

	/**
	 * Loops over a length of 2.0, and in every channel the keyframe at 2.0 repeats the value at
	 * 0.0, so the end of one pass equals the start of the next. For example, leftEye starts and
	 * ends at y -0.25. Tentacle f_232251_ values move the y component, negative on the left and
	 * positive on the right, with staggered peaks: fore ±62.5 to ±85 at 1.0, mid-fore to ±80 at
	 * 0.625, mid-back ±35 to ±45 at 0.7917, and back ±25 to ±35 at 1.1667. All eight tentacles
	 * share one f_232250_ shape, z 0 to -2 at 0.5. The "eyes" and "mantle" reach their extremes
	 * together at 1.3333.
	 */
	public static final AnimationDefinition WALK = AnimationDefinition.Builder.m_232275_(2.0F).m_232274_()
		.m_232279_("head", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0833F, KeyframeAnimations.m_253126_(0.0F, 0.0f, -1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("eyes", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.3333F, KeyframeAnimations.m_253126_(0.0F, -1.0f, -1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("eyes", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.3333F, KeyframeAnimations.m_253004_(1.0F, 0.9f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("leftEye", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, -0.25f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.3333F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.5417F, KeyframeAnimations.m_253126_(0.0F, -1.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, -0.25f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("rightEye", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.1667F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.3750F, KeyframeAnimations.m_253126_(0.0F, -1.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.8333F, KeyframeAnimations.m_253126_(0.0F, -0.25f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("mantle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.3333F,KeyframeAnimations.m_253004_(0.7f, 0.8f, 1.3f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F,KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("leftForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, -62.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F, KeyframeAnimations.m_253186_(0.0F, -85.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, -62.5f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("leftForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.0f, -2.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("rightForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 62.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F, KeyframeAnimations.m_253186_(0.0F, 85.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 62.5f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("rightForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.0f, -2.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("leftMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, -62.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6250F, KeyframeAnimations.m_253186_(0.0F, -80.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, -62.5f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("leftMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.0f, -2.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("rightMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 62.5f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6250F, KeyframeAnimations.m_253186_(0.0F, 80.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 62.5f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("rightMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.0f, -2.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("leftMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, -35.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7917F, KeyframeAnimations.m_253186_(0.0F, -45.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, -35.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("leftMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.0f, -2.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("rightMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 35.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7917F, KeyframeAnimations.m_253186_(0.0F, 45.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 35.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("rightMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.0f, -2.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("leftBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, -25.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.1667F, KeyframeAnimations.m_253186_(0.0F, -35.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, -25.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("leftBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.0f, -2.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("rightBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 25.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.1667F, KeyframeAnimations.m_253186_(0.0F, 35.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 25.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("rightBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5F, KeyframeAnimations.m_253126_(0.0F, 0.0f, -2.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232282_();

	/**
	 * Loops over 8.0 by repeating shorter cycles inside it. "all" f_232250_ and every tentacle
	 * f_232251_ complete four 2.0-long cycles, and "mantle" f_232252_ completes two 4.0-long ones.
	 * Each tentacle pair reaches x 12.5 at its own offset within the cycle (fore 0.7083, mid-back
	 * 0.9167, mid-fore 1.25, back 1.4167), and the left and right tentacles of a pair move
	 * together. Retiming a peak means shifting all four copies by the same amount, for example
	 * 0.7083, 2.7083, 4.7083 and 6.7083. The blink happens once per loop: leftEye f_232252_ y dips
	 * to 0.3 over 6.8333 to 7.0833, and rightEye repeats the dip 0.0833 later.
	 */
	public static final AnimationDefinition WATER_IDLE = AnimationDefinition.Builder.m_232275_(8.0F).m_232274_()

		.m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9167F, KeyframeAnimations.m_253126_(0.0F, 1.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.9167F, KeyframeAnimations.m_253126_(0.0F, 1.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.9167F, KeyframeAnimations.m_253126_(0.0F, 1.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.9167F, KeyframeAnimations.m_253126_(0.0F, 1.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(8.0F, KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("mantle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0833F,KeyframeAnimations.m_253004_(0.9f, 0.8f, 1.1f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.0F,KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.0833F,KeyframeAnimations.m_253004_(0.9f, 0.8f, 1.1f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(8.0F,KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("leftEye", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(6.8333F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(7.0F, KeyframeAnimations.m_253004_(1.0F, 0.3f, 1.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(7.0833F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("rightEye", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(6.9167F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(7.0833F, KeyframeAnimations.m_253004_(1.0F, 0.3f, 1.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(7.1667F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232229_)
		}))

		.m_232279_("leftForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7083F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.7083F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.7083F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.7083F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(8.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("rightForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7083F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.7083F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.7083F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.7083F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(8.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("leftMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.2500F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(3.2500F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(5.2500F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(7.2500F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(8.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("rightMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.2500F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(3.2500F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(5.2500F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(7.2500F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(8.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("leftMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.9167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.9167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.9167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(8.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("rightMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.9167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.9167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.9167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.9167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(8.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("leftBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.4167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(3.4167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(5.4167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(7.4167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(8.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("rightBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.4167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(3.4167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(5.4167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(7.4167F, KeyframeAnimations.m_253186_(12.5F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(8.0F, KeyframeAnimations.m_253186_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("eyes", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(3.0F, KeyframeAnimations.m_253004_(1.0F, 0.8f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(5.0F,KeyframeAnimations.m_253004_(1.0f, 0.8f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(8.0F,KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232282_();

	/**
	 * Loops over 8.0 with only four channels, each a verbatim copy of the leftEye, rightEye,
	 * "mantle" and "eyes" channels in WATER_IDLE, so the blink near 7.0 and the mantle's 4.0 cycle
	 * line up in both clips. It has no "all" or tentacle channels, so those parts get nothing from
	 * this clip. The copies are separate literals: a retiming made in WATER_IDLE is not carried
	 * over here and must be repeated to keep the two clips in step. The "eyes" f_232252_ y moves
	 * to 0.8 by 3.0, holds there until 5.0, and returns to 1.0 at 8.0 to match the loop start.
	 */
	public static final AnimationDefinition IDLE = AnimationDefinition.Builder.m_232275_(8.0F).m_232274_()

		.m_232279_("leftEye", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(6.8333F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(7.0F, KeyframeAnimations.m_253004_(1.0F, 0.3f, 1.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(7.0833F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("rightEye", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(6.9167F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(7.0833F, KeyframeAnimations.m_253004_(1.0F, 0.3f, 1.0f), AnimationChannel.Interpolations.f_232229_),
			new Keyframe(7.1667F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232229_)
		}))

		.m_232279_("mantle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(2.0833F,KeyframeAnimations.m_253004_(0.9f, 0.8f, 1.1f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(4.0F,KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(6.0833F,KeyframeAnimations.m_253004_(0.9f, 0.8f, 1.1f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(8.0F,KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("eyes", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253004_(1.0F, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(3.0F, KeyframeAnimations.m_253004_(1.0F, 0.8f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(5.0F,KeyframeAnimations.m_253004_(1.0f, 0.8f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(8.0F,KeyframeAnimations.m_253004_(1.0f, 1.0f, 1.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232282_();

	/**
	 * Loops over 1.0. The "all" and "mantle" f_232251_ channels each have a single keyframe, (90,
	 * 0, 0) and (-49.5186, 1.0315, -2.4065), so they keep one value through the loop while the
	 * other channels move. Each tentacle's f_232251_ x starts high, falls through a middle
	 * keyframe to zero and climbs back by 1.0. For the fore pair that is 82.5 to 40 over 0.5833
	 * (about 73 per unit), then 40 to 0 over 0.1667 (about 240), then 0 to 82.5 over 0.25 (330),
	 * so the return is the fastest stretch. leftEye reaches -15 at 0.375 and rightEye at 0.8333.
	 */
	public static final AnimationDefinition SWIM = AnimationDefinition.Builder.m_232275_(1.0F).m_232274_()
		.m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(90.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)
		}))
		.m_232279_("all", new AnimationChannel(AnimationChannel.Targets.f_232250_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253126_(0.0F, 3.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5833F,KeyframeAnimations.m_253126_(0.0F, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F,KeyframeAnimations.m_253126_(0.0F, 3.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("mantle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(-49.5186f, 1.0315f, -2.4065f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("mantle", new AnimationChannel(AnimationChannel.Targets.f_232252_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253004_(0.6f, 0.9f, 1.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.2917F,KeyframeAnimations.m_253004_(0.9f, 0.9f, 0.8f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F,KeyframeAnimations.m_253004_(0.6f, 0.9f, 1.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("eyes", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(-55.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6250F,KeyframeAnimations.m_253186_(-70.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F,KeyframeAnimations.m_253186_(-55.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("leftEye", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(-30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.3750F,KeyframeAnimations.m_253186_(-15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F,KeyframeAnimations.m_253186_(-30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))
		.m_232279_("rightEye", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(-30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.8333F,KeyframeAnimations.m_253186_(-15.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F,KeyframeAnimations.m_253186_(-30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
		}))

		.m_232279_("leftForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(82.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5833F,KeyframeAnimations.m_253186_(40.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7500F,KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F,KeyframeAnimations.m_253186_(82.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("rightForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(82.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5833F,KeyframeAnimations.m_253186_(40.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7500F,KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F,KeyframeAnimations.m_253186_(82.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("leftMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(85.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5833F,KeyframeAnimations.m_253186_(30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7500F,KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F,KeyframeAnimations.m_253186_(85.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("rightMidForeTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(85.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5833F,KeyframeAnimations.m_253186_(30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.7500F,KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F,KeyframeAnimations.m_253186_(85.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("leftMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(87.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6667F,KeyframeAnimations.m_253186_(30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.8333F,KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F,KeyframeAnimations.m_253186_(87.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("rightMidBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(87.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.6667F,KeyframeAnimations.m_253186_(30.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.8333F,KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F,KeyframeAnimations.m_253186_(87.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))

		.m_232279_("leftBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(82.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5000F,KeyframeAnimations.m_253186_(40.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.8333F,KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F,KeyframeAnimations.m_253186_(82.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232279_("rightBackTentacle", new AnimationChannel(AnimationChannel.Targets.f_232251_, new Keyframe[]{
			new Keyframe(0.0F, KeyframeAnimations.m_253186_(82.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.5000F,KeyframeAnimations.m_253186_(40.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(0.8333F,KeyframeAnimations.m_253186_(0.0f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_),
			new Keyframe(1.0F,KeyframeAnimations.m_253186_(82.5f, 0.0f, 0.0f), AnimationChannel.Interpolations.f_232230_)
		}))
		.m_232282_();
}
