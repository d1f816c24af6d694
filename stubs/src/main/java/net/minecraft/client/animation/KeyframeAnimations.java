// Stand-in for the client's KeyframeAnimations: applies an animation at a time to a model's parts,
// and the vectors keyframes are written with. The 1.20.1 SRG names sit beside the mapped ones.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.util.Mth;

import org.joml.Vector3f;

public class KeyframeAnimations {
    /** Adds each channel's value at the given time (milliseconds) onto the part of its bone; bones the model lacks are skipped. */
    public static void animate(HierarchicalModel<?> model, AnimationDefinition animation, long accumulatedTime, float scale, Vector3f cache) {
        float seconds = accumulatedTime / 1000.0F;
        float time = animation.looping() ? seconds % animation.lengthInSeconds() : seconds;
        for (Map.Entry<String, List<AnimationChannel>> bone : animation.boneAnimations().entrySet()) {
            model.getAnyDescendantWithName(bone.getKey()).ifPresent(part -> bone.getValue().forEach(channel -> {
                Keyframe[] keyframes = channel.keyframes();
                int next = 0;
                while (next < keyframes.length && !(time <= keyframes[next].timestamp())) next++;
                int current = Math.max(0, next - 1);
                int target = Math.min(keyframes.length - 1, current + 1);
                float alpha = target == current ? 0 : Mth.clamp((time - keyframes[current].timestamp()) / (keyframes[target].timestamp() - keyframes[current].timestamp()), 0.0F, 1.0F);
                keyframes[target].interpolation().apply(cache, alpha, keyframes, current, target, scale);
                channel.target().apply(part, cache);
            }));
        }
    }

    public static Vector3f posVec(float x, float y, float z) { return new Vector3f(x, -y, z); }
    public static Vector3f m_253126_(float x, float y, float z) { return posVec(x, y, z); }
    public static Vector3f degreeVec(float x, float y, float z) { return new Vector3f(x * Mth.DEG_TO_RAD, y * Mth.DEG_TO_RAD, z * Mth.DEG_TO_RAD); }
    public static Vector3f m_253186_(float x, float y, float z) { return degreeVec(x, y, z); }
    public static Vector3f scaleVec(double x, double y, double z) { return new Vector3f((float) (x - 1.0), (float) (y - 1.0), (float) (z - 1.0)); }
    public static Vector3f m_253004_(double x, double y, double z) { return scaleVec(x, y, z); }
}
