// Stand-in for Bukkit's base class of a plugin: its name, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	private String name;
	private File config;
	private FileConfiguration loaded;

	public void init(String name, File dataFolder) {
		this.name = name;
		this.config = new File(dataFolder, "config.yml");
	}

	public String getName() {
		return name;
	}

	public void onEnable() {
	}

	public void saveDefaultConfig() {
		if (!config.exists()) {
			config.getParentFile().mkdirs();
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(in, config.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * A missing config.yml throws here, whereas Bukkit's getConfig logs the failure and falls back
	 * to the bundled defaults.
	 */
	public FileConfiguration getConfig() {
		if (loaded == null) {
			try (InputStream in = new FileInputStream(config)) {
				loaded = new FileConfiguration(new Yaml().load(in));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return loaded;
	}
}
