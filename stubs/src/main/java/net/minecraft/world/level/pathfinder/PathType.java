// Stand-in for Minecraft's PathType: what a path node stands in, with its default cost (-1 blocks).
package net.minecraft.world.level.pathfinder;

public enum PathType {
    BLOCKED(-1.0F), OPEN(0.0F), WALKABLE(0.0F), WATER(8.0F), WATER_BORDER(8.0F), DAMAGE_FIRE(16.0F), LAVA(-1.0F);

    private final float malus;

    PathType(float malus) {
        this.malus = malus;
    }

    public float getMalus() { return malus; }
}
