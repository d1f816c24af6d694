// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor STONE = new MapColor(11, 0x707070);
    public static final MapColor SAND = new MapColor(2, 0xF7E9A3);
    public static final MapColor WOOD = new MapColor(13, 0x8F7748);
    public static final MapColor PLANT = new MapColor(7, 0x007C00);
    public static final MapColor WATER = new MapColor(12, 0x4040FF);
    public static final MapColor FIRE = new MapColor(4, 0xFF0000);
    public static final MapColor COLOR_RED = new MapColor(28, 0x993333);

    public final int id;
    public final int col;

    /**
     * Public here and records nothing in an id table, unlike Minecraft's private constructor.
     */
    public MapColor(int id, int col) {
        this.id = id;
        this.col = col;
    }
}
