/*
 * A clam mob whose single int variant is stored and saved as it is. getBaseColor maps the
 * variant's low byte onto a fixed table of shell shapes and colours, and any higher bits are kept
 * but not read here.
 */
package com.zenrivo.spawn.server.entity.mob;

import com.zenrivo.spawn.server.entity.base.ClamVariant;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * A clam. Its variant is packed into one int, saved as "ClamVariant"; the low byte picks the shell.
 */
public class Clam extends Mob {
    private static final String[] COLORS = {"white", "brown", "pink", "purple"};
    private static final List<ClamVariant> BASE_COLORS = new ArrayList<>();

    static {
        // Base-major order, so index = base ordinal × 4 + colour index. That gives 16 entries,
        // with CLAM white at 0 and GIANT_CLAM purple at 15.
        for (ClamVariant.Base base : ClamVariant.Base.values()) {
            for (String color : COLORS) BASE_COLORS.add(new ClamVariant(base, color));
        }
    }

    private int variant;

    public Clam(EntityType<? extends Clam> type, Level level) {
        super(type, level);
    }

    public static ClamVariant getBaseColor(int variant) {
        // Masks to 0–255, then wraps by the table size. For example, variant 0x1234 has low byte
        // 52, and 52 mod 16 = 4 gives WEDGE_SHELL white.
        return BASE_COLORS.get(Math.floorMod(variant & 255, BASE_COLORS.size()));
    }

    public int getVariant() {
        return variant;
    }

    public void setVariant(int variant) {
        this.variant = variant;
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        // A save without the key reads as 0, the white CLAM shell.
        variant = tag.getInt("ClamVariant");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("ClamVariant", variant);
    }
}
