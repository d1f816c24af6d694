/*
 * Simulates, draws and lets the player interact with flies that fly over any open container
 * screen, plus fading splatters left where flies die. Opening a container screen asks the server
 * for a sync, and setClientFlies rebuilds FLIES from tag data, keeping existing instances matched
 * by UUID. On each post-render frame the flies are ticked, moved and drawn; flies whose death
 * animation ended are reported and removed, and then their splatters are drawn. Mouse presses over
 * a live fly are cancelled, and the release runs the action and sends the fly's state back with
 * UpdateFlyPacket. Timers count render frames, not game ticks.
 */
package com.zenrivo.spawn.client.events;

import com.mojang.blaze3d.platform.Lighting;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zenrivo.spawn.client.model.FlyModel;
import com.zenrivo.spawn.registry.SpawnEntityModelLayers;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.server.gui.fly.FlyData;
import com.zenrivo.spawn.server.network.CatchFlyPacket;
import com.zenrivo.spawn.server.network.ModifyCarriedItemPacket;
import com.zenrivo.spawn.server.network.RequestFlySyncPacket;
import com.zenrivo.spawn.server.network.UpdateFlyPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Matrix4f;

@EventBusSubscriber(modid = "spawn", value = Dist.CLIENT)
public class FlyEvents {
    private static final ResourceLocation FLY_TEXTURE = ResourceLocation.fromNamespaceAndPath("spawn", "textures/gui/fly/fly.png");
    private static final ResourceLocation FLY_SPLAT = ResourceLocation.fromNamespaceAndPath("spawn", "textures/gui/fly/fly_splat.png");
    /**
     * Baked lazily on the first render and shared by every fly.
     */
    private static FlyModel<?> MODEL;
    /**
     * Client-side fly list; replaced wholesale by setClientFlies, and shrunk when a fly is caught
     * or finishes dying.
     */
    private static final List<Fly> FLIES = new ArrayList<>();
    private static final List<FlySplatter> SPLATTERS = new ArrayList<>();

    @SubscribeEvent
    public static void onScreenRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;

