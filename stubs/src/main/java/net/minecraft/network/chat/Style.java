// Stand-in for Minecraft's Style: the formats applied to a component.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public record Style(Set<ChatFormatting> formats) {
    public static final Style EMPTY = new Style(Set.of());

    public Style applyFormats(ChatFormatting... added) {
        Set<ChatFormatting> next = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
        // Formats only accumulate here. In Minecraft, RESET clears the style and a new color
        // replaces the old one.
        next.addAll(java.util.List.of(added));
        return new Style(next);
    }

    public Style applyFormat(ChatFormatting format) { return applyFormats(format); }
    public Style m_131140_(ChatFormatting format) { return applyFormat(format); }
}
