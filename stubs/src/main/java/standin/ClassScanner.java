// Stand-in for NeoForge FML: finds annotated classes on the class path by reading their bytes, without loading them.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class ClassScanner {
    public record ScannedClass(String name, Map<String, Map<String, Object>> annotations) {
        public boolean has(Class<?> annotation) {
            return annotations.containsKey(descriptor(annotation));
        }

        public Map<String, Object> get(Class<?> annotation) {
            return annotations.getOrDefault(descriptor(annotation), Map.of());
        }

        private static String descriptor(Class<?> annotation) {
            return "L" + annotation.getName().replace('.', '/') + ";";
        }
    }

    private ClassScanner() {
    }

    public static List<ScannedClass> scan(ClassLoader loader, String... packagePaths) {
        Map<String, ScannedClass> found = new LinkedHashMap<>();
        try {
            for (String packagePath : packagePaths) {
                Enumeration<URL> roots = loader.getResources(packagePath);
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    if ("file".equals(root.getProtocol())) {
                        scanDirectory(Path.of(root.toURI()), packagePath, found);
                    } else if ("jar".equals(root.getProtocol())) {
                        scanJar(((JarURLConnection) root.openConnection()).getJarFile(), packagePath, found);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return new ArrayList<>(found.values());
    }

    private static void scanDirectory(Path dir, String packagePath, Map<String, ScannedClass> found) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(dir)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        for (Path file : files) {
            String relative = dir.relativize(file).toString().replace(java.io.File.separatorChar, '/');
            try (InputStream in = Files.newInputStream(file)) {
                read(packagePath + relative, in, found);
            }
        }
    }

    private static void scanJar(JarFile jar, String packagePath, Map<String, ScannedClass> found) throws IOException {
        List<JarEntry> entries = jar.stream()
                .filter(e -> e.getName().startsWith(packagePath) && e.getName().endsWith(".class"))
                .sorted((a, b) -> a.getName().compareTo(b.getName()))
                .toList();
        for (JarEntry entry : entries) {
            try (InputStream in = jar.getInputStream(entry)) {
                read(entry.getName(), in, found);
            }
        }
    }

    private static void read(String path, InputStream in, Map<String, ScannedClass> found) throws IOException {
        if (path.endsWith("module-info.class") || path.endsWith("package-info.class")) {
            return;
        }
        String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
        // When a class turns up under several roots, the first one scanned is kept and later
        // copies are skipped.
        if (found.containsKey(name)) {
            return;
        }
        Map<String, Map<String, Object>> annotations = new HashMap<>();
        // Only annotations on the class itself are recorded; FML's scan data also records
        // annotations on fields and methods.
        new ClassReader(in.readAllBytes()).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                Map<String, Object> values = new HashMap<>();
                annotations.put(descriptor, values);
                return new ValueCollector(values);
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        found.put(name, new ScannedClass(name, annotations));
    }

    /**
     * Enum values are stored as the constant's name alone, and nested annotation values are
     * dropped, where FML keeps enum holders and nested annotations.
     */
    private static final class ValueCollector extends AnnotationVisitor {
        private final Map<String, Object> values;

        ValueCollector(Map<String, Object> values) {
            super(Opcodes.ASM9);
            this.values = values;
        }

        @Override
        public void visit(String name, Object value) {
            values.put(name, value);
        }

        @Override
        public void visitEnum(String name, String descriptor, String value) {
            values.put(name, value);
        }

        @Override
        public AnnotationVisitor visitArray(String name) {
            List<Object> list = new ArrayList<>();
            values.put(name, list);
            return new AnnotationVisitor(Opcodes.ASM9) {
                @Override
                public void visit(String ignored, Object value) {
                    list.add(value);
                }

                @Override
                public void visitEnum(String ignored, String descriptor, String value) {
                    list.add(value);
                }
            };
        }
    }
}
