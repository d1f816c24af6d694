// Stand-in for Minecraft's EntityArgument: an entity selector (@a, @e, @s, @p, @r, a player name or
// an entity UUID), resolved when the command runs.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
    public interface Selector extends Function<CommandSourceStack, List<? extends Entity>> {}

    public static EntityArgument entities() { return new EntityArgument(); }

    public static Collection<? extends Entity> getEntities(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        List<? extends Entity> found = context.getArgument(name, Selector.class).apply(context.getSource());
        if (found.isEmpty()) throw CommandSyntaxException.of("No entity was found");
        return found;
    }

    /**
     * Reads no bracketed options such as [type=...], and the selectors resolve without the game's
     * permission-level-2 check.
     */
    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            char kind = reader.canRead() ? reader.read() : ' ';
            return switch (kind) {
                case 'a' -> source -> source.getServer().getPlayerList().getPlayers();
                // Searches only the source's level, where the game's @e with no distance or area
                // looks in every level.
                case 'e' -> source -> {
                    List<Entity> all = new ArrayList<>();
                    source.getLevel().getAllEntities().forEach(e -> { if (e.isAlive()) all.add(e); });
                    return all;
                };
                case 's' -> source -> source.getEntity() == null ? List.of() : List.of(source.getEntity());
                case 'p' -> source -> source.getServer().getPlayerList().getPlayers().stream().min(Comparator.comparingDouble(p -> p.distanceToSqr(source.getPosition()))).map(List::of).orElse(List.of());
                case 'r' -> source -> {
                    List<ServerPlayer> players = source.getServer().getPlayerList().getPlayers();
                    return players.isEmpty() ? List.of() : List.of(players.get(source.getLevel().random.nextInt(players.size())));
                };
                default -> {
                    reader.setCursor(start);
                    throw CommandSyntaxException.at(reader, "Unknown selector type '" + kind + "'");
                }
            };
        }
        String name = reader.readUnquotedString();
        if (name.isEmpty() || name.length() > 16 && name.length() != 36) {
            reader.setCursor(start);
            throw CommandSyntaxException.at(reader, "Invalid name or UUID");
        }
        if (name.length() == 36) {
            UUID uuid;
            try {
                uuid = UUID.fromString(name);
            } catch (IllegalArgumentException e) {
                reader.setCursor(start);
                throw CommandSyntaxException.at(reader, "Invalid name or UUID");
            }
            // The UUID is looked up only in the source's level, whereas the game searches every
            // level of the server.
            return source -> {
                List<Entity> found = new ArrayList<>();
                source.getLevel().getAllEntities().forEach(e -> { if (e.getUUID().equals(uuid)) found.add(e); });
                return found;
            };
        }
        return source -> {
            ServerPlayer player = source.getServer().getPlayerList().getPlayerByName(name);
            return player == null ? List.of() : List.of(player);
        };
    }
}
