// Stand-in for the client's MultiBufferSource: a vertex buffer per render type; the vertices are
// counted, not drawn, and each render type asked for is kept with its last vertex (where it went
// and its colour).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        public int vertices;
        public final Map<RenderType, LastVertex> drawn = new LinkedHashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            LastVertex last = drawn.computeIfAbsent(type, t -> new LastVertex());
            return new VertexConsumer() {
                @Override public VertexConsumer addVertex(float x, float y, float z) { vertices++; last.pos.set(x, y, z); return this; }
                @Override public VertexConsumer setColor(int color) { last.color = color; return this; }
                @Override public VertexConsumer setUv(float u, float v) { return this; }
                @Override public VertexConsumer setOverlay(int overlay) { return this; }
                @Override public VertexConsumer setLight(int light) { return this; }
                @Override public VertexConsumer setNormal(float x, float y, float z) { return this; }
            };
        }

        public void endBatch() {}
    }

    class LastVertex {
        public final Vector3f pos = new Vector3f();
        public int color = -1;
    }
}
