/*
 * Registers the mod's sound events, each under an id equal to its name in the "spawn" namespace.
 * register builds every event with a variable range, and an id has to match an entry in the
 * resource pack's sounds.json to play any audio. The holders are created in field order when the
 * class loads, while the SoundEvent objects appear only when the sound event registry fires.
 */
package com.zenrivo.spawn.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnSoundEvents {
    /**
     * Each name is a full dotted path such as "block.volcano.erupt"; registering the same name
     * twice makes the deferred register throw on the duplicate.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "spawn");

    /**
     * The four fly sounds share the entity.fly prefix, so FLY_BUZZ becomes spawn:entity.fly.buzz.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> FLY_BUZZ = register("entity.fly.buzz");
    public static final DeferredHolder<SoundEvent, SoundEvent> FLY_CATCH = register("entity.fly.catch");
    public static final DeferredHolder<SoundEvent, SoundEvent> FLY_DEATH = register("entity.fly.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> FLY_HURT = register("entity.fly.hurt");

    /**
     * Item sounds use the item. prefix; this and BLUE_FOOTED_BOOTS_STEP at the end of the class
     * are the two boot sounds.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BLUE_FOOTED_BOOTS_JUMP = register("item.blue_footed_boots.jump");

    /**
     * Three rumbles and an eruption, each a separate id so that sounds.json can give each one its
     * own files.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> VOLCANO_RUMBLE = register("block.volcano.rumble");
    public static final DeferredHolder<SoundEvent, SoundEvent> VOLCANO_ACTIVE_RUMBLE = register("block.volcano.active_rumble");
    public static final DeferredHolder<SoundEvent, SoundEvent> VOLCANO_ERUPTING_RUMBLE = register("block.volcano.erupting_rumble");
    public static final DeferredHolder<SoundEvent, SoundEvent> VOLCANO_ERUPT = register("block.volcano.erupt");

    // blocks
    public static final DeferredHolder<SoundEvent, SoundEvent> BARNACLE_NOTE = register("block.barnacle.note");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUNSTONE_CONVERT = register("block.sunstone.convert");
    public static final DeferredHolder<SoundEvent, SoundEvent> MOONSTONE_CONVERT = register("block.moonstone.convert");
    public static final DeferredHolder<SoundEvent, SoundEvent> DRIED_HAMSTER_AMBIENT = register("block.dried_hamster.ambient");
    public static final DeferredHolder<SoundEvent, SoundEvent> DRIED_HAMSTER_REVIVE = register("block.dried_hamster.revive");
    public static final DeferredHolder<SoundEvent, SoundEvent> MORAY_CREVICE_CATCH = register("block.moray_crevice.catch");

    // entities
    public static final DeferredHolder<SoundEvent, SoundEvent> COASTAL_CRAB_IDLE = register("entity.coastal_crab.idle");
    public static final DeferredHolder<SoundEvent, SoundEvent> COASTAL_CRAB_WATER_IDLE = register("entity.coastal_crab.water_idle");
    public static final DeferredHolder<SoundEvent, SoundEvent> COASTAL_CRAB_HURT = register("entity.coastal_crab.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> COASTAL_CRAB_DEATH = register("entity.coastal_crab.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> COASTAL_CRAB_STEP = register("entity.coastal_crab.step");
    public static final DeferredHolder<SoundEvent, SoundEvent> COASTAL_CRAB_WATER_STEP = register("entity.coastal_crab.water_step");
    public static final DeferredHolder<SoundEvent, SoundEvent> COASTAL_CRAB_PINCH = register("entity.coastal_crab.pinch");
    public static final DeferredHolder<SoundEvent, SoundEvent> COASTAL_CRAB_WATER_PINCH = register("entity.coastal_crab.water_pinch");
    public static final DeferredHolder<SoundEvent, SoundEvent> COASTAL_CRAB_BURY = register("entity.coastal_crab.bury");
    public static final DeferredHolder<SoundEvent, SoundEvent> COASTAL_CRAB_EMERGE = register("entity.coastal_crab.emerge");
    public static final DeferredHolder<SoundEvent, SoundEvent> COASTAL_CRAB_SHOOT = register("entity.coastal_crab.shoot");
    /**
     * The three bucket sounds sit under item.bucket rather than entity.coastal_crab, with fill,
     * fill_water and empty kept as separate ids.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BUCKET_FILL_COASTAL_CRAB = register("item.bucket.fill_coastal_crab");
    public static final DeferredHolder<SoundEvent, SoundEvent> WATER_BUCKET_FILL_COASTAL_CRAB = register("item.bucket.fill_water_coastal_crab");
    public static final DeferredHolder<SoundEvent, SoundEvent> BUCKET_EMPTY_COASTAL_CRAB = register("item.bucket.empty_coastal_crab");

    /**
     * The spider crab shares idle, hurt, death, step and shoot names with the coastal crab and
     * adds bite.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> SPIDER_CRAB_IDLE = register("entity.spider_crab.idle");
    public static final DeferredHolder<SoundEvent, SoundEvent> SPIDER_CRAB_HURT = register("entity.spider_crab.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> SPIDER_CRAB_DEATH = register("entity.spider_crab.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> SPIDER_CRAB_STEP = register("entity.spider_crab.step");
    public static final DeferredHolder<SoundEvent, SoundEvent> SPIDER_CRAB_BITE = register("entity.spider_crab.bite");
    public static final DeferredHolder<SoundEvent, SoundEvent> SPIDER_CRAB_SHOOT = register("entity.spider_crab.shoot");

    /**
     * These ids sit under the shared entity.fish prefix rather than a species, so one registered
     * event can serve more than one fish.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> FISH_HURT = register("entity.fish.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> FISH_DEATH = register("entity.fish.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> FISH_FLOP = register("entity.fish.flop");
    public static final DeferredHolder<SoundEvent, SoundEvent> BIG_FISH_SWIM = register("entity.fish.big_swim");
    /**
     * These sounds belong to the barracuda alone; swimming for large fish uses BIG_FISH_SWIM
     * above.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BARRACUDA_CHARGE = register("entity.barracuda.charge");
    public static final DeferredHolder<SoundEvent, SoundEvent> BARRACUDA_ATTACK = register("entity.barracuda.attack");
    public static final DeferredHolder<SoundEvent, SoundEvent> BARRACUDA_PICKUP = register("entity.barracuda.pickup");
    public static final DeferredHolder<SoundEvent, SoundEvent> BARRACUDA_RELEASE = register("entity.barracuda.release");

    /**
     * Nine firekeeper ids, with attack, slam, prepare_shoot and shoot kept apart so that each can
     * get its own sound.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> FIREKEEPER_IDLE = register("entity.firekeeper.idle");
    public static final DeferredHolder<SoundEvent, SoundEvent> FIREKEEPER_HURT = register("entity.firekeeper.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> FIREKEEPER_DEATH = register("entity.firekeeper.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> FIREKEEPER_STEP = register("entity.firekeeper.step");
    public static final DeferredHolder<SoundEvent, SoundEvent> FIREKEEPER_ATTACK = register("entity.firekeeper.attack");
    public static final DeferredHolder<SoundEvent, SoundEvent> FIREKEEPER_LAND = register("entity.firekeeper.land");
    public static final DeferredHolder<SoundEvent, SoundEvent> FIREKEEPER_SLAM = register("entity.firekeeper.slam");
    public static final DeferredHolder<SoundEvent, SoundEvent> FIREKEEPER_PREPARE_SHOOT = register("entity.firekeeper.prepare_shoot");
    public static final DeferredHolder<SoundEvent, SoundEvent> FIREKEEPER_SHOOT = register("entity.firekeeper.shoot");

    /**
     * These are named for iguanas in general, not the marine_iguana entity id, with separate baby
     * idle and baby step ids.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> IGUANA_BABY_IDLE = register("entity.iguana.baby_idle");
    public static final DeferredHolder<SoundEvent, SoundEvent> IGUANA_HURT = register("entity.iguana.hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> IGUANA_DEATH = register("entity.iguana.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> IGUANA_STEP = register("entity.iguana.step");
    public static final DeferredHolder<SoundEvent, SoundEvent> IGUANA_BABY_STEP = register("entity.iguana.baby_step");
    public static final DeferredHolder<SoundEvent, SoundEvent> IGUANA_BRUSH = register("entity.iguana.brush");
    public static final DeferredHolder<SoundEvent, SoundEvent> IGUANA_TAME = register("entity.iguana.tame");
    public static final DeferredHolder<SoundEvent, SoundEvent> IGUANA_YAWN = register("entity.iguana.yawn");
    public static final DeferredHolder<SoundEvent, SoundEvent> IGUANA_LAY_EGG = register("entity.iguana.lay_egg");

    public static final DeferredHolder<SoundEvent, SoundEvent> BLUE_FOOTED_BOOTS_STEP = register("item.blue_footed_boots.step");

    /**
     * createVariableRangeEvent ties the hearing range to volume: at volume 1 it is 16 blocks, and
     * at volume 2 it grows to 32.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
        // The same string is both registry name and sound location, so "entity.spider_crab.bite"
        // gives spawn:entity.spider_crab.bite for both, and sounds.json has to use that key.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("spawn", name)));
    }
}
