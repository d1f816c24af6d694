// Stand-in for the client's AnimationChannel: the keyframes of one bone's position, rotation or
// scale, and the interpolations between them. The 1.20.1 SRG names sit beside the mapped ones.
package net.minecraft.client.animation;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    public static class Targets {
        public static final Target POSITION = ModelPart::offsetPos;
        public static final Target ROTATION = ModelPart::offsetRotation;
        public static final Target SCALE = ModelPart::offsetScale;
        public static final Target f_232250_ = POSITION;
        public static final Target f_232251_ = ROTATION;
        public static final Target f_232252_ = SCALE;
    }

    public interface Interpolation {
        Vector3f apply(Vector3f dest, float alpha, Keyframe[] keyframes, int current, int target, float scale);
    }

    public static class Interpolations {
        public static final Interpolation LINEAR = (dest, alpha, keyframes, current, target, scale) ->
                keyframes[current].target().lerp(keyframes[target].target(), alpha, dest).mul(scale);
        public static final Interpolation CATMULLROM = (dest, alpha, keyframes, current, target, scale) -> {
            Vector3f p0 = keyframes[Math.max(0, current - 1)].target(), p1 = keyframes[current].target();
            Vector3f p2 = keyframes[target].target(), p3 = keyframes[Math.min(keyframes.length - 1, target + 1)].target();
            return dest.set(catmullrom(alpha, p0.x, p1.x, p2.x, p3.x), catmullrom(alpha, p0.y, p1.y, p2.y, p3.y), catmullrom(alpha, p0.z, p1.z, p2.z, p3.z)).mul(scale);
        };
        public static final Interpolation f_232229_ = LINEAR;
        public static final Interpolation f_232230_ = CATMULLROM;

        private static float catmullrom(float t, float p0, float p1, float p2, float p3) {
            return 0.5F * (2 * p1 + (p2 - p0) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (3 * p1 - p0 - 3 * p2 + p3) * t * t * t);
        }
    }
}
