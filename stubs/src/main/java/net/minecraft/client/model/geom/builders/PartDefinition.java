// Stand-in for the client's PartDefinition: a model part's pose and named children, baked into a
// ModelPart.
// The 1.20.1 SRG names sit beside the mapped ones.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final PartPose partPose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(PartPose partPose) {
        this.partPose = partPose;
    }

    /**
     * The cubes are ignored here, unlike the client, which keeps them for the baked part.
     */
    public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose partPose) {
        PartDefinition child = new PartDefinition(partPose);
        children.put(name, child);
        return child;
    }

    /**
     * The texture size is unused here.
     */
    public ModelPart bake(int textureWidth, int textureHeight) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake(textureWidth, textureHeight)));
        ModelPart part = new ModelPart(baked);
        part.setInitialPose(partPose);
        part.resetPose();
        return part;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder cubes, PartPose partPose) { return addOrReplaceChild(name, cubes, partPose); }
}
