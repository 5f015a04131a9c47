// Stand-in for Bukkit's YamlConfiguration: dotted paths over nested maps, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			if (file.exists())
				config.root = withStringKeys(new Yaml().load(Files.readString(file.toPath())));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}

	private static Map<String, Object> withStringKeys(Map<?, ?> map) {
		Map<String, Object> copy = new LinkedHashMap<>();
		if (map != null)
			map.forEach((key, value) -> copy.put(String.valueOf(key), value instanceof Map<?, ?> inner ? withStringKeys(inner) : value));
		return copy;
	}

	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\."))
			node = node instanceof Map<?, ?> map ? map.get(key) : null;
		return node;
	}

	public void set(String path, Object value) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		map.put(keys[keys.length - 1], value);
	}

	public boolean isSet(String path) {
		return get(path) != null;
	}

	public void addDefault(String path, Object value) {
		if (!isSet(path))
			set(path, value);
	}

	public boolean getBoolean(String path, boolean def) {
		return get(path) instanceof Boolean value ? value : def;
	}

	public String getString(String path) {
		return (String) get(path);
	}

	public YamlConfigurationOptions options() {
		return new YamlConfigurationOptions();
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
		Files.writeString(file.toPath(), new Yaml(options).dump(root));
	}
}
