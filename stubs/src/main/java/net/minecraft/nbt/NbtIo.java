// Stand-in for Minecraft's NbtIo: reading the binary NBT form back, and gzipped NBT files.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.IOException;

public final class NbtIo {
    public static Tag readTag(DataInput input, byte id) throws IOException {
        return switch (id) {
            case Tag.TAG_BYTE -> ByteTag.valueOf(input.readByte());
            case Tag.TAG_SHORT -> ShortTag.valueOf(input.readShort());
            case Tag.TAG_INT -> IntTag.valueOf(input.readInt());
            case Tag.TAG_LONG -> LongTag.valueOf(input.readLong());
            case Tag.TAG_FLOAT -> FloatTag.valueOf(input.readFloat());
            case Tag.TAG_DOUBLE -> DoubleTag.valueOf(input.readDouble());
            case Tag.TAG_STRING -> StringTag.valueOf(input.readUTF());
            case Tag.TAG_INT_ARRAY -> {
                int[] values = new int[input.readInt()];
                for (int i = 0; i < values.length; i++) values[i] = input.readInt();
                yield new IntArrayTag(values);
            }
            case Tag.TAG_LONG_ARRAY -> {
                long[] values = new long[input.readInt()];
                for (int i = 0; i < values.length; i++) values[i] = input.readLong();
                yield new LongArrayTag(values);
            }
            case Tag.TAG_LIST -> {
                byte type = input.readByte();
                int size = input.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) list.add(readTag(input, type));
                yield list;
            }
            case Tag.TAG_COMPOUND -> {
                CompoundTag tag = new CompoundTag();
                for (byte type; (type = input.readByte()) != Tag.TAG_END; ) {
                    String key = input.readUTF();
                    tag.put(key, readTag(input, type));
                }
                yield tag;
            }
            // Byte arrays and end tags also land here and throw, unlike Minecraft, which reads
            // both.
            default -> throw new IOException("Unknown tag type " + id);
        };
    }

    /**
     * No size or depth limit applies here, unlike Minecraft's reader, which counts bytes and depth
     * through an NbtAccounter; a root that is not a compound throws ClassCastException here.
     */
    public static CompoundTag readCompressed(java.nio.file.Path file) throws IOException {
        try (java.io.DataInputStream input = new java.io.DataInputStream(new java.util.zip.GZIPInputStream(java.nio.file.Files.newInputStream(file)))) {
            byte type = input.readByte();
            input.readUTF();
            return (CompoundTag) readTag(input, type);
        }
    }

    public static void writeCompressed(CompoundTag tag, java.nio.file.Path file) throws IOException {
        try (java.io.DataOutputStream output = new java.io.DataOutputStream(new java.util.zip.GZIPOutputStream(java.nio.file.Files.newOutputStream(file)))) {
            output.writeByte(Tag.TAG_COMPOUND);
            output.writeUTF("");
            tag.write(output);
        }
    }
}
