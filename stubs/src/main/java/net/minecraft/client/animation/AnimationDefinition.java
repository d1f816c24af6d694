// Stand-in for the client's AnimationDefinition: a keyframed animation, its channels by bone name.
// The 1.20.1 SRG names of the builder sit beside the mapped ones.
package net.minecraft.client.animation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public record AnimationDefinition(float lengthInSeconds, boolean looping, Map<String, List<AnimationChannel>> boneAnimations) {
    public static class Builder {
        private final float length;
        private final Map<String, List<AnimationChannel>> animationByBone = new HashMap<>();
        private boolean looping;

        private Builder(float length) {
            this.length = length;
        }

        public static Builder withLength(float length) { return new Builder(length); }
        public static Builder m_232275_(float length) { return withLength(length); }
        public Builder looping() { looping = true; return this; }
        public Builder m_232274_() { return looping(); }

        public Builder addAnimation(String bone, AnimationChannel channel) {
            animationByBone.computeIfAbsent(bone, b -> new ArrayList<>()).add(channel);
            return this;
        }

        public Builder m_232279_(String bone, AnimationChannel channel) { return addAnimation(bone, channel); }
        public AnimationDefinition build() { return new AnimationDefinition(length, looping, animationByBone); }
        public AnimationDefinition m_232282_() { return build(); }
    }
}
