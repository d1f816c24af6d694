// Stand-in for Minecraft's Target: the node a path search aims for.
package net.minecraft.world.level.pathfinder;

public class Target extends Node {
    public Target(Node node) {
        super(node.x, node.y, node.z);
    }
}
