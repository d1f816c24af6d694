/*
 * Drives the client's Jade tooltips against one level, started once in start and shared by both
 * tests. texts turns each tooltip line into a translation key or a plain string, so whole tooltips
 * compare as lists. A chest is checked before and after an octopus claims it, and a stickbug with
 * and without a held item.
 */
package com.zenrivo.spawn.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zenrivo.spawn.registry.SpawnEntityType;
import com.zenrivo.spawn.server.entity.mob.Octopus;
import com.zenrivo.spawn.server.entity.mob.Stickbug;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import snownee.jade.api.ui.IElement;

import standin.Launcher;
import standin.mods.Jade;

/**
 * With Jade loaded, the client's Jade runs the mod's plugin: what the player looks at shows as the
 * mod has it shown.
 */
class JadeTest {
    @TempDir
    static Path gameDir;
    /**
     * Shared by both tests, so blocks and entities one test adds stay in the level for the other.
     */
    static ClientLevel level;

    @BeforeAll
    static void start() {
        // Set before the client starts so it is in place at launch.
        System.setProperty("standin.mods", "jade");
        Launcher.start(Dist.CLIENT, gameDir);
        level = Minecraft.getInstance().level;
    }

    @Test
    void aChestAnOctopusLocksShowsAsLocked() {
        BlockPos chest = new BlockPos(5, 64, 5);
        level.setBlockAndUpdate(chest, Blocks.CHEST.defaultBlockState());
        assertEquals(List.of("block.minecraft.chest", "minecraft"), texts(Jade.runtime.blockTooltip(level, chest)));

        Octopus octopus = new Octopus(SpawnEntityType.OCTOPUS.get(), level);
        octopus.setPos(5.5, 64, 5.5);
        level.addFreshEntity(octopus);
        // An octopus standing over the chest is not enough; the tooltip changes only once
        // setLockingPos names the chest.
        assertEquals(List.of("block.minecraft.chest", "minecraft"), texts(Jade.runtime.blockTooltip(level, chest)));
        octopus.setLockingPos(chest);
        List<IElement> locked = Jade.runtime.blockTooltip(level, chest).lines();
        // The locked tooltip is a single line whose first argument is the chest's own name
        // component, with key container.chest.
        assertEquals(List.of("container.isLocked"), texts(locked));
        assertEquals("container.chest", ((MutableComponent) ((MutableComponent) locked.getFirst().text()).getArgs()[0]).getKey());
    }

    @Test
    void aStickbugHoldingAnItemShowsAsThatItem() {
        Stickbug stickbug = new Stickbug(SpawnEntityType.STICKBUG.get(), level);
        level.addFreshEntity(stickbug);
        Jade.Shown plain = Jade.runtime.entityTooltip(stickbug);
        assertEquals(List.of("entity.spawn.stickbug", "spawn"), texts(plain));
        // Without an item the stickbug shows its own name and the mod line, and has no icon.
        assertEquals(null, plain.icon());

        stickbug.setItem(new ItemStack(Items.GRAVEL));
        Jade.Shown disguised = Jade.runtime.entityTooltip(stickbug);
        // With gravel held, the name, the mod line and the icon all come from gravel instead.
        assertEquals(List.of("block.minecraft.gravel", "Minecraft"), texts(disguised));
        assertEquals(Items.GRAVEL, disguised.icon().item().getItem());
    }

    static List<String> texts(Jade.Shown shown) {
        return texts(shown.lines());
    }

    static List<String> texts(List<IElement> lines) {
        // Uses the element's translation key when its text is a MutableComponent with a non-null
        // key, and otherwise the rendered string, so translated and literal lines compare alike.
        return lines.stream().map(e -> e.text() instanceof MutableComponent c && c.getKey() != null ? c.getKey() : e.text().getString()).toList();
    }
}
