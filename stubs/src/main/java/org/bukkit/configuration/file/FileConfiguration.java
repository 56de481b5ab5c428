// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.*;

public class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Paths are flat keys here; Bukkit splits them on dots into sections.
     */
    public boolean contains(String path) { return values.containsKey(path); }
    public void set(String path, Object value) { values.put(path, value); }

    public List<String> getStringList(String path) {
        List<?> list = values.get(path) instanceof List ? (List<?>) values.get(path) : Collections.emptyList();
        return list.stream().map(String::valueOf).collect(Collectors.toList());
    }

    /**
     * A missing file loads nothing, while Bukkit's load throws FileNotFoundException.
     */
    public void load(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            Map<String, Object> loaded = new Yaml().load(reader);
            if (loaded != null) {
                values.putAll(loaded);
            }
        } catch (NoSuchFileException e) {
            // no file yet: nothing to load
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void save(File file) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(options).dump(values, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
