package com.zenrivo.spawn.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnSoundEvents {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "spawn");

    public static final DeferredHolder<SoundEvent, SoundEvent> FLY_BUZZ = register("entity.fly.buzz");
    public static final DeferredHolder<SoundEvent, SoundEvent> FLY_CATCH = register("entity.fly.catch");
    public static final DeferredHolder<SoundEvent, SoundEvent> FLY_DEATH = register("entity.fly.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> FLY_HURT = register("entity.fly.hurt");

    public static final DeferredHolder<SoundEvent, SoundEvent> BLUE_FOOTED_BOOTS_JUMP = register("item.blue_footed_boots.jump");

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

    private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("spawn", name)));
    }
}
