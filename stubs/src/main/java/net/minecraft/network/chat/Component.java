// Stand-in for Minecraft's Component: chat text, literal or translated, with its JSON form.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import net.minecraft.core.HolderLookup;

public interface Component {
    String getString();
    List<Component> getSiblings();
    MutableComponent copy();

    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
    static MutableComponent empty() { return literal(""); }

    class Serializer {
        /**
         * The registries argument is ignored in this stub, unlike Minecraft, which serializes
         * through them. Styles are also left out of the JSON here.
         */
        public static String toJson(Component component, HolderLookup.Provider registries) {
            return toJsonTree(component).toString();
        }

        public static MutableComponent fromJson(String json, HolderLookup.Provider registries) {
            return fromJsonTree(JsonParser.parseString(json));
        }

        static JsonElement toJsonTree(Component component) {
            MutableComponent c = (MutableComponent) component;
            JsonObject object = new JsonObject();
            if (c.key != null) {
                object.addProperty("translate", c.key);
                if (c.args.length > 0) {
                    JsonArray with = new JsonArray();
                    // Non-component arguments become JSON strings here, so a number argument reads
                    // back as literal text. Minecraft keeps numbers and booleans as JSON
                    // primitives.
                    for (Object arg : c.args) with.add(arg instanceof Component a ? toJsonTree(a) : new com.google.gson.JsonPrimitive(String.valueOf(arg)));
                    object.add("with", with);
                }
            } else {
                object.addProperty("text", c.text);
            }
            if (!c.getSiblings().isEmpty()) {
                JsonArray extra = new JsonArray();
                c.getSiblings().forEach(s -> extra.add(toJsonTree(s)));
                object.add("extra", extra);
            }
            return object;
        }

        static MutableComponent fromJsonTree(JsonElement json) {
            if (json.isJsonPrimitive()) return literal(json.getAsString());
            JsonObject object = json.getAsJsonObject();
            MutableComponent out;
            if (object.has("translate")) {
                JsonArray with = object.has("with") ? object.getAsJsonArray("with") : new JsonArray();
                Object[] args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) args[i] = fromJsonTree(with.get(i));
                out = translatable(object.get("translate").getAsString(), args);
            } else {
                out = literal(object.has("text") ? object.get("text").getAsString() : "");
            }
            if (object.has("extra")) object.getAsJsonArray("extra").forEach(e -> out.append(fromJsonTree(e)));
            return out;
        }
    }

    // 1.20.1 SRG names of the older files
    static MutableComponent m_237113_(String text) { return literal(text); }
    static MutableComponent m_237115_(String key) { return translatable(key); }
    static MutableComponent m_237110_(String key, Object... args) { return translatable(key, args); }
    default MutableComponent m_6881_() { return copy(); }
}
