/*
 * Describes one fly: its identity, health, hurt timer, speed, dead flag, position and optional
 * custom name, with round-trip NBT conversion through toTag and fromTag. Static helpers move flies
 * into and out of fly bottle items, whose custom data holds a "Flies" list in the same tag format.
 * Another helper emits server-side orbiting particles and buzz sounds scaled by how many flies an
 * entity has.
 */
package com.zenrivo.spawn.server.gui.fly;

import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.client.particles.options.OrbitingFlyParticleOptions;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.SpawnServerConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class FlyData {
    public UUID uuid;
    public Component customName;
    /**
     * New flies start with 3 health and no hurt time. The command sync step discards a fly only
     * once dead is set and hurtTime is at or below zero.
     */
    public int health = 3;
    public int hurtTime = 0;
    public float speed;
    public boolean dead = false;
    public float x;
    public float y;

    public FlyData() {
        this.uuid = UUID.randomUUID();
        // Speed falls in [0.02, 0.06): nextFloat is in [0, 1), scaled by 0.04 and offset by 0.02.
        this.speed = 0.02f + RandomSource.create().nextFloat() * 0.04f;
    }

    /**
     * The copy gets a new UUID, so it never matches the original in UUID lookups. Its hurtTime, x
     * and y are not carried over and stay at 0.
     */
    public FlyData copy() {
        FlyData copy = new FlyData();
        copy.uuid = UUID.randomUUID();
        copy.health = this.health;
        copy.speed = this.speed;
        copy.dead = this.dead;
        copy.customName = this.customName;
        return copy;
    }

    public CompoundTag toTag() {
        CompoundTag tag = new CompoundTag();
        tag.putUUID("UUID", uuid);
        tag.putInt("Health", health);
        tag.putInt("HurtTime", hurtTime);
        tag.putFloat("Speed", speed);
        tag.putBoolean("Dead", dead);
        tag.putFloat("X", x);
        tag.putFloat("Y", y);
        // The name is stored as a JSON text component and is written only when present.
        if (customName != null) tag.putString("CustomName", Component.Serializer.toJson(customName, RegistryAccess.EMPTY));
        return tag;
    }

    public static FlyData fromTag(CompoundTag tag) {
        // The stored values overwrite the constructor's random UUID and speed.
        FlyData fly = new FlyData();
        fly.uuid = tag.getUUID("UUID");
        fly.health = tag.getInt("Health");
        fly.hurtTime = tag.getInt("HurtTime");
        fly.speed = tag.getFloat("Speed");
        fly.dead = tag.getBoolean("Dead");
        fly.x = tag.getFloat("X");
        fly.y = tag.getFloat("Y");
        if (tag.contains("CustomName", Tag.TAG_STRING)) fly.customName = Component.Serializer.fromJson(tag.getString("CustomName"), RegistryAccess.EMPTY);
        return fly;
    }

    /**
     * Appends the fly to the first main-inventory fly bottle whose custom data already has a
     * "Flies" list with fewer than 5 entries. Bottles without that list are skipped, and the
     * carried stack is not searched. Returns false when no bottle has room.
     */
    public static boolean tryMergeIntoInventoryFlyBottle(ServerPlayer player, FlyData data) {
        for (ItemStack stack : player.getInventory().items) {
            if (stack.is(SpawnItems.FLY_BOTTLE.get())) {
                // copyTag gives a detached tag, so the edited tag must be written back with
                // CustomData.set to change the stack.
                CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();

                if (!tag.isEmpty() && tag.contains("Flies", ListTag.TAG_LIST)) {
                    ListTag list = tag.getList("Flies", Tag.TAG_COMPOUND);
                    if (list.size() < 5) {
                        list.add(data.toTag());
                        tag.put("Flies", list);
                        CustomData.set(DataComponents.CUSTOM_DATA, stack, tag);
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Takes the fly with this UUID out of the fly bottle that holds it, carried or in the main
     * inventory. Returns null if no bottle holds it.
     */
    public static FlyData takeFromFlyBottle(ServerPlayer player, UUID uuid) {
        // Copying the inventory list lets the search include the carried cursor stack without
        // adding that stack to the inventory.
        List<ItemStack> stacks = new ArrayList<>(player.getInventory().items);
        stacks.add(player.containerMenu.getCarried());
        for (ItemStack stack : stacks) {
            if (!stack.is(SpawnItems.FLY_BOTTLE.get())) continue;
            CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
            ListTag list = tag.getList("Flies", Tag.TAG_COMPOUND);
            for (int i = 0; i < list.size(); i++) {
                if (list.getCompound(i).getUUID("UUID").equals(uuid)) {
                    // Removing from list also removes the entry from tag, since getList returned
                    // the list stored in it. The tag is then written back to the bottle.
                    FlyData fly = fromTag((CompoundTag) list.remove(i));
                    CustomData.set(DataComponents.CUSTOM_DATA, stack, tag);
                    return fly;
                }
            }
        }
        return null;
    }

    public static void spawnRandomFlyParticles(LivingEntity entity, int amount) {

        // Particles and sound run on the server only, and both are skipped while the entity is in
        // water, in a bubble column or on fire.
        if (!(entity.level() instanceof ServerLevel serverLevel)) return;

        if (entity.isInWaterOrBubble() || entity.isOnFire()) return;

        if (Spawn.COMMON_CONFIG.flyParticleMode.get() == SpawnServerConfig.FlyParticleMode.INDIVIDUAL) {
            // In INDIVIDUAL mode each call has an amount × 0.002 chance of one particle. For
            // example, 10 flies give 2% per call.
            if (entity.getRandom().nextFloat() < amount * 0.002f) {
                serverLevel.sendParticles(
                    new OrbitingFlyParticleOptions(entity.getId()),
                    entity.position().x(), entity.position().y(), entity.position().z(), 1, 0.0, 0.0, 0.0, 0.0
                );
            }
        } else {
            // In the other mode, once every 100 ticks, each fly independently has a 10% chance of
            // emitting a particle.
            if (entity.tickCount % 100 == 0) {
                for (int i = 0; i < amount; i++) {
                    if (entity.getRandom().nextFloat() < 0.1f) {
                        serverLevel.sendParticles(
                            new OrbitingFlyParticleOptions(entity.getId()),
                            entity.position().x(), entity.position().y(), entity.position().z(), 1, 0.0, 0.0, 0.0, 0.0
                        );
                    }
                }
            }
        }

            // Buzzing is checked every 100 ticks for up to 5 flies and every 50 above that. The
            // chance is amount squared times 0.05, capped at 0.8: 1 fly gives 5%, 3 flies 45%, and
            // 4 or more 80%. Pitch varies between 0.75 and 1.25.
            int soundFrequency = amount <= 5 ? 100 : 50;
            if (entity.tickCount % soundFrequency == 0) {
                float chance = Math.min(amount * amount * 0.05f, 0.8f);
                if (entity.getRandom().nextFloat() < chance) {
                    serverLevel.playSound(null, entity.blockPosition(),
                        SpawnSoundEvents.FLY_BUZZ.get(), SoundSource.AMBIENT,
                        0.5f, 0.75f + entity.getRandom().nextFloat() * 0.5f);
            }
        }
    }
}
