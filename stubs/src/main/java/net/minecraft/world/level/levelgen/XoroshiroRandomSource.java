// Stand-in for Minecraft's XoroshiroRandomSource: the game's newer seeded random (the stand-in draws
// the legacy one's numbers).
package net.minecraft.world.level.levelgen;

public class XoroshiroRandomSource extends LegacyRandomSource {
    public XoroshiroRandomSource(long seed) {
        super(seed);
    }
}
