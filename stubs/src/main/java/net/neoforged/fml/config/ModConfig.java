// Stand-in for FML's ModConfig: one config file of a mod, with its spec.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(Type type, ModConfigSpec spec, String fileName) {
    public enum Type {
        COMMON,
        CLIENT,
        SERVER,
        STARTUP
    }

    public Type getType() { return type; }
    public String getFileName() { return fileName; }
    public ModConfigSpec getSpec() { return spec; }
}