        // renderFly runs first because it queues splatters for flies that finish dying this frame,
        // so renderDeathEffects draws them in the same frame.
        renderFly(event.getGuiGraphics(), screen, event.getPartialTick());
        renderDeathEffects(event.getGuiGraphics(), event.getPartialTick());
    }

    @SubscribeEvent
    public static void onScreenOpen(ScreenEvent.Opening event) {
        if (event.getNewScreen() instanceof AbstractContainerScreen<?>) {
            PacketDistributor.sendToServer(new RequestFlySyncPacket(null));
        }
    }

    @SubscribeEvent
    public static void onMouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;

        // Cancelling the press keeps the screen from treating it as a slot click; isMouseOver
        // rejects dead flies, and the action itself happens on release.
        for (Fly fly : FLIES) {
            if (fly.isMouseOver(event.getMouseX(), event.getMouseY())) {
                event.setCanceled(true);
                break;
            }
        }
    }

    @SubscribeEvent
    public static void onMouseRelease(ScreenEvent.MouseButtonReleased.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;

        Minecraft mc = Minecraft.getInstance();
        for (Fly fly : FLIES) {
            // Only the first fly under the cursor is handled, because the loop breaks after it.
            if (!fly.isMouseOver(event.getMouseX(), event.getMouseY())) continue;

            ItemStack carried = screen.getMenu().getCarried();
            if (!fly.dead) {
                // Left button deals one damage; any other button tries, in order, catching with a
                // bottle, naming with a name tag, and feeding a tempting item.
                if (event.getButton() == 0) {
                    fly.damage(1, mc);
                } else if ((carried.is(Items.GLASS_BOTTLE) || carried.is(SpawnItems.FLY_BOTTLE.get())) && (!carried.has(DataComponents.CUSTOM_DATA) || carried.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getList("Flies", Tag.TAG_COMPOUND).size() < 5)) {
                    catchFly(fly, carried, mc);
                } else if (carried.is(Items.NAME_TAG) && carried.has(DataComponents.CUSTOM_NAME)) {
                    fly.customName = carried.getHoverName();

                    assert mc.player != null;
                    // Outside creative, the name tag is used up by asking the server to set the
                    // carried stack to one fewer.
                    if (!mc.player.isCreative())
                        PacketDistributor.sendToServer(new ModifyCarriedItemPacket(carried.copyWithCount(carried.getCount() - 1), null));

                    mc.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.DYE_USE, 1.6F, 1.0F));
                } else if (carried.is(SpawnTags.FLY_TEMPTS) && fly.health < 3) {
                    fly.health = Math.min(3, fly.health + 1);

                    assert mc.player != null;
                    if (!mc.player.isCreative())
                        PacketDistributor.sendToServer(new ModifyCarriedItemPacket(carried.copyWithCount(carried.getCount() - 1), null));

                    mc.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.GENERIC_EAT, 1.6F, 1.0F));
                }
            }

            // Sent for any fly under the cursor, even when no branch applied; after a catch the
            // saved state has dead set to true.
            PacketDistributor.sendToServer(new UpdateFlyPacket(fly.getUuid(), fly.save().toTag()));

            event.setCanceled(true);
            break;
        }
    }

    private static void renderFly(GuiGraphics guiGraphics, AbstractContainerScreen<?> screen, float partialTick) {
        Minecraft mc = Minecraft.getInstance();
        assert mc.level != null;
        ItemStack carried = screen.getMenu().getCarried();
        // Converts window pixels to GUI-scaled units, e.g. xpos 960 on a 1920-wide window with a
        // scaled width of 480 gives 240.
        double mouseX = mc.mouseHandler.xpos() * mc.getWindow().getGuiScaledWidth() / mc.getWindow().getScreenWidth();
        double mouseY = mc.mouseHandler.ypos() * mc.getWindow().getGuiScaledHeight() / mc.getWindow().getScreenHeight();

        if (MODEL == null) MODEL = new FlyModel<>(mc.getEntityModels().bakeLayer(SpawnEntityModelLayers.FLY));

        for (Fly fly : FLIES) {
            // Called once per render frame, so hurtTime and scaredTime fall by one per frame.
            fly.tick();
            updateFly(fly, mc, screen, partialTick, carried.is(SpawnTags.FLY_TEMPTS), mouseX, mouseY);
            renderSingleFly(fly, mc, screen, guiGraphics, partialTick);

            // A fly whose death countdown reached zero reports its final state and leaves a
            // splatter; removeIf below drops it after the loop instead of during iteration.
            if (fly.dead && fly.hurtTime == 0) {
                PacketDistributor.sendToServer(new UpdateFlyPacket(fly.getUuid(), fly.save().toTag()));
                SPLATTERS.add(new FlySplatter(fly.x, fly.y));
            }
        }
        FLIES.removeIf(fly -> fly.dead && fly.hurtTime == 0);
    }

    private static void updateFly(Fly fly, Minecraft mc, AbstractContainerScreen<?> screen, float partialTick, boolean followMouse, double mouseX, double mouseY) {
        // Dead flies stay in place; only renderSingleFly's death roll changes them.
        if (fly.dead) return;

        int guiLeft = screen.getGuiLeft();
        int guiTop = screen.getGuiTop();
        assert mc.level != null;
        RandomSource random = mc.level.random;

        // Follows the cursor only while a tempting item is carried and the fly is not scared.
        if (followMouse && fly.scaredTime == 0) {
            // Seeded by the UUID hash, so each fly keeps the same offset from the cursor on every
            // frame: nextInt(30) − 15 lies in −15..14.
            RandomSource flyRandom = RandomSource.create(fly.getUuid().hashCode());
            fly.targetX = (float) mouseX + flyRandom.nextInt(30) - 15.0F;
            fly.targetY = (float) mouseY + flyRandom.nextInt(30) - 15.0F;
            // Reset on every following frame, so once following stops the fly waits 5..44 frames
            // before wandering.
            fly.retargetCooldown = 5 + random.nextInt(40);
            if (random.nextFloat() < 0.005F) {
                fly.buzz(mc);
            }
        } else if (fly.retargetCooldown-- <= 0) {
            fly.targetX = guiLeft + 5 + random.nextFloat() * (screen.getXSize() - 10);
            fly.targetY = guiTop + 5 + random.nextFloat() * (screen.getYSize() - 10);
            fly.retargetCooldown = fly.getMovingInterval(random);
            fly.buzz(mc);
        }

        fly.prevX = fly.x;
        fly.prevY = fly.y;
        // Covers speed × partialTick of the remaining distance, easing in, e.g. speed 0.1,
        // partialTick 0.5 and a target 100 away moves 5.
        fly.x += (fly.targetX - fly.x) * fly.getSpeed() * partialTick;
        fly.y += (fly.targetY - fly.y) * fly.getSpeed() * partialTick;

        if (followMouse && fly.scaredTime == 0) {
            fly.x += (float) (random.nextGaussian() * 0.4f);
            fly.y += (float) (random.nextGaussian() * 0.4f);
        }

        float velX = fly.x - fly.prevX;
        float velY = fly.y - fly.prevY;
        // Yaw is picked by horizontal direction: −210 moving right, 30 otherwise.
        float targetYaw = velX > 0 ? -210.0F : 30.0F;
        // Vertical velocity times 60, clamped to ±35, e.g. velY −0.5 gives 30.
        float targetPitch = Mth.clamp(-velY * 60.0F, -35.0F, 35.0F);

        fly.prevYaw = fly.yaw;
        fly.prevPitch = fly.pitch;
        fly.yaw = lerpAngle(partialTick, fly.yaw, targetYaw);
        // Pitch eases a quarter of partialTick toward its target, slower than yaw's 0.35.
        fly.pitch = Mth.lerp(partialTick * 0.25F, fly.pitch, targetPitch);
    }

    private static void renderSingleFly(Fly fly, Minecraft mc, AbstractContainerScreen<?> screen, GuiGraphics guiGraphics, float partialTick) {
        float renderYaw = Mth.lerp(partialTick, fly.prevYaw, fly.yaw);
        float renderPitch = Mth.lerp(partialTick, fly.prevPitch, fly.pitch);

        PoseStack poseStack = guiGraphics.pose();
        poseStack.pushPose();
        // Depth 300 keeps the model in front of the container contents; scale 32 enlarges the
        // model to GUI size.
        poseStack.translate(fly.x, fly.y - 3.0F, 300.0F);
        poseStack.scale(32.0F, 32.0F, 32.0F);
        poseStack.mulPose(Axis.XP.rotationDegrees(renderPitch));
        poseStack.mulPose(Axis.YP.rotationDegrees(90.0F));
        poseStack.mulPose(Axis.YP.rotationDegrees(renderYaw));

        if (fly.dead) {
            // As hurtTime counts down from 40 the fly rolls from 0 to 90 degrees, e.g. hurtTime 20
            // gives 45.
            poseStack.mulPose(Axis.ZN.rotationDegrees((1.0F - (float) fly.hurtTime / 40.0F) * 90.0F));
        }

        Lighting.setupForFlatItems();
        MultiBufferSource.BufferSource buffer = mc.renderBuffers().bufferSource();
        VertexConsumer consumer = buffer.getBuffer(RenderType.entityCutoutNoCull(FLY_TEXTURE));
        assert mc.player != null;
        // No entity is passed; the animation time is the player's tickCount plus the partial tick,
        // so all flies animate in step.
        MODEL.setupAnim(null, 0, 0, mc.player.tickCount + partialTick, 0, 0);
        MODEL.renderToBuffer(poseStack, consumer, 0xF000F0, fly.getHurtOverlay(), -1);
        // Flushes right away so this fly is drawn before the pose is popped.
        buffer.endBatch();
        poseStack.popPose();

        if (mc.getEntityRenderDispatcher().shouldRenderHitBoxes()) {
            poseStack.pushPose();
            poseStack.translate(fly.x, fly.y, 350.0F);
            // Matches the 16 by 16 box used by isMouseOver.
            guiGraphics.fill(-8, -8, 8, 8, 0x64FF0000);
            poseStack.popPose();
        }

        if (fly.customName != null) {
            poseStack.pushPose();
            poseStack.translate(fly.x, fly.y - 12.0F, 320.0F);
            poseStack.scale(0.75F, 0.75F, 0.75F);
            Matrix4f matrix = poseStack.last().pose();
            float backgroundOpacity = Minecraft.getInstance().options.getBackgroundOpacity(0.25F);
            // Puts the opacity in the alpha byte, e.g. 0.25 gives 63 << 24.
            int backgroundColor = (int) (backgroundOpacity * 255.0F) << 24;
            Font font = Minecraft.getInstance().font;
            float textX = -font.width(fly.customName) / 2;
            // Drawn twice: a faint see-through pass carrying the background, then an opaque normal
            // pass on top.
            font.drawInBatch(fly.customName, textX, 0.0F, 0x20FFFFFF, false, matrix, buffer, Font.DisplayMode.SEE_THROUGH, backgroundColor, 0xF000F0);
            font.drawInBatch(fly.customName, textX, 0.0F, 0xFFFFFFFF, false, matrix, buffer, Font.DisplayMode.NORMAL, 0, 0xF000F0);
            poseStack.popPose();
        }
    }

    private static void renderDeathEffects(GuiGraphics guiGraphics, float partialTick) {
        PoseStack poseStack = guiGraphics.pose();
        // Blending is needed for the splatter's fading alpha.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        for (FlySplatter splatter : SPLATTERS) {
            poseStack.pushPose();
            poseStack.translate(splatter.x, splatter.y, 290.0F);
            poseStack.mulPose(Axis.ZP.rotationDegrees(splatter.age * 0.5F));
            poseStack.scale(splatter.scale(partialTick), splatter.scale(partialTick), 1.0F);
            guiGraphics.setColor(1.0F, 1.0F, 1.0F, splatter.alpha(partialTick));
            guiGraphics.blit(FLY_SPLAT, -16, -16, 0.0F, 0.0F, 32, 32, 32, 32);
            // Resets the colour so later GUI drawing is not tinted.
            guiGraphics.setColor(1.0F, 1.0F, 1.0F, 1.0F);
            poseStack.popPose();
        }

        RenderSystem.disableBlend();
        // tick returns true at the maximum age, which removes the splatter.
        SPLATTERS.removeIf(FlySplatter::tick);
    }

    private static float lerpAngle(float partialTick, float current, float target) {
        // wrapDegrees picks the short way round: going from −210 to 30 gives wrapDegrees(240) =
        // −120 rather than +240.
        float delta = Mth.wrapDegrees(target - current);
        return current + delta * partialTick * 0.35F;
    }

    private static void catchFly(Fly fly, ItemStack carried, Minecraft mc) {
        // A glass bottle becomes a fresh fly bottle, while a carried fly bottle is updated
        // directly.
        ItemStack flyBottle = carried.is(Items.GLASS_BOTTLE) ? SpawnItems.FLY_BOTTLE.get().getDefaultInstance() : carried;
        CustomData.update(DataComponents.CUSTOM_DATA, flyBottle, tag -> {
            ListTag innerTag;
            // Appends to the existing list, or creates and stores one on the first catch.
            if (tag.contains("Flies", Tag.TAG_LIST)) {
                innerTag = tag.getList("Flies", Tag.TAG_COMPOUND);
            } else {
                innerTag = new ListTag();
                tag.put("Flies", innerTag);
            }
            innerTag.add(fly.save().toTag());
        });

        assert mc.player != null;
        // Outside creative, a single bottle is replaced by the filled one; a larger stack shrinks
        // by one and the filled bottle is passed as the packet's second item. Creative sends only
        // the fly data in a CatchFlyPacket.
        if (!mc.player.isCreative()) {
            if (carried.getCount() == 1) {
                PacketDistributor.sendToServer(new ModifyCarriedItemPacket(flyBottle, null));
            } else {
                PacketDistributor.sendToServer(new ModifyCarriedItemPacket(carried.copyWithCount(carried.getCount() - 1), flyBottle));
            }
        } else {
            PacketDistributor.sendToServer(new CatchFlyPacket(fly.save().toTag()));
        }
        if (mc.player != null) mc.player.getInventory().setChanged();
        // The caller breaks out of its loop straight after this, so removing from FLIES
        // mid-iteration is not followed by another step; dead is set so the caller's update packet
        // reports the fly dead.
        FLIES.remove(fly);
        fly.dead = true;
        mc.getSoundManager().play(SimpleSoundInstance.forUI(SpawnSoundEvents.FLY_CATCH.get(), 1.0F, 1.0F));
    }

    public static void setClientFlies(List<CompoundTag> tags) {
        // Collectors.toMap throws if two flies share a UUID.
        Map<UUID, Fly> existing = FLIES.stream().collect(Collectors.toMap(Fly::getUuid, f -> f));
        List<Fly> newList = new ArrayList<>();
        Minecraft mc = Minecraft.getInstance();
        for (CompoundTag tag : tags) {
            FlyData data = FlyData.fromTag(tag);
            Fly fly = existing.get(data.uuid);
            if (fly == null) {
                fly = new Fly(data);
                if (mc.level != null) {
                    // A new fly starts 20 units outside a random corner of the scaled window, e.g.
                    // x 500 or −20 on a width of 480.
                    fly.x = mc.level.random.nextBoolean() ? mc.getWindow().getGuiScaledWidth() + 20 : -20;
                    fly.y = mc.level.random.nextBoolean() ? mc.getWindow().getGuiScaledHeight() + 20 : -20;
                }
            } else {
                // When the server reports less health, damage plays the hurt or death effects
                // locally and the result is sent back before load overwrites the fields.
                if (fly.health > data.health) {
                    fly.damage(fly.health - data.health, mc);
                    PacketDistributor.sendToServer(new UpdateFlyPacket(fly.getUuid(), fly.save().toTag()));
                }
                fly.load(data);
            }
            newList.add(fly);
        }
        // Flies absent from the tags are dropped.
        FLIES.clear();
        FLIES.addAll(newList);
    }

    /**
     * Client state of one fly; position, targets, angles and timers exist only here and are never
     * read back by load.
     */
    public static class Fly {
        UUID uuid;
        private int health;
        float x, y;
        float prevX, prevY;
        float targetX, targetY;
        float yaw, prevYaw;
        float pitch, prevPitch;
        /**
         * Frames until the next wandering target.
         */
        int retargetCooldown;
        /**
         * Frames of hurt tint: 20 after a non-lethal hit, 40 for the death animation.
         */
        int hurtTime = 0;
        /**
         * Frames after a hit during which the fly moves four times faster, retargets sooner and
         * ignores tempting items.
         */
        int scaredTime = 0;
        boolean dead;
        float speed;
        public Component customName;

        public Fly(FlyData data) {
            this.load(data);
        }

        public void load(FlyData data) {
            this.uuid = data.uuid;
            this.speed = data.speed;
            this.health = data.health;
            this.dead = data.dead;
            this.customName = data.customName;
        }

        /**
         * Also writes hurtTime and position, which load does not read.
         */
        public FlyData save() {
            FlyData data = new FlyData();
            data.uuid = this.uuid;
            data.speed = this.speed;
            data.health = this.health;
            data.dead = this.dead;
            data.hurtTime = this.hurtTime;
            data.x = this.x;
            data.y = this.y;
            data.customName = this.customName;
            return data;
        }

        boolean isMouseOver(double mouseX, double mouseY) {
            // A 16 by 16 box centred on the fly; dead flies never count.
            return !dead && mouseX >= x - 8 && mouseX <= x + 8 && mouseY >= y - 8 && mouseY <= y + 8;
        }

        void damage(int amount, Minecraft mc) {
            this.health -= amount;
            // With health 3, two single hits hurt it and the third kills it.
            if (this.health <= 0) {
                this.hurtTime = 40;
                this.dead = true;
                mc.getSoundManager().play(SimpleSoundInstance.forUI(SpawnSoundEvents.FLY_DEATH.get(), 1.0F, 1.0F));
            } else {
                mc.getSoundManager().play(SimpleSoundInstance.forUI(SpawnSoundEvents.FLY_HURT.get(), 1.0F, 1.0F));
                this.hurtTime = 20;
                // Forces an immediate new target so the hurt fly darts away.
                this.retargetCooldown = 0;
                this.scaredTime = 600;
            }
        }

        void tick() {
            if (this.hurtTime > 0) this.hurtTime--;
            if (this.scaredTime > 0) this.scaredTime--;
        }

        public float getSpeed() {
            if (scaredTime > 0) return speed * 4;
            return speed;
        }

        private int getMovingInterval(RandomSource random) {
            // Scared flies wait 5..64 frames; otherwise 20..339.
            if (scaredTime > 0) return 5 + random.nextInt(60);
            return 20 + random.nextInt(320);
        }

        private int getHurtOverlay() {
            return OverlayTexture.pack(OverlayTexture.u(0.0F), OverlayTexture.v(hurtTime > 0));
        }

        private void buzz(Minecraft mc) {
            assert mc.level != null;
            // Pitch varies between 0.75 and 1.25 at volume 0.35.
            mc.getSoundManager().play(SimpleSoundInstance.forUI(SpawnSoundEvents.FLY_BUZZ.get(), mc.level.random.nextFloat() / 2.0F + 0.75F, 0.35F));
        }

        public UUID getUuid() {
            return uuid;
        }
    }

    /**
     * Fading mark left where a fly died, moved and aged once per render frame.
     */
    private static class FlySplatter {
        final float x;
        float y;
        int age;

        FlySplatter(float x, float y) {
            this.x = x;
            this.y = y;
        }

        boolean tick() {
            this.age++;
            // Drifts down 0.1 per frame.
            this.y += 0.1F;
            return this.age >= getMaxAge();
        }

        public int getMaxAge() {
            return 240;
        }

        float alpha(float partialTick) {
            // Fades linearly, e.g. age 120 gives 0.5.
            return 1.0F - (this.age + partialTick) / getMaxAge();
        }

        float scale(float partialTick) {
            // Grows by 0.0005 per frame, reaching 1.12 at age 240.
            return 1.0F + (this.age + partialTick) * 0.0005f;
        }
    }
}
