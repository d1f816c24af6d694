// Stand-in for the client's LayerDefinition: a mesh and its texture size, baked into a model's root.
// The 1.20.1 SRG names sit beside the mapped ones.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;
    private final int textureWidth;
    private final int textureHeight;

    private LayerDefinition(MeshDefinition mesh, int textureWidth, int textureHeight) {
        this.mesh = mesh;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    public static LayerDefinition create(MeshDefinition mesh, int textureWidth, int textureHeight) { return new LayerDefinition(mesh, textureWidth, textureHeight); }

    public ModelPart bakeRoot() { return mesh.getRoot().bake(textureWidth, textureHeight); }
    public static LayerDefinition m_171565_(MeshDefinition mesh, int textureWidth, int textureHeight) { return create(mesh, textureWidth, textureHeight); }
}
