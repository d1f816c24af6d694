// Stand-in for Minecraft's FriendlyByteBuf: a heap buffer with the game's value encodings. The
// 1.20.1 names the older packets call sit beside the mapped ones. Wrapping another buffer copies
// its readable bytes.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.IdMap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
        writeBytes(source, source.readerIndex(), source.readableBytes());
    }

    public FriendlyByteBuf() {
        super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE);
    }

    public static void writeVarInt(ByteBuf buf, int value) {
        while ((value & -128) != 0) {
            buf.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    public static int readVarInt(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            byte b = buf.readByte();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) return value;
        }
    }

    public static void writeUtf(ByteBuf buf, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    /**
     * No length limit in this stub, unlike Minecraft, whose readUtf and writeUtf reject strings
     * over 32767 characters by default.
     */
    public static String readUtf(ByteBuf buf) {
        byte[] bytes = new byte[readVarInt(buf)];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * I/O failures surface here as UncheckedIOException, whereas Minecraft's buffer reports them
     * as EncoderException or DecoderException.
     */
    public static void writeNbt(ByteBuf buf, Tag tag) {
        try {
            if (tag == null) {
                buf.writeByte(Tag.TAG_END);
                return;
            }
            buf.writeByte(tag.getId());
            tag.write(new ByteBufOutputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * This stub reads with no size quota, unlike Minecraft, which bounds the NBT it reads. A root
     * tag that is not a compound fails here with ClassCastException, where the game throws
     * DecoderException.
     */
    public static CompoundTag readNbt(ByteBuf buf) {
        try {
            byte id = buf.readByte();
            return id == Tag.TAG_END ? null : (CompoundTag) NbtIo.readTag(new ByteBufInputStream(buf), id);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FriendlyByteBuf writeVarInt(int value) { writeVarInt(this, value); return this; }
    public int readVarInt() { return readVarInt(this); }
    public FriendlyByteBuf writeUtf(String value) { writeUtf(this, value); return this; }
    public String readUtf() { return readUtf(this); }
    public FriendlyByteBuf writeNbt(Tag tag) { writeNbt(this, tag); return this; }
    public CompoundTag readNbt() { return readNbt(this); }

    public FriendlyByteBuf writeResourceLocation(ResourceLocation id) { return writeUtf(id.toString()); }
    public ResourceLocation readResourceLocation() { return ResourceLocation.parse(readUtf()); }

    public FriendlyByteBuf writeUUID(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID readUUID() { return new UUID(readLong(), readLong()); }

    public FriendlyByteBuf writeEnum(Enum<?> value) { return writeVarInt(value.ordinal()); }
    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readVarInt()]; }

    public FriendlyByteBuf writeBlockPos(BlockPos pos) { writeLong(pos.asLong()); return this; }
    public BlockPos readBlockPos() { return BlockPos.of(readLong()); }

    public <T> void writeById(ToIntFunction<T> idGetter, T value) { writeVarInt(idGetter.applyAsInt(value)); }
    public <T> T readById(IntFunction<T> idLookup) { return idLookup.apply(readVarInt()); }
    public <T> void writeId(IdMap<T> map, T value) { writeVarInt(map.getId(value)); }
    public <T> T readById(IdMap<T> map) { return map.byId(readVarInt()); }

    public FriendlyByteBuf m_130077_(UUID uuid) { return writeUUID(uuid); }
    public UUID m_130259_() { return readUUID(); }
    public FriendlyByteBuf m_130079_(CompoundTag tag) { return writeNbt(tag); }
    public CompoundTag m_130260_() { return readNbt(); }
    public FriendlyByteBuf m_130064_(BlockPos pos) { return writeBlockPos(pos); }
    public BlockPos m_130135_() { return readBlockPos(); }
    public FriendlyByteBuf m_130068_(Enum<?> value) { return writeEnum(value); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return readEnum(type); }
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return writeResourceLocation(id); }
    public ResourceLocation m_130281_() { return readResourceLocation(); }
    public <T> void m_236818_(IdMap<T> map, T value) { writeId(map, value); }
    public <T> T m_236816_(IdMap<T> map) { return readById(map); }
    public FriendlyByteBuf m_130130_(int value) { return writeVarInt(value); }
    public int m_130242_() { return readVarInt(); }
    public FriendlyByteBuf m_130070_(String value) { return writeUtf(value); }
    public String m_130277_() { return readUtf(); }
}
