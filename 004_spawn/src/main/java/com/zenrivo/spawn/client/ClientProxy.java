/*
 * Client-side version of the common proxy. It registers item model predicates that turn data
 * stored on item stacks into float values item models can switch on, and adds two wood types to
 * the render sheets. It also carries out packet-driven effects with the client Minecraft instance:
 * volcano sounds and screen shake, footstep particles, fly sync and the hamster screen. Each
 * method overrides one from CommonProxy, so shared code calling Spawn.PROXY gets these effects
 * only on a client. Several methods check for a missing level or player and then do nothing.
 */
package com.zenrivo.spawn.client;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.client.events.ClientEvents;
import com.zenrivo.spawn.client.events.FlyEvents;
import com.zenrivo.spawn.registry.SpawnDataComponentTypes;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnParticles;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.registry.SpawnTags;
import com.zenrivo.spawn.registry.SpawnWoodType;
import com.zenrivo.spawn.server.CommonProxy;
import com.zenrivo.spawn.server.data.BlockVariantManager;
import com.zenrivo.spawn.server.entity.base.ClamVariant;
import com.zenrivo.spawn.server.entity.mob.Clam;
import com.zenrivo.spawn.server.gui.ScreenShakeEvent;
import com.zenrivo.spawn.server.network.FlySyncPacket;
import com.zenrivo.spawn.server.network.FootstepParticlePacket;
import com.zenrivo.spawn.server.network.OpenHamsterScreenPacket;
import com.zenrivo.spawn.server.network.VolcanoEventPacket;

import java.util.Comparator;
import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.sounds.EntityBoundSoundInstance;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.checkerframework.checker.nullness.qual.Nullable;

public class ClientProxy extends CommonProxy {

    @Override
    public void clientSetup() {
        registerItemModelPredicates();

        // Adds the rotten and date wood types to the renderer's material sheets, so blocks using
        // them can find their textures.
        Sheets.addWoodType(SpawnWoodType.ROTTEN);
        Sheets.addWoodType(SpawnWoodType.DATE);
    }

