// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			if (file.length() > 0)
				config.root = new Yaml().load(Files.readString(file.toPath()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}

	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\."))
			node = node instanceof Map<?, ?> map ? map.get(key) : null;
		return node;
	}

	public void set(String path, Object value) {
		// A missing parent section makes this throw, unlike Bukkit, which creates it.
		int dot = path.lastIndexOf('.');
		(dot < 0 ? root : (Map<String, Object>) get(path.substring(0, dot))).put(path.substring(dot + 1), value);
	}

	public boolean isSet(String path) {
		return get(path) != null;
	}

	public void addDefault(String path, Object value) {
		// Stores the default as data, unlike Bukkit, which keeps defaults separate.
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
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dump(root));
	}
}
