// Stand-in for the client's MeshDefinition: a model's part tree from its root.
// The 1.20.1 SRG names sit beside the mapped ones.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(PartPose.ZERO);

    public PartDefinition getRoot() { return root; }
    public PartDefinition m_171576_() { return getRoot(); }
}
