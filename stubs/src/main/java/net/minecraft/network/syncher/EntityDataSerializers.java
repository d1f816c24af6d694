// Stand-in for Minecraft's EntityDataSerializers: the value kinds of synced entity data. The 1.20.1
// names the older code uses sit beside the mapped ones.
package net.minecraft.network.syncher;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;

public class EntityDataSerializers {
    /**
     * These serializers carry no encoding in this stub, whereas Minecraft's write and read the
     * slot value for the network.
     */
    public static final EntityDataSerializer<Integer> INT = EntityDataSerializer.simple();
    public static final EntityDataSerializer<Float> FLOAT = EntityDataSerializer.simple();
    public static final EntityDataSerializer<String> STRING = EntityDataSerializer.simple();
    public static final EntityDataSerializer<Boolean> BOOLEAN = EntityDataSerializer.simple();
    public static final EntityDataSerializer<CompoundTag> COMPOUND_TAG = EntityDataSerializer.simple();
    public static final EntityDataSerializer<Optional<UUID>> OPTIONAL_UUID = EntityDataSerializer.simple();
    public static final EntityDataSerializer<Float> f_135029_ = FLOAT;
    public static final EntityDataSerializer<String> f_135030_ = STRING;
    public static final EntityDataSerializer<Boolean> f_135035_ = BOOLEAN;
    public static final EntityDataSerializer<net.minecraft.world.item.ItemStack> ITEM_STACK = EntityDataSerializer.simple();
    public static final EntityDataSerializer<Optional<net.minecraft.core.BlockPos>> OPTIONAL_BLOCK_POS = EntityDataSerializer.simple();
}
