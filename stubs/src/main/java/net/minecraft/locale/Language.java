// Stand-in for Minecraft: the translation table, read from every assets/<ns>/lang/en_us.json on the class path.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Pattern;

public final class Language {
    private static final Pattern LANG_FILE = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
    private static volatile Language instance;

    private final Map<String, String> entries;

    private Language(Map<String, String> entries) {
        this.entries = entries;
    }

    public static Language getInstance() {
        Language lang = instance;
        if (lang == null) {
            synchronized (Language.class) {
                if (instance == null) {
                    instance = new Language(load());
                }
                lang = instance;
            }
        }
        return lang;
    }

    public String getOrDefault(String key, String fallback) {
        return entries.getOrDefault(key, fallback);
    }

    private static Map<String, String> load() {
        Map<String, String> out = new HashMap<>();
        ClassLoader loader = Language.class.getClassLoader();
        Set<String> files = new LinkedHashSet<>();
        try {
            Enumeration<URL> roots = loader.getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if ("file".equals(root.getProtocol())) {
                    File[] namespaces = new File(root.toURI()).listFiles(File::isDirectory);
                    if (namespaces != null) {
                        for (File ns : namespaces) {
                            files.add("assets/" + ns.getName() + "/lang/en_us.json");
                        }
                    }
                } else if ("jar".equals(root.getProtocol())) {
                    URLConnection connection = root.openConnection();
                    if (connection instanceof JarURLConnection jar) {
                        JarFile file = jar.getJarFile();
                        for (Enumeration<JarEntry> e = file.entries(); e.hasMoreElements(); ) {
                            String name = e.nextElement().getName();
                            if (LANG_FILE.matcher(name).matches()) files.add(name);
                        }
                    }
                }
            }
            // Every en_us.json found under any namespace on the class path is merged into one map,
            // and a later file overwrites an equal key; vanilla Minecraft's default language reads
            // only the game's own minecraft namespace file.
            for (String file : files) {
                Enumeration<URL> urls = loader.getResources(file);
                while (urls.hasMoreElements()) {
                    try (InputStream in = urls.nextElement().openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                            out.put(entry.getKey(), entry.getValue().getAsString());
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not read language files", e);
        }
        return out;
    }
}
