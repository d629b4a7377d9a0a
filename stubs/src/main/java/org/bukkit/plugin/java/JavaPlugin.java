// Stand-in for the Bukkit server API: a plug-in's base class, with its data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;
	
	/** Called by the server once, before onEnable. */
	public final void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.configFile = new File(dataFolder, "config.yml");
	}
	
	public void onEnable() {}
	
	public void onDisable() {}
	
	public PluginDescriptionFile getDescription() {
		return description;
	}
	
	/**
	 * @return the command plugin.yml declares under that name, else null
	 */
	public PluginCommand getCommand(String name) {
		return description.getCommands().get(name.toLowerCase());
	}
	
	public FileConfiguration getConfig() {
		if(config == null) {
			reloadConfig();
		}
		return config;
	}
	
	/** Copies the jar's config.yml into the data folder, only when no file is there yet. */
	public void saveDefaultConfig() {
		if(configFile.exists()) {
			return;
		}
		configFile.getParentFile().mkdirs();
		try(InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(bundled, configFile.toPath());
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Bukkit logs a failed save; this stub throws instead.
	 */
	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	/**
	 * Unlike Bukkit, a missing or unreadable file throws instead of giving an empty config, and
	 * the jar's config.yml is not set as defaults.
	 */
	public void reloadConfig() {
		config = new FileConfiguration();
		try {
			config.load(configFile);
		} catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
