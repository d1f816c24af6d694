// Stand-in for Minecraft's Pose: the poses the code names, each with its network id. Mods add
// their own through their enum extension file.
package net.minecraft.world.entity;

import net.neoforged.fml.common.asm.enumextension.IExtensibleEnum;

public enum Pose implements IExtensibleEnum {
    STANDING(0),
    DYING(7),
    SITTING(10);

    private final int id;

    Pose(int id) {
        this.id = id;
    }

    public int id() { return id; }
}
