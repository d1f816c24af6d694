// Stand-in for the client's PartPose: where a model part sits and how it is turned. The 1.20.1 SRG
// names sit beside the mapped ones.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
    public static final PartPose ZERO = offset(0, 0, 0);

    public static PartPose offset(float x, float y, float z) { return new PartPose(x, y, z, 0, 0, 0); }
    public static PartPose offsetAndRotation(float x, float y, float z, float xRot, float yRot, float zRot) { return new PartPose(x, y, z, xRot, yRot, zRot); }
    public static PartPose m_171419_(float x, float y, float z) { return offset(x, y, z); }
    public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) { return offsetAndRotation(x, y, z, xRot, yRot, zRot); }
}
