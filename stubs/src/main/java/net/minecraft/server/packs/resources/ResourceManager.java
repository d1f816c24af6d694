// Stand-in for Minecraft's ResourceManager: the files of the loaded packs by id. The stand-in's
// packs are the class path: data/<namespace>/... on the server, assets/<namespace>/... on the client.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter);
    Optional<Resource> getResource(ResourceLocation id);

    /**
     * Reads files through the system class loader, where each class-path root holding this folder
     * stands in for a pack, with no pack order. An id found under several roots opens whichever
     * file the class loader finds first, unlike Minecraft, where the top pack wins.
     */
    static ResourceManager classPath(String root) {
        return new ResourceManager() {
            @Override
            public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
                Map<ResourceLocation, Resource> out = new TreeMap<>();
                try {
                    Enumeration<URL> roots = ClassLoader.getSystemClassLoader().getResources(root + "/");
                    while (roots.hasMoreElements()) scan(roots.nextElement(), path, filter, out);
                } catch (IOException | URISyntaxException e) {
                    throw new RuntimeException(e);
                }
                return out;
            }

            private void scan(URL rootUrl, String path, Predicate<ResourceLocation> filter, Map<ResourceLocation, Resource> out) throws IOException, URISyntaxException {
                if (rootUrl.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) rootUrl.openConnection()).getJarFile();
                    for (JarEntry entry : java.util.Collections.list(jar.entries())) {
                        add(entry.getName(), path, filter, out);
                    }
                } else {
                    Path base = Paths.get(rootUrl.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(base.resolve(root))) {
                        files.filter(Files::isRegularFile).forEach(f -> add(base.relativize(f).toString().replace('\\', '/'), path, filter, out));
                    }
                }
            }

            private void add(String name, String path, Predicate<ResourceLocation> filter, Map<ResourceLocation, Resource> out) {
                String[] parts = name.split("/", 3);
                if (parts.length < 3 || !parts[0].equals(root) || !parts[2].startsWith(path + "/")) return;
                ResourceLocation id = ResourceLocation.tryParse(parts[1] + ":" + parts[2]);
                if (id != null && filter.test(id)) out.put(id, new Resource(ClassLoader.getSystemResource(name)));
            }

            @Override
            public Optional<Resource> getResource(ResourceLocation id) {
                URL url = ClassLoader.getSystemResource(root + "/" + id.getNamespace() + "/" + id.getPath());
                return Optional.ofNullable(url).map(Resource::new);
            }
        };
    }
}
