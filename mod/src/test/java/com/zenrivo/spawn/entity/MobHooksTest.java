/*
 * Tests behaviour the mod adds to vanilla and mod mobs. The floor a zombie stands on changes how
 * daylight burns it, some mobs carry flies when they spawn, barracuda spawned in a warm ocean get
 * pilot fish escorts, and blue footed boots play their own step sound. Fly and escort counts are
 * random per spawn, so those tests spawn many mobs and require each count to be zero or within its
 * allowed range, with at least some nonzero.
 */
package com.zenrivo.spawn.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivo.spawn.registry.SpawnAttachments;
import com.zenrivo.spawn.registry.SpawnBlocks;
import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.registry.SpawnItems;
import com.zenrivo.spawn.registry.SpawnSoundEvents;
import com.zenrivo.spawn.server.entity.mob.Hamster;
import com.zenrivo.spawn.server.entity.mob.PilotFish;
import com.zenrivo.spawn.server.entity.mob.fish.Barracuda;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/**
 * The mod's hooks into every mob (MobMixin) and entity (EntityMixin).
 */
class MobHooksTest extends StandInWorld {
    /**
     * Lays a single floor block under the hamster and turns its AI off, so only the test moves it.
     */
    static Hamster hamsterOn(int x, net.minecraft.world.level.block.Block floor) {
        fill(x, 60, 0, x, 60, 0, floor.defaultBlockState());
        Hamster hamster = spawn(SpawnEntityType.HAMSTER.get(), x, 61, 0);
        hamster.setNoAi(true);
        return hamster;
    }

    static Zombie zombieOn(int x, net.minecraft.world.level.block.Block floor) {
        fill(x, 60, 0, x, 60, 0, floor.defaultBlockState());
        return spawn(EntityType.ZOMBIE, x, 61, 0);
    }

    /** Zombies in the daylight: sunstone sets them alight even in the shade, moonstone keeps the sun off them. */
    @Test
    void sunstoneBurnsMobsEvenInTheShadeAndMoonstoneKeepsTheSunOffThem() {
        // At day time 6000, a stone roof at y 63 over x -1 to 1 shades only the zombie at x 0,
        // which stands on sunstone and must burn after one tick. The unshaded zombie on stone must
        // burn within 500 ticks, while the one on moonstone must still not burn by then.
        level.setDayTime(6000);
        fill(-1, 63, -1, 1, 63, 1, Blocks.STONE.defaultBlockState());
        Zombie shaded = zombieOn(0, SpawnBlocks.SUNSTONE.get()), onStone = zombieOn(4, Blocks.STONE), onMoonstone = zombieOn(8, SpawnBlocks.MOONSTONE.get());
        launcher.tick(1);
        assertTrue(shaded.isOnFire());
        for (int i = 0; i < 500 && !onStone.isOnFire(); i++) launcher.tick(1);
        assertTrue(onStone.isOnFire());
        assertFalse(onMoonstone.isOnFire());
    }

    @Test
    void taggedMobsSpawnWithTwoToNineFlies() {
        List<Integer> flies = new ArrayList<>();
        // Of sixty natural spawns, more than five must carry flies, and each count must be 0 or
        // from 2 to 9. Zombies spawned with the BUCKET spawn type must carry none.
        for (int i = 0; i < 60; i++) flies.add(spawn(EntityType.ZOMBIE, 0, 61, 0).getData(SpawnAttachments.FLIES).getFlies().size());
        assertTrue(flies.stream().filter(n -> n > 0).count() > 5, flies.toString());
        assertTrue(flies.stream().allMatch(n -> n == 0 || n >= 2 && n <= 9), flies.toString());
        for (int i = 0; i < 30; i++) assertTrue(EntityType.ZOMBIE.spawn(level, at(0, 61, 0), MobSpawnType.BUCKET).getData(SpawnAttachments.FLIES).getFlies().isEmpty());
    }

    @Test
    void pilotFishEscortTaggedHostsInTheOcean() {
        // The biome is warm ocean only while the 60 barracuda spawn, then it is set to a new
        // Biome, so only those spawns see the ocean.
        Holder<Biome> ocean = level.registryAccess().registryOrThrow(Registries.BIOME).getHolderOrThrow(Biomes.WARM_OCEAN);
        level.setBiome(ocean);
        List<Barracuda> hosts = new ArrayList<>();
        for (int i = 0; i < 60; i++) hosts.add(spawn(SpawnEntityType.BARRACUDA.get(), 0, 55, 0));
        level.setBiome(Holder.direct(new Biome()));

        List<PilotFish> escorts = level.getEntitiesOfClass(PilotFish.class, new AABB(at(0, 55, 0)).inflate(2.0));
        assertFalse(escorts.isEmpty());
        for (Barracuda host : hosts) {
            // Escorts point to their host through leaderUUID. Each host must have none or 3 to 8
            // of the escorts found within 2 blocks of the spawn point.
            long count = escorts.stream().filter(f -> host.getUUID().equals(f.leaderUUID)).count();
            assertTrue(count == 0 || count >= 3 && count <= 8, count + " escorts");
        }
    }

    @Test
    void blueFootedBootsStepQuietlyOnTopOfTheUsualStep() {
        fill(-2, 60, -2, 6, 60, 2, Blocks.STONE.defaultBlockState());
        ServerPlayer player = player(2.5, 61, 2.5);
        // Both hamsters start at x 0. The barefoot one moves first and no boots step sound may
        // reach the player. The booted one's move must then send that sound at volume 0.05.
        Hamster booted = hamsterOn(0, Blocks.STONE), barefoot = hamsterOn(0, Blocks.STONE);
        booted.setItemSlot(EquipmentSlot.FEET, new ItemStack(SpawnItems.BLUE_FOOTED_BOOTS.get()));
        launcher.tick(2);
        barefoot.move(MoverType.SELF, new Vec3(2.0, -0.1, 0.0));
        ResourceLocation boots = SpawnSoundEvents.BLUE_FOOTED_BOOTS_STEP.get().getLocation();
        assertTrue(player.connection.sentPackets().stream().noneMatch(p -> p instanceof ClientboundSoundPacket s && s.sound().getLocation().equals(boots)));
        booted.move(MoverType.SELF, new Vec3(2.0, -0.1, 0.0));
        assertTrue(player.connection.sentPackets().stream().anyMatch(p -> p instanceof ClientboundSoundPacket s && s.sound().getLocation().equals(boots) && s.volume() == 0.05F));
    }
}
