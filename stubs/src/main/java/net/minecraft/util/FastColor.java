// Stand-in for Minecraft's FastColor: packed ARGB colours.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        public static int red(int color) { return color >> 16 & 255; }
        public static int green(int color) { return color >> 8 & 255; }
        public static int blue(int color) { return color & 255; }
        public static int colorFromFloat(float alpha, float red, float green, float blue) {
            return Mth.floor(alpha * 255.0F) << 24 | Mth.floor(red * 255.0F) << 16 | Mth.floor(green * 255.0F) << 8 | Mth.floor(blue * 255.0F);
        }
    }
}
