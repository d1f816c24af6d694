// Stand-in for the client's CubeListBuilder: the cubes of a model part (the stand-in draws none).
// The 1.20.1 SRG names sit beside the mapped ones.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    public static CubeListBuilder create() { return new CubeListBuilder(); }
    /**
     * Each method here ignores its arguments and keeps no cube, unlike the client, which records
     * the cubes for baking.
     */
    public CubeListBuilder texOffs(int u, int v) { return this; }
    public CubeListBuilder mirror() { return this; }
    public CubeListBuilder mirror(boolean mirror) { return this; }
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) { return this; }
    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) { return this; }

    public static CubeListBuilder m_171558_() { return create(); }
    public CubeListBuilder m_171514_(int u, int v) { return texOffs(u, v); }
    public CubeListBuilder m_171480_() { return mirror(); }
    public CubeListBuilder m_171555_(boolean mirror) { return mirror(mirror); }
    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) { return addBox(x, y, z, width, height, depth); }
    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) { return addBox(x, y, z, width, height, depth, deformation); }
}
