/*
 * Checks the mod's renderers by adding entities and block entities to the client level, drawing
 * whole frames, and reading back what reached the buffers. frame clears the buffer source's drawn
 * map and draws, so a lookup by render type name and texture shows whether something was drawn,
 * along with its last vertex's colour and position. The buffer source's running vertex total, read
 * before and after a frame, gives the number of parts drawn. Model poses are read from the
 * renderer's model after a frame, because posing happens while drawing. After each test every
 * entity except the client player is discarded and every block entity's block is set to air, so
 * each test sees only what it added.
 */
package com.zenrivo.spawn.client.renderer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.StartedClient;
import com.zenrivo.spawn.client.events.ClientEvents;
import com.zenrivo.spawn.client.model.entity.fish.SeahorseModel;
import com.zenrivo.spawn.client.renderer.entity.fish.SeahorseRenderer;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.server.block.MorayCreviceBlock;
import com.zenrivo.spawn.server.block.SeaUrchinBlock;
import com.zenrivo.spawn.server.block.state.properties.CaptureState;
import com.zenrivo.spawn.server.entity.mob.Ant;
import com.zenrivo.spawn.server.entity.mob.Firekeeper;
import com.zenrivo.spawn.server.entity.mob.Seal;
import com.zenrivo.spawn.server.entity.mob.fish.Blenny;
import com.zenrivo.spawn.server.entity.mob.fish.Seahorse;
import com.zenrivo.spawn.server.network.VolcanoEventPacket;

import java.util.ArrayList;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RenderGuiLayerEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The entity and block entity renderers ClientEvents registers, run as the client draws its level's
 * entities and block entities each frame.
 */
