package com.zenrivo.spawn.registry;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class SpawnItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("spawn");

    public static final DeferredItem<Item> FLY_BOTTLE = ITEMS.registerSimpleItem("fly_bottle", new Item.Properties().stacksTo(1));
    public static final DeferredItem<Item> BLUE_FOOTED_BOOTS = ITEMS.registerSimpleItem("blue_footed_boots", new Item.Properties().stacksTo(1));
    public static final DeferredItem<Item> CASTING_NET = ITEMS.registerSimpleItem("casting_net", new Item.Properties().stacksTo(1));
    public static final DeferredItem<Item> CLAM = ITEMS.registerSimpleItem("clam", new Item.Properties().stacksTo(1));
    public static final DeferredItem<Item> COASTAL_CRAB_BUCKET = ITEMS.registerSimpleItem("coastal_crab_bucket", new Item.Properties().stacksTo(1));
    public static final DeferredItem<Item> COASTAL_CRAB_CLAW = ITEMS.registerSimpleItem("coastal_crab_claw", new Item.Properties().stacksTo(1));
    public static final DeferredItem<Item> BABY_SUNFISH_BUCKET = ITEMS.registerSimpleItem("baby_sunfish_bucket", new Item.Properties().stacksTo(1));
    public static final DeferredItem<Item> BABY_SEAL_BUCKET = ITEMS.registerSimpleItem("baby_seal_bucket", new Item.Properties().stacksTo(1));
    public static final DeferredItem<Item> CAPTURED_OCTOPUS = ITEMS.registerSimpleItem("captured_octopus", new Item.Properties().stacksTo(1));
    public static final DeferredItem<Item> SUSPICIOUS_STICK = ITEMS.registerSimpleItem("suspicious_stick", new Item.Properties().stacksTo(1));
    public static final DeferredItem<Item> SEA_URCHIN = ITEMS.registerSimpleItem("sea_urchin");
    public static final DeferredItem<Item> SEA_STAR = ITEMS.registerSimpleItem("sea_star");
    public static final DeferredItem<Item> SEA_BUNNY = ITEMS.registerSimpleItem("sea_bunny");

    public static final DeferredItem<Item> CROWN_POTTERY_SHERD = ITEMS.registerSimpleItem("crown_pottery_sherd");
    public static final DeferredItem<Item> SCHOOL_POTTERY_SHERD = ITEMS.registerSimpleItem("school_pottery_sherd");
    public static final DeferredItem<Item> SHELL_POTTERY_SHERD = ITEMS.registerSimpleItem("shell_pottery_sherd");
    public static final DeferredItem<Item> SPADE_POTTERY_SHERD = ITEMS.registerSimpleItem("spade_pottery_sherd");

    // entities
    public static final DeferredItem<MobBucketItem> PILOT_FISH_BUCKET = ITEMS.register("pilot_fish_bucket", () -> new MobBucketItem(SpawnEntityType.PILOT_FISH.get(), Fluids.WATER, SoundEvents.BUCKET_EMPTY_FISH, new Item.Properties().stacksTo(1)));
}
