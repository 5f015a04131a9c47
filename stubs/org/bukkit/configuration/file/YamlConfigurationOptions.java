// Stand-in for Bukkit's YamlConfigurationOptions.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	/**
	 * Both setters ignore their argument, unlike Bukkit, which stores it.
	 */
	public YamlConfigurationOptions header(String header) {
		return this;
	}

	public YamlConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
