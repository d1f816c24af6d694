package com.zenrivo.spawn.server.entity.base;

/**
 * A clam's shell: its base shape and colour. A clam's packed variant holds the index of one of
 * these in its low byte.
 */
public record ClamVariant(Base base, String color) {
    public enum Base {
        CLAM,
        WEDGE_SHELL,
        SCALLOP,
        GIANT_CLAM
    }
}