    private static void registerItemModelPredicates() {
        ItemProperties.register(SpawnItems.BABY_SUNFISH_BUCKET.get(), ResourceLocation.parse("age"), (stack, level, entity, id) -> {
            // getOrDefault with CustomData.EMPTY makes a stack with no bucket data read as an
            // empty tag. The contains check then fails and the predicate returns 0.
            CompoundTag compoundTag = stack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY).copyTag();
            if (compoundTag.contains("Age", Tag.TAG_INT)) {
                int age = compoundTag.getInt("Age");
                // Only an Age below -24000 gives 0. For example, -30000 gives 0, while -12000 or
                // any non-negative age gives 1.
                if (age < -24000) return 0f;
                return 1f;
            }
            return 0f;
        });
        ItemProperties.register(SpawnItems.SUSPICIOUS_STICK.get(), ResourceLocation.parse("age"), (stack, level, entity, id) -> {
            // Reads the same bucket-entity data component as the buckets above. Any negative Age
            // gives 1, and zero, positive or missing gives 0.
            CompoundTag compoundTag = stack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY).copyTag();
            if (compoundTag.contains("Age", Tag.TAG_INT)) {
                int age = compoundTag.getInt("Age");
                if (age < 0) return 1f;
                return 0f;
            }
            return 0f;
        });

        ItemProperties.register(SpawnItems.CASTING_NET.get(), ResourceLocation.parse("full"), (stack, level, entity, id) -> {
            CompoundTag tag = stack.getOrDefault(SpawnDataComponentTypes.CAUGHT_ENTITIES.get(), CustomData.EMPTY).copyTag();

            // Returns 1 whenever a CapturedMobs list tag is present, even if that list is empty.
            return tag.contains("CapturedMobs", Tag.TAG_LIST) ? 1.0f : 0.0f;
        });

        ItemProperties.register(SpawnItems.CLAM.get(), ResourceLocation.parse("variant"), (stack, level, entity, id) -> {
            CompoundTag compoundTag = stack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY).copyTag();
            if (compoundTag.contains("ClamVariant", Tag.TAG_INT)) {

                int clamVariant = compoundTag.getInt("ClamVariant");
                // The stored int is mapped through Clam.getBaseColor to a base shape. Only the
                // three bases checked below get nonzero values, and any other base gives 0.
                ClamVariant.Base variant = Clam.getBaseColor(clamVariant).base();

                if (variant == ClamVariant.Base.WEDGE_SHELL) return .25f;
                if (variant == ClamVariant.Base.SCALLOP) return .5f;
                if (variant == ClamVariant.Base.GIANT_CLAM) return .75f;
            }
            return 0f;
        });

        ItemProperties.register(SpawnItems.COASTAL_CRAB_BUCKET.get(), ResourceLocation.parse("variant"), (stack, level, entity, id) -> {
            CompoundTag tag = stack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY).copyTag();
            // A level is needed to supply registry access for parsing the stored item. Without
            // one, or without an Item tag, the result is 0.
            if (tag.contains("Item") && level != null) {
                ItemStack itemStack = ItemStack.parseOptional(level.registryAccess(), tag.getCompound("Item"));
                int age = tag.getInt("Age");

                // Four values from two flags: water bucket and negative age gives 1, water bucket
                // and adult gives .75, other item and negative age gives .5, other item and adult
                // gives .25. getInt gives 0 for a missing Age, which counts as adult.
                if (itemStack.is(Items.WATER_BUCKET)) return age < 0 ? 1f : .75f;
                else return age < 0 ? 0.5f : .25f;
            }
            return 0f;
        });

        ItemProperties.register(SpawnItems.BABY_SEAL_BUCKET.get(), ResourceLocation.parse("variant"), (stack, level, entity, id) -> {
            CompoundTag tag = stack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY).copyTag();
            if (tag.contains("Item") && level != null) {
                ItemStack itemStack = ItemStack.parseOptional(level.registryAccess(), tag.getCompound("Item"));
                if (itemStack.is(Items.WATER_BUCKET)) return 1f;
                else return 0f;
            }
            return 0f;
        });

        // Each tagged item, sorted by id, maps to a step of 0.01
        ItemProperties.register(SpawnItems.CAPTURED_OCTOPUS.get(), ResourceLocation.parse("item"), (stack, level, entity, id) -> {
            CompoundTag tag = stack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY).copyTag();
            if (tag.contains("Item") && level != null) {
                // Rebuilt on every call and sorted by the string registry id, so an item's index
                // does not depend on the order entries appear in the tag.
                List<Item> items = StreamSupport.stream(BuiltInRegistries.ITEM.getTagOrEmpty(SpawnTags.CATCHES_OCTOPUS).spliterator(), false).map(Holder::value).sorted(Comparator.comparing(item -> BuiltInRegistries.ITEM.getKey(item).toString())).toList();
                ItemStack itemStack = ItemStack.parseOptional(level.registryAccess(), tag.getCompound("Item"));
                int i = items.indexOf(itemStack.getItem());
                // The index is shifted by one so 0 stays free for 'no match' and then rounded to
                // two decimals. For example, the third item (i = 2) gives 0.03. An item outside
                // the tag gives 0.
                if (i >= 0) return Math.round(0.01f * (i + 1) * 100f) / 100f;
            }
            return 0f;
        });
        // Compares with ==, so only the exact stack instance the entity is currently using reads
        // 1. An equal copy held elsewhere reads 0.
        ItemProperties.register(SpawnItems.CAPTURED_OCTOPUS.get(), ResourceLocation.parse("tooting"), (stack, level, entity, id) -> entity != null && entity.isUsingItem() && entity.getUseItem() == stack ? 1f : 0f);

        ItemProperties.register(SpawnItems.COASTAL_CRAB_CLAW.get(), ResourceLocation.parse("pull"), (stack, level, entity, id) -> {
            if (entity == null)return 0f;
            CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
            if (tag.contains("Charging")) return 0f;
            // Ticks since use began, divided by 20. For example, 10 ticks into use gives 0.5. The
            // result is 0 while a Charging tag is present or when the entity is using some other
            // stack.
            return entity.getUseItem() != stack ? 0f : (stack.getUseDuration(entity) - entity.getUseItemRemainingTicks()) / 20f;
        });
        ItemProperties.register(SpawnItems.COASTAL_CRAB_CLAW.get(), ResourceLocation.parse("empty"), (stack, level, entity, id) -> {
            CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
            // A ShotsLeft of exactly 0 gives 1. A missing tag or any other count gives 0.
            return tag.contains("ShotsLeft") && tag.getInt("ShotsLeft") == 0 ? 1f : 0f;
        });

        ItemProperties.register(SpawnItems.SEA_URCHIN.get(), ResourceLocation.parse("variant"), (stack, level, entity, i) -> getVariantBlockEntityItemProperty(stack));
        ItemProperties.register(SpawnItems.SEA_STAR.get(), ResourceLocation.parse("variant"), (stack, level, entity, i) -> getVariantBlockEntityItemProperty(stack));
        ItemProperties.register(SpawnItems.SEA_BUNNY.get(), ResourceLocation.parse("variant"), (stack, level, entity, i) -> getVariantBlockEntityItemProperty(stack));
    }

    /**
     * Returns 0 for a stack without block entity data. Otherwise it prefers the index
     * BlockVariantManager finds for the stack itself, and falls back to a lookup by the Variant id
     * stored in the data.
     */
    private static int getVariantBlockEntityItemProperty(ItemStack stack) {
        CustomData customData = stack.get(DataComponents.BLOCK_ENTITY_DATA);
        if (customData != null) {
            CompoundTag compoundTag = customData.copyTag();
            ResourceLocation variant = ResourceLocation.parse(compoundTag.getString("Variant"));
            Integer id = BlockVariantManager.getIndex(stack);
            if (id != null) return id;
            return BlockVariantManager.getIndex(variant);
        } else {
            return 0;
        }
    }

    @Override
    public void screenShake(ScreenShakeEvent event) {
        // Only stores the event in the shared ClientEvents.SCREEN_SHAKE_EVENTS list. Nothing in
        // this method applies the shake.
        ClientEvents.SCREEN_SHAKE_EVENTS.add(event);
    }

    @Override
    public float lerpTo(float start, float end) {
        Minecraft mc = Minecraft.getInstance();
        // Blends by the current frame's partial tick. For example, start 0, end 10 and partial
        // tick 0.3 give 3.
        return Mth.lerp(mc.getTimer().getGameTimeDeltaPartialTick(false), start, end);
    }

    @Override
    public void openHamsterScreen(OpenHamsterScreenPacket packet) {
        ClientEventsHandler.openHamsterInventoryScreen(packet);
    }

    @Override
    public void syncClientFlies(FlySyncPacket pkt) {
        FlyEvents.setClientFlies(pkt.getFlies());
    }

    @Override
    public void volcanoEvent(VolcanoEventPacket pkt) {
        Level level = Minecraft.getInstance().level;
        if (level == null) return;

        // x and z are moved to the block centre, while y stays at the block's bottom face.
        double x = pkt.pos().getX() + 0.5, y = pkt.pos().getY(), z = pkt.pos().getZ() + 0.5;
        Vec3 pos = new Vec3(x, y, z);
        // Sound volume rises with each stage, from 3 to 3.75, 4.5 and 5. FLARE plays no sound and
        // instead adds a short, strong shake and an always-visible particle.
        switch (pkt.eventType()) {
            case RUMBLE -> {
                level.playLocalSound(x, y, z, SpawnSoundEvents.VOLCANO_RUMBLE.get(), SoundSource.BLOCKS, 3f, 1f, false);
                // On a client Spawn.PROXY is this ClientProxy, so the shake lands in the
                // screenShake override above.
                Spawn.PROXY.screenShake(new ScreenShakeEvent(pos, 120, 0.25F, 100, true));
            }
            case RUMBLE_AWOKEN -> {
                level.playLocalSound(x, y, z, SpawnSoundEvents.VOLCANO_ACTIVE_RUMBLE.get(), SoundSource.BLOCKS, 3.75f, 1f, false);
                Spawn.PROXY.screenShake(new ScreenShakeEvent(pos, 120, 0.25F, 100, true));
            }
            case RUMBLE_ERUPTING -> {
                level.playLocalSound(x, y, z, SpawnSoundEvents.VOLCANO_ERUPTING_RUMBLE.get(), SoundSource.BLOCKS, 4.5f, 1f, false);
                Spawn.PROXY.screenShake(new ScreenShakeEvent(pos, 60, 0.25F, 120, false));
            }
            case ERUPT -> {
                level.playLocalSound(x, y, z, SpawnSoundEvents.VOLCANO_ERUPT.get(), SoundSource.BLOCKS, 5f, 1f, false);
                Spawn.PROXY.screenShake(new ScreenShakeEvent(pos, 80, 0.5F, 100, false));
            }
            case FLARE -> {
                Spawn.PROXY.screenShake(new ScreenShakeEvent(pos, 4, 2.5F, 60, false));
                level.addAlwaysVisibleParticle(SpawnParticles.VOLCANO_FLARE.get(), true, x, y, z, 0, 0, 0);
            }
            // Any other event type is ignored.
            default -> {}
        }
    }

    @Override
    public void footstepParticle(FootstepParticlePacket pkt) {
        Level level = Minecraft.getInstance().level;
        if (level == null) return;

        // The forward x and z go in the velocity slots, and the y velocity slot carries the left
        // flag as 1 or 0.
        level.addParticle(pkt.isBooby() ? SpawnParticles.BOOBY_FOOTSTEP.get() : SpawnParticles.BLUE_FOOTED_BOOT_FOOTSTEP.get(), pkt.x(), pkt.y(), pkt.z(), pkt.forwardX(), pkt.left() ? 1 : 0, pkt.forwardZ());
    }

    @Override
    public Component getShiftKeybindComponent() {
        // Gives the player's current sneak binding as text, so it follows remapping.
        return Minecraft.getInstance().options.keyShift.getTranslatedKeyMessage();
    }

    @Override
    public Level getWorld() {
        // Null until the client has joined a world.
        return Minecraft.getInstance().level;
    }

    @Override
    public Player getClientPlayer() {
        return Minecraft.getInstance().player;
    }

    @Override
    public void playClientSoundEvent(@Nullable Entity entity, SoundEvent soundIn, SoundSource categoryIn, float volumeIn, float pitchIn, long seed) {
        // The sound is bound to the entity, with the local player used when none is given. Nothing
        // plays if no player exists yet.
        if (Minecraft.getInstance().player != null) Minecraft.getInstance().getSoundManager().play(new EntityBoundSoundInstance(soundIn, categoryIn, volumeIn, pitchIn, entity == null ? Minecraft.getInstance().player : entity, seed));
    }

    @Override
    public void playUiSoundEvent(SoundEvent soundIn, float volumeIn, float pitchIn) {
        // forUI takes pitch before volume, which is why the arguments are passed in the opposite
        // order to this method's parameters.
        Minecraft.getInstance().getSoundManager().play(SimpleSoundInstance.forUI(soundIn, pitchIn, volumeIn));
    }
}
