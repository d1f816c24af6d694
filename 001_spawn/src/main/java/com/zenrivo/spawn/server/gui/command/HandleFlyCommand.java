/*
 * Registers the /spawnfly command, whose add, remove, clear and list branches read and change the
 * fly list that each target entity carries as an attached data value. Each branch that changes a
 * list edits it in place. For player targets only, it then prunes finished flies and sends the
 * whole list to that player's client in a sync packet. These handlers return the number of targets
 * processed and report a translated summary to the command source, naming the entity when there is
 * exactly one target.
 */
package com.zenrivo.spawn.server.gui.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.zenrivo.spawn.registry.SpawnAttachments;
import com.zenrivo.spawn.server.gui.fly.FlyCapabilityProvider;
import com.zenrivo.spawn.server.gui.fly.FlyData;
import com.zenrivo.spawn.server.network.FlySyncPacket;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.PacketDistributor;

public class HandleFlyCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.literal("spawnfly")
                .requires(src -> src.hasPermission(2))

                // /spawnfly add [targets] (count)
                .then(Commands.literal("add")
                    .then(Commands.argument("count", IntegerArgumentType.integer(1, 1000))
                        .executes(ctx -> add(
                            ctx.getSource(),
                            List.of(ctx.getSource().getPlayerOrException()),
                            IntegerArgumentType.getInteger(ctx, "count")
                        ))
                    )
                    .then(Commands.argument("targets", EntityArgument.entities())
                        .then(Commands.argument("count", IntegerArgumentType.integer(1, 1000))
                            .executes(ctx -> add(
                                ctx.getSource(),
                                EntityArgument.getEntities(ctx, "targets"),
                                IntegerArgumentType.getInteger(ctx, "count")
                            ))
                        )
                        .executes(ctx -> add(
                            ctx.getSource(),
                            EntityArgument.getEntities(ctx, "targets"),
                            1
                        ))
                    )
                )

                // /spawnfly remove [targets] (count)
                .then(Commands.literal("remove")
                    .then(Commands.argument("targets", EntityArgument.entities())
                        .then(Commands.argument("count", IntegerArgumentType.integer(1, 1000))
                            .executes(ctx -> remove(
                                ctx.getSource(),
                                EntityArgument.getEntities(ctx, "targets"),
                                IntegerArgumentType.getInteger(ctx, "count")
                            ))
                        )
                        .executes(ctx -> remove(
                            ctx.getSource(),
                            EntityArgument.getEntities(ctx, "targets"),
                            1
                        ))
                    )
                )

                // /spawnfly clear [targets]
                .then(Commands.literal("clear")
                    .then(Commands.argument("targets", EntityArgument.entities())
                        .executes(ctx -> clear(
                            ctx.getSource(),
                            EntityArgument.getEntities(ctx, "targets")
                        ))
                    )
                )

                // /spawnfly list [targets]
                .then(Commands.literal("list")
                    .then(Commands.argument("targets", EntityArgument.entities())
                        .executes(ctx -> list(
                            ctx.getSource(),
                            EntityArgument.getEntities(ctx, "targets")
                        ))
                    )
                )
        );
    }

    /**
     * Appends count new flies to every target, each with its own random UUID and speed. For two
     * targets and count 3, six flies are created and the return value is 2.
     */
    private static int add(CommandSourceStack source, Collection<? extends Entity> targets, int count) {
        int affected = 0;

        for (Entity entity : targets) {
            FlyCapabilityProvider cap = entity.getData(SpawnAttachments.FLIES);
            for (int i = 0; i < count; i++) cap.getFlies().add(new FlyData());

            if (entity instanceof ServerPlayer player) sync(player, cap.getFlies());

            affected++;
        }

        // The single-target message names the only entity. Otherwise it reports the per-target
        // count and the number of targets, not the total added.
        if (targets.size() == 1) {
            source.sendSuccess(() -> Component.translatable("commands.spawn.flies.add", count, targets.stream().toList().getFirst().getDisplayName()), true);
        } else {
            source.sendSuccess(() -> Component.translatable("commands.spawn.flies.add_multiple", count, targets.size()), true);
        }
        return affected;
    }

    /**
     * Removes up to count flies from the end of each list and stops early when a list empties, so
     * the reported total can be below count times targets. With lists of 1 and 4 flies and count
     * 3, it removes 1 and 3, reports 4 and returns 2.
     */
    private static int remove(CommandSourceStack source, Collection<? extends Entity> targets, int count) {
        // AtomicInteger lets the message supplier lambdas below read totals the loop keeps
        // changing, since captured locals must be effectively final.
        AtomicInteger affected = new AtomicInteger();
        AtomicInteger removedAmount = new AtomicInteger();

        for (Entity entity : targets) {
            FlyCapabilityProvider cap = entity.getData(SpawnAttachments.FLIES);
            int removedHere = 0;
            while (!cap.getFlies().isEmpty() && removedHere < count) {
                cap.getFlies().removeLast();
                removedHere++;
                removedAmount.getAndIncrement();
            }

            // Players are synced even when their list was already empty and nothing was removed.
            if (entity instanceof ServerPlayer player) sync(player, cap.getFlies());

            affected.getAndIncrement();
        }

        if (targets.size() == 1) {
            source.sendSuccess(() -> Component.translatable("commands.spawn.flies.remove", removedAmount.get(), targets.stream().toList().getFirst().getDisplayName()), true);
        } else {
            source.sendSuccess(() -> Component.translatable("commands.spawn.flies.remove_multiple", removedAmount.get(), affected.get()), true);
        }

        return affected.get();
    }

    /**
     * Empties each target's list, and counts every target, including ones that already had no
     * flies.
     */
    private static int clear(CommandSourceStack source, Collection<? extends Entity> targets) {
        int affected = 0;

        for (Entity entity : targets) {
            FlyCapabilityProvider cap = entity.getData(SpawnAttachments.FLIES);
            cap.getFlies().clear();

            if (entity instanceof ServerPlayer player) sync(player, cap.getFlies());

            affected++;
        }

        if (targets.size() == 1) {
            source.sendSuccess(() -> Component.translatable("commands.spawn.flies.clear", targets.stream().toList().getFirst().getDisplayName()), true);
        } else {
            source.sendSuccess(() -> Component.translatable("commands.spawn.flies.clear_multiple", targets.size()), true);
        }
        return affected;
    }

    /**
     * Sends one message per target with its current list size, without broadcasting to other
     * operators. It does not call sync, so flies that sync would prune are still counted. Returns
     * the number of targets.
     */
    private static int list(CommandSourceStack source, Collection<? extends Entity> targets) {
        for (Entity entity : targets) {
            FlyCapabilityProvider cap = entity.getData(SpawnAttachments.FLIES);
            source.sendSuccess(() -> Component.translatable("commands.spawn.flies.list", entity.getDisplayName(), cap.getFlies().size()), false);
        }
        return targets.size();
    }

    /**
     * Drops flies that are dead and whose hurtTime has run out, then sends what remains. removeIf
     * changes the list passed in, which callers take straight from the attachment, so the pruning
     * is stored on the server and not only in the packet.
     */
    private static void sync(ServerPlayer player, List<FlyData> flies) {
        flies.removeIf(fly -> fly.dead && fly.hurtTime <= 0);
        PacketDistributor.sendToPlayer(player, new FlySyncPacket(flies));
    }

}
