// Stand-in for Minecraft's PiecesContainer: a structure's pieces, saved as a list and loaded back by
// each piece's type.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public record PiecesContainer(List<StructurePiece> pieces) {
    public boolean isEmpty() { return pieces.isEmpty(); }

    public BoundingBox calculateBoundingBox() {
        return pieces.stream().map(StructurePiece::getBoundingBox).reduce(BoundingBox::encapsulate).orElseThrow(() -> new IllegalStateException("Unable to calculate boundingbox without pieces"));
    }

    public Tag save(StructurePieceSerializationContext context) {
        ListTag list = new ListTag();
        for (StructurePiece piece : pieces) list.add(piece.createTag(context));
        return list;
    }

    public static PiecesContainer load(ListTag list, StructurePieceSerializationContext context) {
        List<StructurePiece> pieces = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.getCompound(i);
            // Ids are looked up exactly as saved, whereas Minecraft first maps some older piece
            // ids to their current names.
            StructurePieceType type = BuiltInRegistries.STRUCTURE_PIECE.get(ResourceLocation.parse(tag.getString("id")));
            if (type == null) throw new IllegalStateException("Unknown structure piece id: " + tag.getString("id"));
            pieces.add(type.load(context, tag));
        }
        return new PiecesContainer(pieces);
    }
}
