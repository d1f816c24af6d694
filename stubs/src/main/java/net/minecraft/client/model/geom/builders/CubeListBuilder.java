// Stand-in for the client's CubeListBuilder: the cubes of a model part (the stand-in draws none).
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    public static CubeListBuilder create() { return new CubeListBuilder(); }
}
