// Stand-in for Minecraft's TicketType: a kind of ticket that keeps chunks loaded, by its name.
package net.minecraft.server.level;

import java.util.Comparator;

public record TicketType<T>(String name, Comparator<T> comparator) {
    public static <T> TicketType<T> create(String name, Comparator<T> comparator) {
        return new TicketType<>(name, comparator);
    }
}
