// Stand-in for Minecraft's ItemStack: an item, a count, and the components set on top of the
// item's defaults. Saved as {id, count, components}.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import java.util.function.Consumer;

/**
 * Keeps an item, a count and a patch of components over the item's defaults, as the game's
 * ItemStack does, but with simpler rules. A component set to the item's default value stays in the
 * patch here, whereas the game drops it. isSameItemSameComponents compares these patches rather
 * than the merged components, so such a stack fails to match a fresh one. save and parse ignore
 * the registry lookup they are given. save writes an empty stack instead of throwing as the game
 * does.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(
            (buf, stack) -> FriendlyByteBuf.writeNbt(buf, stack.isEmpty() ? null : stack.save(buf.registryAccess())),
            buf -> Optional.ofNullable(FriendlyByteBuf.readNbt(buf)).map(tag -> parseOptional(buf.registryAccess(), tag)).orElse(EMPTY));
    /**
     * Both codecs send the saved NBT, unlike the game, which writes the count, the item and the
     * component patch. STREAM_CODEC also accepts empty stacks here, where the game's rejects them.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = OPTIONAL_STREAM_CODEC;

    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Optional<Object>> patch = new IdentityHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public ItemStack(Holder<Item> item, int count) { this(item.value(), count); }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { setCount(count + n); }
    public void shrink(int n) { grow(-n); }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return getItem().builtInRegistryHolder().is(tag); }
    public boolean is(Holder<Item> holder) { return getItem() == holder.value(); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        if (isEmpty()) return null;
        Optional<Object> patched = patch.get(type);
        if (patched != null) return (T) patched.orElse(null);
        return (T) item.components().get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    public boolean has(DataComponentType<?> type) { return get(type) != null; }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) {
        T old = (T) get(type);
        if (value == null) return remove((DataComponentType<T>) type);
        patch.put(type, Optional.of(value));
        return old;
    }

    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> type) {
        T old = (T) get(type);
        if (item != null && item.components().containsKey(type)) patch.put(type, Optional.empty());
        else patch.remove(type);
        return old;
    }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.patch.putAll(patch);
        return copy;
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = copy();
        if (!copy.isEmpty()) copy.setCount(count);
        return copy;
    }

    public Component getHoverName() {
        Component name = get(DataComponents.CUSTOM_NAME);
        return name != null ? name : getItem().getName(this);
    }

    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }


    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.is(b.getItem()); }
    public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }

    /** A copy of the stack, which is left empty. */
    public ItemStack copyAndClear() {
        ItemStack copy = copy();
        setCount(0);
        return copy;
    }

    /** Takes up to amount off the stack, as a stack of its own. */
    public ItemStack split(int amount) {
        ItemStack taken = copyWithCount(Math.min(amount, getCount()));
        shrink(taken.getCount());
        return taken;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.is(b.getItem()) && (a.isEmpty() && b.isEmpty() || new java.util.HashMap<>(a.patch).equals(new java.util.HashMap<>(b.patch)));
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    public Tag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(getItem()).toString());
        tag.putInt("count", count);
        CompoundTag components = new CompoundTag();
        patch.forEach((type, value) -> {
            ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type);
            if (type.codec() == null || id == null) return;
            if (value.isEmpty()) components.put("!" + id, new CompoundTag());
            else ((DataComponentType) type).codec().encodeStart(NbtOps.INSTANCE, value.get()).result().ifPresent(t -> components.put(id.toString(), (Tag) t));
        });
        if (!components.isEmpty()) tag.put("components", components);
        return tag;
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Optional<ItemStack> parse(HolderLookup.Provider registries, Tag tag) {
        if (!(tag instanceof CompoundTag compound) || !compound.contains("id", Tag.TAG_STRING)) return Optional.empty();
        Item item = BuiltInRegistries.ITEM.getOptional(ResourceLocation.parse(compound.getString("id"))).orElse(null);
        if (item == null) return Optional.empty();
        ItemStack stack = new ItemStack(item, compound.contains("count") ? compound.getInt("count") : 1);
        CompoundTag components = compound.getCompound("components");
        for (String key : components.getAllKeys()) {
            boolean removed = key.startsWith("!");
            DataComponentType type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(removed ? key.substring(1) : key));
            if (type == null) continue;
            if (removed) stack.remove(type);
            else type.codec().parse(NbtOps.INSTANCE, components.get(key)).result().ifPresent(v -> stack.set(type, v));
        }
        return Optional.of(stack);
    }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        return tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY);
    }

    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    public net.minecraft.world.InteractionResultHolder<ItemStack> use(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return getItem().use(level, player, hand); }
    public void onUseTick(net.minecraft.world.level.Level level, LivingEntity entity, int remainingUseDuration) { getItem().onUseTick(level, entity, this, remainingUseDuration); }
    public Item m_41720_() { return getItem(); }
    public boolean m_150930_(Item other) { return is(other); }

    /** Wears a damageable stack by amount (not in creative); when worn out it breaks, is used up, and onBroken runs. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Unlike the game's 1.20.1 method, no Unbreaking roll lowers amount here.
        if (!has(DataComponents.MAX_DAMAGE) || entity instanceof net.minecraft.world.entity.player.Player player && player.getAbilities().instabuild) return;
        int damage = getOrDefault(DataComponents.DAMAGE, 0) + amount;
        set(DataComponents.DAMAGE, damage);
        if (damage >= get(DataComponents.MAX_DAMAGE)) {
            onBroken.accept(entity);
            shrink(1);
            set(DataComponents.DAMAGE, 0);
        }
    }

    @Override public String toString() { return getCount() + " " + getItem(); }

    /** The name and the item's own lines, then NeoForge's ItemTooltipEvent for listeners to add to. */
    public java.util.List<Component> getTooltipLines(Item.TooltipContext context, net.minecraft.world.entity.player.Player player, TooltipFlag flag) {
        java.util.List<Component> lines = new java.util.ArrayList<>();
        lines.add(getHoverName());
        getItem().appendHoverText(this, context, lines, flag);
        return net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.ItemTooltipEvent(this, player, lines)).getToolTip();
    }

    // Durability, and the 1.20.1 names the older code calls.
    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }

    /** Wears the stack down; at its maximum damage it breaks. Creative players wear nothing. */
    public void hurtAndBreak(int amount, LivingEntity entity, net.minecraft.world.entity.EquipmentSlot slot) {
        // Unlike the game, this does no Unbreaking reduction and plays no break sound or
        // animation; it only shrinks the stack.
        if (!has(DataComponents.MAX_DAMAGE) || entity instanceof net.minecraft.world.entity.player.Player player && player.getAbilities().instabuild) return;
        int damage = getDamageValue() + amount;
        if (damage >= get(DataComponents.MAX_DAMAGE)) {
            shrink(1);
            set(DataComponents.DAMAGE, 0);
        } else {
            set(DataComponents.DAMAGE, damage);
        }
    }

    /**
     * 1.20.1's getOrCreateTag: the stack's own tag, edited in place. 1.20.1 kept a mob bucket's
     * data there, which 1.21 keeps in BUCKET_ENTITY_DATA and hands back on release; the one caller
     * writes a bucket's data, so the stand-in hands out that component's tag.
     */
    public CompoundTag m_41784_() {
        net.minecraft.world.item.component.CustomData data = getOrDefault(DataComponents.BUCKET_ENTITY_DATA, net.minecraft.world.item.component.CustomData.EMPTY).update(tag -> {});
        set(DataComponents.BUCKET_ENTITY_DATA, data);
        return data.getUnsafe();
    }

    public boolean m_41619_() { return isEmpty(); }
    public Component m_41786_() { return getHoverName(); }
    public static final ItemStack f_41583_ = EMPTY;
}