class RenderersTest extends StartedClient {
    @AfterEach
    void clear() {
        for (Entity entity : level.getAllEntities()) if (entity != mc.player) entity.discard();
        // The block entity list is copied before the loop, because setting each block to air
        // removes its block entity from the list being walked.
        for (BlockEntity blockEntity : new ArrayList<>(level.blockEntities())) level.setBlock(blockEntity.getBlockPos(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /**
     * Every added entity stands at 0, 64, 5, where the tests expect frames to draw it.
     */
    static <T extends Entity> T add(EntityType<T> type) {
        T entity = type.create(level);
        entity.setPos(0, 64, 5);
        level.addFreshEntity(entity);
        return entity;
    }

    /** Draws a frame; what it drew, by render type. */
    static Map<RenderType, MultiBufferSource.LastVertex> frame(float partialTick) {
        // The returned map is the buffer source's own, and the next call empties it, so a caller
        // must finish reading one frame before drawing another.
        mc.renderBuffers().bufferSource().drawn.clear();
        mc.renderFrame(partialTick);
        return mc.renderBuffers().bufferSource().drawn;
    }

    /**
     * Builds a render type to use as a key into the drawn map. Lookups work only if two types with
     * the same name and texture are equal keys.
     */
    static RenderType type(String name, String texture) {
        return new RenderType(name, ResourceLocation.parse(texture));
    }

    @SuppressWarnings("unchecked")
    static <T extends Entity> HierarchicalModel<T> model(T entity) {
        // Casts the entity's renderer to LivingEntityRenderer to reach its model. For entities
        // whose model changes with age or variant, this returns the model in use at the time of
        // the call.
        return (HierarchicalModel<T>) ((LivingEntityRenderer<?, ?>) mc.getEntityRenderDispatcher().getRenderer(entity)).getModel();
    }

    @Test
    void fishWearTheirVariantsTextures() {
        add(SpawnEntityType.BARRACUDA.get());
        add(SpawnEntityType.PILOT_FISH.get());
        Blenny blenny = add(SpawnEntityType.BLENNY.get());
        Map<RenderType, MultiBufferSource.LastVertex> drawn = frame(0);
        // The helper library's variants and the mod's own animal variants.
        assertTrue(drawn.containsKey(type("entity_cutout_no_cull", "spawn:textures/entity/barracuda/barracuda_scrap_metal.png")));
        assertTrue(drawn.containsKey(type("entity_cutout_no_cull", "spawn:textures/entity/pilot_fish/pilot_fish_zebra.png")));
        // The blenny is drawn mipped in the world, plainly in a tooltip.
        assertTrue(drawn.containsKey(type("entity_cutout_mipped", "spawn:textures/entity/blenny/blenny_common.png")));
        // Marked as shown in a tooltip, the same blenny must switch to the plain cutout type with
        // the same texture.
        blenny.setRenderedInTooltip(true);
        assertTrue(frame(0).containsKey(type("entity_cutout", "spawn:textures/entity/blenny/blenny_common.png")));
    }

    @Test
    void aSeahorseIsDrawnByShapeAndPatternInItsColours() {
        Seahorse seahorse = add(SpawnEntityType.SEAHORSE.get());
        CompoundTag colours = new CompoundTag();
        // The colours are loaded as dye ids through the entity's saved data. The variant then
        // names the lanky shape with the spotted pattern, which picks the lanky/spotted texture
        // folder.
        colours.putInt("BaseColor", DyeColor.ORANGE.getId());
        colours.putInt("PatternColor", DyeColor.BLUE.getId());
        seahorse.load(colours);
        seahorse.setVariant(ResourceLocation.parse("spawn:lanky/spotted"));
        Map<RenderType, MultiBufferSource.LastVertex> drawn = frame(0);
        SeahorseModel<?> lanky = (SeahorseModel<?>) model(seahorse);
        // The orange base (249, 128, 29) is drawn more saturated.
        int base = drawn.get(type("entity_cutout_no_cull", "spawn:textures/entity/seahorse/lanky/spotted/base.png")).color;
        assertTrue(FastColor.ARGB32.red(base) >= 254);
        assertEquals(127, FastColor.ARGB32.green(base), 1);
        assertEquals(23, FastColor.ARGB32.blue(base), 1);
        // The pattern layer takes the blue dye's colour unchanged. The overlay is untinted: -1 has
        // every bit set, which is white at full alpha.
        assertEquals(DyeColor.BLUE.getTextureDiffuseColor(), drawn.get(type("entity_cutout_no_cull", "spawn:textures/entity/seahorse/lanky/spotted/pattern.png")).color);
        assertEquals(-1, drawn.get(type("entity_cutout_no_cull", "spawn:textures/entity/seahorse/lanky/spotted/overlay.png")).color);

        // A tiny seahorse with no pattern named has the plain one: another model, and no pattern drawn.
        seahorse.setVariant(ResourceLocation.parse("spawn:tiny"));
        drawn = frame(0);
        // Switching to the tiny shape swaps the renderer's model, so the lanky model kept from
        // before is no longer the one in use; getShapeAndPattern gives the shape first.
        assertNotSame(lanky, model(seahorse));
        assertTrue(drawn.containsKey(type("entity_cutout_no_cull", "spawn:textures/entity/seahorse/tiny/plain/base.png")));
        assertFalse(drawn.containsKey(type("entity_cutout_no_cull", "spawn:textures/entity/seahorse/tiny/plain/pattern.png")));
        assertEquals("tiny", SeahorseRenderer.getShapeAndPattern(seahorse.getVariant()).getFirst());
    }

    @Test
    void theFirekeeperFliesTuckedInAndAglowAndLandsCooled() {
        Firekeeper firekeeper = add(SpawnEntityType.FIREKEEPER.get());
        // The molten layer is drawn at full white while flying and left out once landed.
        RenderType molten = type("entity_translucent", "spawn:textures/entity/firekeeper/firekeeper_heliostone_molten.png");
        Map<RenderType, MultiBufferSource.LastVertex> drawn = frame(0);
        ModelPart allRot = model(firekeeper).root().getChild("all").getChild("allRot");
        assertTrue(drawn.containsKey(type("entity_cutout_no_cull", "spawn:textures/entity/firekeeper/firekeeper_heliostone.png")));
        // In flight the right leg's xScale is 0, which hides it; once landed it returns to 1.
        assertEquals(0, allRot.getChild("rightLeg").xScale);
        assertEquals(-1, drawn.get(molten).color);

        firekeeper.setLanded(true);
        drawn = frame(0);
        assertEquals(1, allRot.getChild("rightLeg").xScale);
        assertFalse(drawn.containsKey(molten));

        // 1.7 seconds into a slam the glow is back, almost full.
        firekeeper.slamAnimationState.start(firekeeper.tickCount - 34);
        int alpha = frame(0).get(molten).color >>> 24;
        assertTrue(alpha > 230 && alpha < 255, "alpha " + alpha);
    }

    @Test
    void aSealLooksWhileItSquishesAndTurnsInATooltip() {
        Seal seal = add(SpawnEntityType.SEAL.get());
        // Pitch and head yaw are set on both the current and the old values, with yHeadRotO set by
        // hand as well, so interpolation gives exactly these angles at any partial tick.
        seal.setXRot(20);
        seal.yHeadRot = 30;
        seal.setOldPosAndRot();
        seal.yHeadRotO = 30;
        seal.animations().playLoop(Seal.SQUISH);
        frame(0);
        ModelPart root = model(seal).root(), all = root.getChild("all"), head = all.getChild("head");
        // On land only the head follows, at 55%.
        assertEquals(20 * 0.55F * Mth.DEG_TO_RAD, head.xRot, 1e-5);
        assertEquals(30 * 0.55F * Mth.DEG_TO_RAD, head.yRot, 1e-5);
        // Surfing, the whole seal pitches and keeps its heading.
        seal.setSurfing(true);
        frame(0);
        assertEquals(0, head.xRot);
        assertEquals(20 * Mth.DEG_TO_RAD, all.xRot, 1e-5);
        assertEquals(0, all.yRot);

        // Not squishing, the eyes slide against the look, no further than 0.95.
        seal.animations().stop(Seal.SQUISH);
        // A head yaw of 90 degrees pushes the eyes as far as they go, to -0.95 on x.
        seal.yHeadRot = seal.yHeadRotO = 90;
        frame(0);
        assertEquals(-0.95F, head.getChild("eyes").x, 1e-5);

        // In a tooltip the model's root turns a quarter turn, HALF_PI, about y.
        seal.setRenderedInTooltip(true);
        frame(0);
        assertEquals(Mth.HALF_PI, root.yRot);

        // A pup is drawn young, on its own model and texture.
        seal.setBaby(true);
        assertTrue(frame(0).containsKey(type("entity_cutout_no_cull", "spawn:textures/entity/seal/seal_baby.png")));
        assertTrue(model(seal).young);
        // The young model is a different object, so its root is not the adult root kept from
        // before.
        assertNotSame(root, model(seal).root());
    }

    @Test
    void anAntSitsLowerAsABabyLessAndWalksWhenItMoves() {
        Ant ant = add(SpawnEntityType.ANT.get());
        // A pitch of 90 degrees must show on the head's f_104203_ as HALF_PI radians.
        ant.setXRot(90);
        ant.setOldPosAndRot();
        frame(0);
        ModelPart all = model(ant).root().getChild("all"), leg = all.getChild("rightBackLeg");
        assertEquals(Mth.HALF_PI, all.getChild("body").getChild("head").f_104203_, 1e-5);
        float standing = leg.y;
        ant.setInSittingPose(true);
        frame(0);
        // Sitting lowers the back leg by 4.5 from its standing y. A sitting baby, on its own
        // model, must have that leg at -2.5 + 3.5 = 1.0.
        assertEquals(standing + 4.5F, leg.y, 1e-5);

        ant.setBaby(true);
        frame(0);
        ModelPart babyLeg = model(ant).root().getChild("all").getChild("rightBackLeg");
        assertNotSame(leg, babyLeg);
        assertEquals(-2.5F + 3.5F, babyLeg.y, 1e-5);

        ant.setBaby(false);
        ant.setInSittingPose(false);
        frame(0);
        float still = leg.yRot;
        // After one level tick with a movement of 0.3 on x, the frame at partial tick 1 must swing
        // the leg away from its still yaw.
        ant.setDeltaMovement(0.3, 0, 0);
        level.tick();
        frame(1);
        assertNotEquals(still, leg.yRot);
    }

    @Test
    void theMorayIsDrawnOnlyWhilePeekingOrPouncingAndComesFurtherOutToPounce() {
        BlockPos pos = new BlockPos(5, 60, 5);
        level.setBlock(pos, SpawnBlocks.MORAY_CREVICE.get().defaultBlockState(), Block.UPDATE_ALL);
        // Block entity textures are named by atlas path, without the textures folder or .png,
        // unlike the entity textures above. In the block's default state the crevice draws no eel.
        RenderType eel = type("entity_cutout_no_cull", "spawn:entity/moray_crevice/moray_crevice_peel");
        assertFalse(frame(0).containsKey(eel));

        // Halfway through a peek the head and neck are out: the eel, its neck and its head's five parts.
        level.setBlock(pos, level.getBlockState(pos).setValue(MorayCreviceBlock.STATE, CaptureState.PEEKING), Block.UPDATE_ALL);
        // Sixty level ticks of peeking bring the eel halfway out. The part count is the rise in
        // the buffer source's vertex total across the frame.
        for (int i = 0; i < 60; i++) level.tick();
        int before = mc.renderBuffers().bufferSource().vertices;
        assertTrue(frame(0).containsKey(eel));
        assertEquals(7, mc.renderBuffers().bufferSource().vertices - before);

        // Three ticks into a pounce the body is out too.
        level.setBlock(pos, level.getBlockState(pos).setValue(MorayCreviceBlock.STATE, CaptureState.POUNCING), Block.UPDATE_ALL);
        // Three ticks of pouncing add one more part, for 8.
        for (int i = 0; i < 3; i++) level.tick();
        before = mc.renderBuffers().bufferSource().vertices;
        frame(0);
        assertEquals(8, mc.renderBuffers().bufferSource().vertices - before);
    }

    @Test
    void aSeaStarLiesOnTheFaceAwayFromItsFacing() {
        BlockPos pos = new BlockPos(8, 60, 8);
        RenderType star = type("entity_cutout_no_cull", "spawn:entity/sea_star/sea_star_strawberry");
        level.setBlock(pos, SpawnBlocks.SEA_STAR.get().defaultBlockState(), Block.UPDATE_ALL);
        Vec3 camera = mc.getCamera().getPosition();
        // Drawn vertex positions are relative to the camera, so the camera's position is added
        // back and the block's origin taken off. In the default state the last vertex lies on the
        // block's floor, less than 0.05 up.
        float floor = frame(0).get(star).pos.y + (float) camera.y - pos.getY();
        assertTrue(floor >= 0 && floor < 0.05F, "at " + floor);

        // Facing north, the star must lie on the opposite face, with its last vertex between 0.95
        // and 1.0 along z within the block.
        level.setBlock(pos, level.getBlockState(pos).setValue(SeaUrchinBlock.FACING, Direction.NORTH), Block.UPDATE_ALL);
        float south = frame(0).get(star).pos.z + (float) camera.z - pos.getZ();
        assertTrue(south > 0.95F && south <= 1.0F, "at " + south);
    }

    @Test
    void aShakeShakesTheHudAndTheLivingWithinItsReach() {
        Seal seal = add(SpawnEntityType.SEAL.get());
        RenderType texture = type("entity_cutout_no_cull", "spawn:textures/entity/seal/seal.png");
        // An eruption at the client player's own position is at distance zero. One tick delivers
        // it, so the next frame is shaken.
        PacketDistributor.sendToPlayer(launcher.server.getPlayerList().getPlayers().getFirst(), new VolcanoEventPacket(BlockPos.containing(mc.player.position()), VolcanoEventPacket.EventType.ERUPT, Vec3.ZERO));
        launcher.tick(1);
        // The shaken position is copied, so a later frame cannot change the value compared at the
        // end.
        Vector3f shaken = new Vector3f(frame(0).get(texture).pos);

        GuiGraphics gui = new GuiGraphics();
        // The hotbar layer's Pre event must push a shaken translation onto the GUI pose, and the
        // matching Post must pop it, leaving the stack clear.
        NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Pre(gui, ResourceLocation.withDefaultNamespace("hotbar")));
        assertNotEquals(new Vector3f(), gui.pose().last().pose().getTranslation(new Vector3f()));
        NeoForge.EVENT_BUS.post(new RenderGuiLayerEvent.Post(gui, ResourceLocation.withDefaultNamespace("hotbar")));
        assertTrue(gui.pose().clear());

        // With the queue emptied, the seal is drawn unshaken, so its last vertex must differ from
        // the shaken one.
        ClientEvents.SCREEN_SHAKE_EVENTS.clear();
        assertNotEquals(shaken, frame(0).get(texture).pos);
    }
}
