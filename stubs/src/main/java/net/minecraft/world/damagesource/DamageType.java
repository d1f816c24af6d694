// Stand-in for Minecraft's DamageType: a kind of damage, read from the data packs' damage_type files.
package net.minecraft.world.damagesource;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record DamageType(String msgId, float exhaustion) {
    public static final Codec<DamageType> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.fieldOf("message_id").forGetter(DamageType::msgId),
            Codec.FLOAT.fieldOf("exhaustion").forGetter(DamageType::exhaustion)
    ).apply(i, DamageType::new));
}
