/*
 * Supplies the field guide with a mob's JSON-driven variants. getVariants lists choices from
 * AnimalVariantManager data, apply puts the shown mob into a chosen variant and pose, and
 * getCurrent reports the mob's variant. Each VariantDef carries the id string as its name and the
 * ResourceLocation as its value, which is what apply checks for.
 */
package com.zenrivo.spawn.compat.fieldguide;

import com.evandev.fieldguide.api.variant.VariantDef;
import com.evandev.fieldguide.api.variant.VariantProvider;
import com.zenrivo.spawn.Spawn;
import com.zenrivo.spawn.mixin.accessor.EntityAccessor;
import com.zenrivo.spawn.server.data.AnimalVariantManager;
import com.zenrivo.spawn.server.entity.mob.arthropod.CoastalCrab;
import com.zenrivo.spawn.server.entity.mob.Firekeeper;
import com.zenrivo.spawn.server.entity.mob.Stickbug;
import com.zenrivo.spawn.server.entity.mob.Tuna;
import com.zenrivo.spawn.server.entity.util.JsonVariantHolder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

public class SpawnVariantProvider<T extends Mob & JsonVariantHolder> implements VariantProvider<T> {

    @Override
    public List<VariantDef> getVariants(T animal) {
        List<VariantDef> variants = new ArrayList<>();
        ResourceLocation defaultVariant = animal.getDefaultVariant();
        // Counted for the type m_6095_() returns; the loop below matches data entries against that
        // same value.
        int variantAmount = AnimalVariantManager.getVariantCountFor(animal.m_6095_());

        // Mobs with a single variant list none
        if (variantAmount <= 1) return variants;

        // The default goes first so it heads the list, and the loop skips its id so it is not
        // listed twice; a null default is simply left out.
        if (defaultVariant != null) variants.add(new VariantDef(defaultVariant.toString(), defaultVariant));

        for (AnimalVariantManager.AnimalVariantData data : Spawn.PROXY.getAnimalVariantManager().DATA) {
            // An entry is kept when it is non-null, not hidden, and either its type or its
            // optional child type equals the mob's.
            if (data != null
                    && !data.hidden()
                    && (data.type().equals(animal.m_6095_()) || (data.childType().isPresent() && data.childType().get().equals(animal.m_6095_())))
                    && !data.id().equals(defaultVariant)
            ) {
                variants.add(new VariantDef(data.id().toString(), data.id()));
            }
        }

        return variants;
    }

    @Override
    public void apply(T animal, VariantDef variant) {
        // Poses the shown mob before the variant changes: Tuna is marked touching water,
        // Firekeeper is landed with its animation states updated using f_19797_, CoastalCrab's
        // look direction is zeroed now and for the previous tick, and Stickbug is given
        // ItemStack.f_41583_.
        if (animal instanceof Tuna && animal instanceof EntityAccessor entity) entity.setTouchingWater(true);
        if (animal instanceof Firekeeper firekeeper) {
            firekeeper.setLanded(true);
            firekeeper.awakeningAnimationState.m_216973_();
            firekeeper.idleAnimationState.m_216977_(animal.f_19797_);
        }
        if (animal instanceof CoastalCrab crab) {
            crab.setYLookDirection(0);
            crab.setYLookDirectionOld(0);
        }
        if (animal instanceof Stickbug stickbug) {
            stickbug.setItem(ItemStack.f_41583_);
        }
        if (variant.value() instanceof ResourceLocation id) {
            animal.setVariant(id);
            AnimalVariantManager.AnimalVariantData data = AnimalVariantManager.get(id);
            // With no data for the id the variant is still set but the scale stays as it was.
            if (data != null) animal.setVariantScale(data.scale());
        }
    }

    @Override
    public VariantDef getCurrent(T animal) {
        ResourceLocation current = animal.getVariant();
        return new VariantDef(current.toString(), current);
    }
}
