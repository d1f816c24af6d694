// Stand-in for Minecraft's StructureTemplateManager: templates by id, read once from the data packs
// (data/<namespace>/structure/<path>.nbt, gzipped NBT); a missing one is empty.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class StructureTemplateManager {
    private final ResourceManager resourceManager;
    private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

    public StructureTemplateManager(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    public StructureTemplate getOrCreate(ResourceLocation id) {
        return templates.computeIfAbsent(id, this::read);
    }

    private StructureTemplate read(ResourceLocation id) {
        StructureTemplate template = new StructureTemplate();
        resourceManager.getResource(id.withPath("structure/" + id.getPath() + ".nbt")).ifPresent(resource -> {
            try (InputStream in = resource.open(); DataInputStream data = new DataInputStream(new GZIPInputStream(in))) {
                byte type = data.readByte();
                data.readUTF();
                // The tag is loaded as it was saved, whereas Minecraft first upgrades it through
                // the data fixer by its "DataVersion".
                template.load((CompoundTag) NbtIo.readTag(data, type));
            } catch (IOException e) {
                // A read failure propagates here, whereas Minecraft logs it and treats the
                // template as absent.
                throw new UncheckedIOException(e);
            }
        });
        return template;
    }
}
