// Stand-in for Structurify: its config, whose overlap prevention is on.
package com.faboslav.structurify.common;

public class Structurify {
    private static final Config CONFIG = new Config();

    public static Config getConfig() { return CONFIG; }

    public static class Config {
        public boolean preventStructureOverlap = true;
    }
}
