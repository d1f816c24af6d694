// Stand-in for the client's MultiBufferSource: a vertex buffer per render type; the vertices are
// counted, not drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        public int vertices;

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            return new VertexConsumer() {
                @Override public VertexConsumer addVertex(float x, float y, float z) { vertices++; return this; }
                @Override public VertexConsumer setColor(int color) { return this; }
                @Override public VertexConsumer setUv(float u, float v) { return this; }
                @Override public VertexConsumer setOverlay(int overlay) { return this; }
                @Override public VertexConsumer setLight(int light) { return this; }
                @Override public VertexConsumer setNormal(float x, float y, float z) { return this; }
            };
        }

        public void endBatch() {}
    }
}
