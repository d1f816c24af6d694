// Stand-in for FML's enum extension: adds the constants each mod's enum extension file (named by
// enumExtensions in its neoforge.mods.toml) lists to the extensible enums, as the classes load.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.TypeInsnNode;

final class EnumExtender {
    private record Entry(String name, String constructor, List<JsonElement> parameters) {}

    private final Map<String, List<Entry>> entries = new HashMap<>();

    EnumExtender() throws Exception {
        for (URL toml : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
            Config config;
            try (Reader reader = new InputStreamReader(toml.openStream())) {
                config = new TomlParser().parse(reader);
            }
            List<Config> mods = config.getOrElse("mods", List.of());
            for (Config mod : mods) {
                String file = mod.get("enumExtensions");
                if (file == null) continue;
                String base = toml.toString().substring(0, toml.toString().length() - "META-INF/neoforge.mods.toml".length());
                try (Reader reader = new InputStreamReader(URI.create(base + file).toURL().openStream())) {
                    for (JsonElement element : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("entries")) {
                        JsonObject entry = element.getAsJsonObject();
                        List<JsonElement> parameters = new ArrayList<>();
                        // Only an array of literal values is read, while FML also accepts an
                        // object naming a field or method that supplies the arguments.
                        entry.getAsJsonArray("parameters").forEach(parameters::add);
                        // Names are taken as given, while FML rejects a constant whose name does
                        // not start with its mod's id.
                        entries.computeIfAbsent(entry.get("enum").getAsString(), e -> new ArrayList<>())
                                .add(new Entry(entry.get("name").getAsString(), entry.get("constructor").getAsString(), parameters));
                    }
                }
            }
        }
    }

    /** The class with its added constants, or null when no mod extends it. */
    byte[] transform(String name, byte[] bytes) {
        List<Entry> added = entries.get(name);
        if (added == null) return null;
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);
        if (!node.interfaces.contains("net/neoforged/fml/common/asm/enumextension/IExtensibleEnum")) {
            throw new IllegalStateException("Enum " + name + " is not extensible");
        }
        String descriptor = "L" + name + ";";
        List<String> constants = new ArrayList<>();
        for (FieldNode field : node.fields) if ((field.access & Opcodes.ACC_ENUM) != 0) constants.add(field.name);

        InsnList create = new InsnList();
        for (Entry entry : added) {
            node.fields.add(new FieldNode(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC | Opcodes.ACC_FINAL | Opcodes.ACC_ENUM, entry.name, descriptor, null, null));
            create.add(new TypeInsnNode(Opcodes.NEW, name));
            create.add(new InsnNode(Opcodes.DUP));
            create.add(new LdcInsnNode(entry.name));
            create.add(new LdcInsnNode(constants.size()));
            Type[] types = Type.getArgumentTypes(entry.constructor);
            for (int i = 0; i < types.length; i++) create.add(push(types[i], entry.parameters.get(i)));
            create.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, name, "<init>", "(Ljava/lang/String;I" + entry.constructor.substring(1), false));
            create.add(new FieldInsnNode(Opcodes.PUTSTATIC, name, entry.name, descriptor));
            constants.add(entry.name);
        }

        // Only the static initializer and $values are rewritten; FML also makes getExtensionInfo
        // report the added constants, which here stays as compiled.
        for (MethodNode method : node.methods) {
            if (method.name.equals("<clinit>")) {
                for (AbstractInsnNode insn : method.instructions) {
                    if (insn instanceof MethodInsnNode call && call.name.equals("$values")) {
                        method.instructions.insertBefore(insn, create);
                        break;
                    }
                }
            } else if (method.name.equals("$values")) {
                InsnList values = new InsnList();
                values.add(new LdcInsnNode(constants.size()));
                values.add(new TypeInsnNode(Opcodes.ANEWARRAY, name));
                for (int i = 0; i < constants.size(); i++) {
                    values.add(new InsnNode(Opcodes.DUP));
                    values.add(new LdcInsnNode(i));
                    values.add(new FieldInsnNode(Opcodes.GETSTATIC, name, constants.get(i), descriptor));
                    values.add(new InsnNode(Opcodes.AASTORE));
                }
                values.add(new InsnNode(Opcodes.ARETURN));
                method.instructions = values;
                method.tryCatchBlocks.clear();
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS);
        node.accept(writer);
        return writer.toByteArray();
    }

    private static AbstractInsnNode push(Type type, JsonElement value) {
        return switch (type.getSort()) {
            case Type.BOOLEAN -> new LdcInsnNode(value.getAsBoolean() ? 1 : 0);
            case Type.INT -> new LdcInsnNode(value.getAsInt());
            case Type.LONG -> new LdcInsnNode(value.getAsLong());
            case Type.FLOAT -> new LdcInsnNode(value.getAsFloat());
            case Type.DOUBLE -> new LdcInsnNode(value.getAsDouble());
            default -> value.isJsonNull() ? new InsnNode(Opcodes.ACONST_NULL) : new LdcInsnNode(value.getAsString());
        };
    }
}
