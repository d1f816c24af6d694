// Stand-in for Minecraft's ArmorMaterial: what a piece of armour is made of (its defense, sounds and
// layers, which nothing here reads).
package net.minecraft.world.item;

public class ArmorMaterial {
}
