package com.zenrivo.spawn.client.particles;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zenrivo.spawn.client.model.FlyModel;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

/**
 * A fly in the world: the fly model drawn where the particle is, facing the way it moves, growing in
 * at its start and shrinking away at its end. Subclasses move it.
 */
public abstract class AbstractFlyParticle extends Particle {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("spawn", "textures/gui/fly/fly.png");
    /** The fly's full size in blocks. */
    private static final float SIZE = 0.25F;
    private static FlyModel<?> model;

    protected float yaw, prevYaw;
    protected float pitch, prevPitch;
    protected float quadSize, prevQuadSize;

    protected AbstractFlyParticle(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
        this.yaw = this.prevYaw = random.nextFloat() * 360.0F;
    }

    /**
     * Keeps last tick's facing and size for drawing between ticks, and ends the fly at its
     * lifetime. The moving is left to the subclass.
     */
    @Override
    public void tick() {
        prevYaw = yaw;
        prevPitch = pitch;
        prevQuadSize = quadSize;
        if (age++ >= lifetime) remove();
    }

    /**
     * Turns the fly by the given share toward the way it moved this tick (from xo, yo, zo to x, y,
     * z). Without horizontal motion the yaw stays.
     */
    protected void updateFacingFromMotion(float turn) {
        double dx = x - xo, dy = y - yo, dz = z - zo;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (horizontal > 1.0E-4) yaw += Mth.wrapDegrees((float) Mth.atan2(dx, dz) * Mth.RAD_TO_DEG - yaw) * turn;
        pitch += ((float) Mth.atan2(dy, horizontal) * Mth.RAD_TO_DEG - pitch) * turn;
    }

    /** Full size except over the first and last ten ticks of its life. */
    protected void updateQuadSize() {
        quadSize = SIZE * Mth.clamp(Math.min(age, lifetime - age) / 10.0F, 0.0F, 1.0F);
    }

    @Override
    public void renderCustom(PoseStack poseStack, MultiBufferSource bufferSource, Camera camera, float partialTick) {
        if (model == null) model = new FlyModel<>(Minecraft.getInstance().getEntityModels().bakeLayer(SpawnEntityModelLayers.FLY));
        Vec3 eye = camera.getPosition();
        float size = Mth.lerp(partialTick, prevQuadSize, quadSize);

        poseStack.pushPose();
        poseStack.translate(Mth.lerp(partialTick, xo, x) - eye.x, Mth.lerp(partialTick, yo, y) - eye.y, Mth.lerp(partialTick, zo, z) - eye.z);
        poseStack.mulPose(Axis.YP.rotationDegrees(Mth.rotLerp(partialTick, prevYaw, yaw)));
        poseStack.mulPose(Axis.XP.rotationDegrees(-Mth.lerp(partialTick, prevPitch, pitch)));
        poseStack.scale(size, size, size);
        model.setupAnim(null, 0, 0, age + partialTick, 0, 0);
        model.renderToBuffer(poseStack, bufferSource.getBuffer(model.renderType(TEXTURE)), 0xF000F0, OverlayTexture.NO_OVERLAY, -1);
        poseStack.popPose();
    }
}
