// Stand-in for the client's ModelPart: a posed part of a model and its named children. The 1.20.1
// SRG names sit beside the mapped ones; the SRG rotation fields are second fields that a reset zeroes
// and that the older models set after it.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Vector3f;

public class ModelPart {
    public float x, y, z;
    public float xRot, yRot, zRot;
    public float xScale = 1, yScale = 1, zScale = 1;
    public boolean visible = true;
    public boolean skipDraw;
    private final Map<String, ModelPart> children;

    public ModelPart(Map<String, ModelPart> children) {
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public boolean hasChild(String name) { return children.containsKey(name); }
    public Map<String, ModelPart> children() { return children; }
    public void setRotation(float x, float y, float z) { xRot = x; yRot = y; zRot = z; }
    public void setPos(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    /** Draws the part and its children: each visible part adds one vertex in the stand-in. */
    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, int color) {
        if (!visible) return;
        poseStack.pushPose();
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (!skipDraw) buffer.addVertex(poseStack.last().pose(), 0, 0, 0).setColor(color).setLight(light).setOverlay(overlay);
        children.values().forEach(c -> c.render(poseStack, buffer, light, overlay, color));
        poseStack.popPose();
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int light, int overlay) { render(poseStack, buffer, light, overlay, -1); }

    /** The pose the part was baked with, which resetPose goes back to. */
    private PartPose initialPose = PartPose.ZERO;

    public void setInitialPose(PartPose pose) { initialPose = pose; }

    public void resetPose() {
        setPos(initialPose.x(), initialPose.y(), initialPose.z());
        setRotation(initialPose.xRot(), initialPose.yRot(), initialPose.zRot());
        xScale = yScale = zScale = 1;
    }

    public Stream<ModelPart> getAllParts() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::getAllParts)); }
    public void offsetPos(Vector3f offset) { x += offset.x; y += offset.y; z += offset.z; }
    public void offsetRotation(Vector3f offset) { xRot += offset.x; yRot += offset.y; zRot += offset.z; }
    public void offsetScale(Vector3f offset) { xScale += offset.x; yScale += offset.y; zScale += offset.z; }

    public float f_104203_, f_104204_, f_104205_;
    public ModelPart m_171324_(String name) { return getChild(name); }
    public Stream<ModelPart> m_171331_() { return getAllParts(); }
    public void m_233569_() { resetPose(); f_104203_ = f_104204_ = f_104205_ = 0; }
}
