// Stand-in for Blaze3D's VertexConsumer: where rendered vertices go.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/**
 * Blaze3D's VertexConsumer also has float-colour and pose-based overloads, which are missing here.
 */
public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);
    VertexConsumer setColor(int color);
    VertexConsumer setUv(float u, float v);
    VertexConsumer setOverlay(int overlay);
    VertexConsumer setLight(int light);
    VertexConsumer setNormal(float x, float y, float z);

    default VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
        org.joml.Vector3f v = pose.transformPosition(x, y, z, new org.joml.Vector3f());
        return addVertex(v.x(), v.y(), v.z());
    }
}
