/*
 * Reaches Create's contraption classes through reflection, so the mod runs with or without Create.
 * Each public query lazily runs resolve once and then answers from cached classes and method
 * handles. contraptionEntity is assigned last, so a failed lookup leaves it null and every
 * contraption branch acts as if Create were absent.
 */
package com.zenrivo.spawn.compat.create;

import com.zenrivo.spawn.Spawn;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public final class CreateCompat {

    /**
     * Set before the lookups run, so a failed resolution is never retried.
     */
    private static boolean resolved;
    private static Class<?> contraptionEntity;
    private static Class<?> orientedContraptionEntity;
    private static Class<?> carriageContraptionEntity;
    private static Class<?> superGlueEntity;
    private static MethodHandle getContraption;
    private static MethodHandle getBlocks;
    private static MethodHandle getAnchorVec;

    private CreateCompat() {}

    public static boolean isSuperGlue(Entity entity) {
        if (!resolved) resolve();
        return superGlueEntity != null && superGlueEntity.isInstance(entity);
    }

    /**
     * Non-contraption entities are carriable, and so is every entity when Create did not resolve;
     * contraptions qualify only when oriented and not a train carriage.
     */
    public static boolean canCarry(Entity entity) {
        if (!resolved) resolve();
        if (contraptionEntity != null && contraptionEntity.isInstance(entity)) {
            return orientedContraptionEntity.isInstance(entity)
                    && !carriageContraptionEntity.isInstance(entity);
        }
        return true;
    }

    /**
     * Returns twice the largest per-axis distance from the entity's position to the far face of
     * any block, a cube side that encloses the blocks. Returns -1 when the contraption is empty or
     * cannot be measured.
     */
    public static double contraptionExtent(Entity entity) {
        if (!resolved) resolve();
        if (contraptionEntity == null || !contraptionEntity.isInstance(entity)) return -1;
        try {
            Object contraption = getContraption.invoke(entity);
            if (contraption == null) return -1;
            Vec3 anchor = (Vec3) getAnchorVec.invoke(entity);
            // Offset of the contraption's block grid from the entity, so origin plus a block
            // coordinate is a position relative to the entity.
            Vec3 origin = anchor.subtract(entity.position());
            Map<?, ?> blocks = (Map<?, ?>) getBlocks.invoke(contraption);

            double reach = -1.0;
            for (Object key : blocks.keySet()) {
                if (!(key instanceof BlockPos pos)) continue;
                reach = Math.max(reach, Math.max(reach(origin.x, pos.getX()),
                        Math.max(reach(origin.y, pos.getY()), reach(origin.z, pos.getZ()))));
                // Scanning stops once the width exceeds 20, so a larger contraption yields some
                // value above 20 rather than its true width.
                if (reach * 2.0 > 20.0) break;
            }
            return reach < 0.0 ? -1 : reach * 2.0;
        } catch (Throwable t) {
            return -1;
        }
    }

    /**
     * Distance to the farther face of a one-block cell on one axis; for example, origin -0.5 and
     * block 0 span -0.5 to 0.5, giving 0.5.
     */
    private static double reach(double origin, int block) {
        return Math.max(Math.abs(origin + block), Math.abs(origin + block + 1.0));
    }

    private static void resolve() {
        resolved = true;
        try {
            MethodHandles.Lookup lookup = MethodHandles.lookup();
            Class<?> entity = Class.forName("com.simibubi.create.content.contraptions.AbstractContraptionEntity");
            Class<?> contraption = Class.forName("com.simibubi.create.content.contraptions.Contraption");
            getContraption = lookup.findVirtual(entity, "getContraption", MethodType.methodType(contraption));
            getBlocks = lookup.findVirtual(contraption, "getBlocks", MethodType.methodType(Map.class));
            getAnchorVec = lookup.findVirtual(entity, "getAnchorVec", MethodType.methodType(Vec3.class));
            orientedContraptionEntity = Class.forName("com.simibubi.create.content.contraptions.OrientedContraptionEntity");
            carriageContraptionEntity = Class.forName("com.simibubi.create.content.trains.entity.CarriageContraptionEntity");
            superGlueEntity = Class.forName("com.simibubi.create.content.contraptions.glue.SuperGlueEntity");
            contraptionEntity = entity;
        } catch (ClassNotFoundException notInstalled) {
        } catch (Throwable t) {
            Spawn.LOGGER.warn("Create is installed but its contraption bounds API did not resolve, crab bubbles will fall back to the inflated hitbox", t);
        }
    }
}
