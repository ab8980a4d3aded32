// Stand-in for Minecraft (reads data/<ns>/<folder>/**.json files from every class-path root, like datapacks).
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public final class ClasspathData {
    private ClasspathData() {}

    /** Every data/<ns>/<folder>/<path>.json as id ns:path; the first class-path root wins on duplicates. */
    public static Map<ResourceLocation, JsonElement> list(String folder) {
        Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
        // putIfAbsent keeps the earliest root's file, whereas among Minecraft data packs a later
        // pack overrides the same id.
        visit(folder, out::putIfAbsent);
        return out;
    }

    /** Visits every file (duplicates included, class-path order), e.g. to merge tags. */
    public static void visit(String folder, BiConsumer<ResourceLocation, JsonElement> sink) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = ClasspathData.class.getClassLoader();
            Enumeration<URL> roots = cl.getResources("data");
            for (URL url : Collections.list(roots)) {
                if ("file".equals(url.getProtocol())) visitDir(Paths.get(url.toURI()), folder, sink);
                else if ("jar".equals(url.getProtocol())) visitJar(((JarURLConnection) url.openConnection()).getJarFile(), folder, sink);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void visitDir(Path data, String folder, BiConsumer<ResourceLocation, JsonElement> sink) throws IOException {
        List<Path> nss;
        try (Stream<Path> s = Files.list(data)) { nss = s.filter(Files::isDirectory).sorted().toList(); }
        for (Path ns : nss) {
            Path dir = ns.resolve(folder);
            if (!Files.isDirectory(dir)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(dir)) { files = s.filter(p -> p.toString().endsWith(".json")).sorted().toList(); }
            for (Path f : files) {
                String rel = dir.relativize(f).toString().replace('\\', '/');
                try (InputStream in = Files.newInputStream(f)) {
                    // A file name that is not a valid id throws here, while Minecraft's pack
                    // loading skips such files with a warning.
                    sink.accept(new ResourceLocation(ns.getFileName().toString(), rel.substring(0, rel.length() - 5)), parse(in));
                }
            }
        }
    }

    private static void visitJar(JarFile jar, String folder, BiConsumer<ResourceLocation, JsonElement> sink) throws IOException {
        List<JarEntry> entries = new ArrayList<>(Collections.list(jar.entries()));
        for (JarEntry e : entries) {
            String[] parts = e.getName().split("/", 3); // data, ns, rest
            if (e.isDirectory() || parts.length < 3 || !parts[0].equals("data") || !parts[2].startsWith(folder + "/")
                    || !parts[2].endsWith(".json")) continue;
            String rel = parts[2].substring(folder.length() + 1);
            try (InputStream in = jar.getInputStream(e)) {
                sink.accept(new ResourceLocation(parts[1], rel.substring(0, rel.length() - 5)), parse(in));
            }
        }
    }

    private static JsonElement parse(InputStream in) {
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
}
